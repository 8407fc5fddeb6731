/*
 * Fills the view fields of a StartActivity with views found in a root view by resource id, and
 * clears them again on unbind. ButterKnife.bind(this) in StartActivity reaches the two-argument
 * constructor with the window's decor view as root, so any view in the activity's content can be
 * found. Each lookup fails with an exception that names the field if the id is absent or the view
 * has another type. A layout that drops one of these ids therefore breaks onCreate at binding.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Searches from the decor view, which contains the whole content layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped id stops binding at that
    // field.
    target.imgAds = Utils.findRequiredViewAsType(source, R.id.imgAds, "field 'imgAds'", ImageView.class);
    target.lblads = Utils.findRequiredViewAsType(source, R.id.lblads, "field 'lblads'", TextView.class);
    target.lblads1 = Utils.findRequiredViewAsType(source, R.id.lblads1, "field 'lblads1'", TextView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", LinearLayout.class);
    target.startlayout1 = Utils.findRequiredViewAsType(source, R.id.startlayout1, "field 'startlayout1'", RelativeLayout.class);
    target.startlayout = Utils.findRequiredViewAsType(source, R.id.startlayout, "field 'startlayout'", LinearLayout.class);
    target.more1 = Utils.findRequiredViewAsType(source, R.id.more1, "field 'more1'", LinearLayout.class);
    target.startlayout2 = Utils.findRequiredViewAsType(source, R.id.startlayout2, "field 'startlayout2'", RelativeLayout.class);
    target.btslock = Utils.findRequiredViewAsType(source, R.id.btslock, "field 'btslock'", LinearLayout.class);
    target.setWallpaprApp = Utils.findRequiredViewAsType(source, R.id.setWallpaprApp, "field 'setWallpaprApp'", LinearLayout.class);
    target.GifDownload = Utils.findRequiredViewAsType(source, R.id.GifDownload, "field 'GifDownload'", LinearLayout.class);
    target.ShareApp = Utils.findRequiredViewAsType(source, R.id.ShareApp, "field 'ShareApp'", LinearLayout.class);
    target.RateApp = Utils.findRequiredViewAsType(source, R.id.RateApp, "field 'RateApp'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", RelativeLayout.class);
    target.bannerContainer2 = Utils.findRequiredViewAsType(source, R.id.banner_container2, "field 'bannerContainer2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the bound views, and using any of these fields
    // throws NullPointerException.
    target.imgAds = null;
    target.lblads = null;
    target.lblads1 = null;
    target.start2 = null;
    target.startlayout1 = null;
    target.startlayout = null;
    target.more1 = null;
    target.startlayout2 = null;
    target.btslock = null;
    target.setWallpaprApp = null;
    target.GifDownload = null;
    target.ShareApp = null;
    target.RateApp = null;
    target.bannerContainer = null;
    target.bannerContainer2 = null;
  }
}
