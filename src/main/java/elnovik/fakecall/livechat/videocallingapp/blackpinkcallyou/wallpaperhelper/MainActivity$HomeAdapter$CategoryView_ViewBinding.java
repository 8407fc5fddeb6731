/*
 * Connects a CategoryView holder to its thumbnail image and progress bar, found by id under the
 * given root view, and detaches them again on unbind. A missing view, or one of another type,
 * makes the constructor throw.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class MainActivity$HomeAdapter$CategoryView_ViewBinding implements Unbinder {
  private MainActivity.HomeAdapter.CategoryView target;

  @UiThread
  public MainActivity$HomeAdapter$CategoryView_ViewBinding(MainActivity.HomeAdapter.CategoryView target,
      View source) {
    this.target = target;

    target.imgwall = Utils.findRequiredViewAsType(source, R.id.imgwall, "field 'imgwall'", ImageView.class);
    target.progressimg = Utils.findRequiredViewAsType(source, R.id.progressimg, "field 'progressimg'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.HomeAdapter.CategoryView target = this.target;
    // unbind works once: it drops the stored holder before clearing its fields, so a second call
    // finds null and throws. Subclasses that override it must call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgwall = null;
    target.progressimg = null;
  }
}
