/*
 * Binds a title-row ViewHolder's category label and "more" link to the txtcat and txtmore
 * TextViews under the given root view, and throws at once if either is missing.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class MainActivity$HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainActivity.HomeAdapter.ViewHolder target;

  @UiThread
  public MainActivity$HomeAdapter$ViewHolder_ViewBinding(MainActivity.HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtcat = Utils.findRequiredViewAsType(source, R.id.txtcat, "field 'txtcat'", TextView.class);
    target.txtmore = Utils.findRequiredViewAsType(source, R.id.txtmore, "field 'txtmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.HomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before its fields means a repeated unbind hits the null check and
    // throws instead of running again.
    this.target = null;

    target.txtcat = null;
    target.txtmore = null;
  }
}
