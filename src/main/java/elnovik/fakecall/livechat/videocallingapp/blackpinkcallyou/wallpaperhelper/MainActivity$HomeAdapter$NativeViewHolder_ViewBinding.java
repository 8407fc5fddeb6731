/*
 * Fills a NativeViewHolder's two text fields from the views with ids txtcat and txtmore under the
 * given root, and nulls them again on unbind. The lookup throws if either view is absent or is not
 * a TextView.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class MainActivity$HomeAdapter$NativeViewHolder_ViewBinding implements Unbinder {
  private MainActivity.HomeAdapter.NativeViewHolder target;

  @UiThread
  public MainActivity$HomeAdapter$NativeViewHolder_ViewBinding(MainActivity.HomeAdapter.NativeViewHolder target,
      View source) {
    this.target = target;

    target.txtcat = Utils.findRequiredViewAsType(source, R.id.txtcat, "field 'txtcat'", TextView.class);
    target.txtmore = Utils.findRequiredViewAsType(source, R.id.txtmore, "field 'txtmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.HomeAdapter.NativeViewHolder target = this.target;
    // The null check makes unbind single-use: the first call already cleared the holder reference,
    // so a repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtcat = null;
    target.txtmore = null;
  }
}
