/*
 * Fills the three view fields of one store grid item holder from its row view, and clears them
 * again. Each lookup goes by resource id through Utils.findRequiredViewAsType, which throws if the
 * id is missing or the view has another type. unbind may run only once: it clears target before
 * the fields, so a second call throws IllegalStateException.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class StartActivity$StoreAdapter$StoreView_ViewBinding implements Unbinder {
  private StartActivity.StoreAdapter.StoreView target;

  @UiThread
  public StartActivity$StoreAdapter$StoreView_ViewBinding(StartActivity.StoreAdapter.StoreView target, View source) {
    this.target = target;

    target.imgitem = Utils.findRequiredViewAsType(source, R.id.imgitem, "field 'imgitem'", ImageView.class);
    target.txtitemname = Utils.findRequiredViewAsType(source, R.id.txtitemname, "field 'txtitemname'", TextView.class);
    target.carditem = Utils.findRequiredViewAsType(source, R.id.carditem, "field 'carditem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity.StoreAdapter.StoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgitem = null;
    target.txtitemname = null;
    target.carditem = null;
  }
}
