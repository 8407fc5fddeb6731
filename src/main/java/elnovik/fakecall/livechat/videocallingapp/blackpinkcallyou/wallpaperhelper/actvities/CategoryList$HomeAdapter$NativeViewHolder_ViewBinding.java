/*
 * Fills a NativeViewHolder's ad frame and its two text fields from views with matching ids under
 * the given root, and unbind() sets them to null again. Each required lookup throws when the id is
 * absent or the view is of another type, so the row layout must contain all three views.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class CategoryList$HomeAdapter$NativeViewHolder_ViewBinding implements Unbinder {
  private CategoryList.HomeAdapter.NativeViewHolder target;

  @UiThread
  public CategoryList$HomeAdapter$NativeViewHolder_ViewBinding(
      CategoryList.HomeAdapter.NativeViewHolder target, View source) {
    this.target = target;

    target.adFrame = Utils.findRequiredViewAsType(source, R.id.ad_frame, "field 'adFrame'", FrameLayout.class);
    target.txtcat = Utils.findRequiredViewAsType(source, R.id.txtcat, "field 'txtcat'", TextView.class);
    target.txtmore = Utils.findRequiredViewAsType(source, R.id.txtmore, "field 'txtmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryList.HomeAdapter.NativeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind() throws instead of running a
    // second time.
    this.target = null;

    target.adFrame = null;
    target.txtcat = null;
    target.txtmore = null;
  }
}
