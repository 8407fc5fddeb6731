/*
 * Connects a CategoryList to its views when the binding is built and clears them again on unbind.
 * Lookups start from the decor view unless a root is passed, so the content view must already be
 * set. Only the first unbind succeeds; any later one throws.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

/**
 * Binds CategoryList's four view fields from activity_category_list; findRequiredViewAsType
 * throws when an id is missing from the layout or has another view type.
 */
public class CategoryList_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the views are already
   * released.
   */
  private CategoryList target;

  @UiThread
  public CategoryList_ViewBinding(CategoryList target) {
    // Delegates with the window's root view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryList_ViewBinding(CategoryList target, View source) {
    this.target = target;

    // Any of these four lookups can throw and stop the binding.
    target.imgclose = Utils.findRequiredViewAsType(source, R.id.imgclose, "field 'imgclose'", ImageView.class);
    target.reccatwallist = Utils.findRequiredViewAsType(source, R.id.reccatwallist, "field 'reccatwallist'", RecyclerView.class);
    target.txtcatname = Utils.findRequiredViewAsType(source, R.id.txtcatname, "field 'txtcatname'", TextView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.imgclose = null;
    target.reccatwallist = null;
    target.txtcatname = null;
    target.adViewContainer = null;
  }
}
