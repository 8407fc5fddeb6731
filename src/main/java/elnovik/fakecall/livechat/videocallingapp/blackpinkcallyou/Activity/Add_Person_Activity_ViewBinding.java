/*
 * Binds Add_Person_Activity's banner_container view to its bannerContainer field. The one-argument
 * constructor searches the window's decor view, and findRequiredViewAsType throws, naming the
 * field, when the id is missing or the view is not a LinearLayout. unbind clears the field.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class Add_Person_Activity_ViewBinding implements Unbinder {
  private Add_Person_Activity target;

  @UiThread
  public Add_Person_Activity_ViewBinding(Add_Person_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_Person_Activity_ViewBinding(Add_Person_Activity target, View source) {
    this.target = target;

    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_Person_Activity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContainer = null;
  }
}
