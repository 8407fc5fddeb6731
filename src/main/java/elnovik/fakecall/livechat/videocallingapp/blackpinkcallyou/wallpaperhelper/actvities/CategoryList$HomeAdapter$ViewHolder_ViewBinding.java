/*
 * Binds the two text views of a plain ViewHolder row by id from the given root, and unbind()
 * clears both fields. Each lookup throws if its view is missing or is not a TextView.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class CategoryList$HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryList.HomeAdapter.ViewHolder target;

  @UiThread
  public CategoryList$HomeAdapter$ViewHolder_ViewBinding(CategoryList.HomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are the same two ids that NativeViewHolder binds, so both row layouts must define
    // them.
    target.txtcat = Utils.findRequiredViewAsType(source, R.id.txtcat, "field 'txtcat'", TextView.class);
    target.txtmore = Utils.findRequiredViewAsType(source, R.id.txtmore, "field 'txtmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryList.HomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, target stays null, so only the first unbind() succeeds.
    this.target = null;

    target.txtcat = null;
    target.txtmore = null;
  }
}
