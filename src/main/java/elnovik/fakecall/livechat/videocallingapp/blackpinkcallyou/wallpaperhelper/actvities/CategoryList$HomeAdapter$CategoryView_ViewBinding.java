/*
 * Connects a CategoryView holder to its item layout. The constructor finds the image view and the
 * progress bar by id under the given root and stores them in the holder's fields, and unbind()
 * sets both fields back to null. Each lookup throws if its view is missing or is of the wrong
 * type.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class CategoryList$HomeAdapter$CategoryView_ViewBinding implements Unbinder {
  private CategoryList.HomeAdapter.CategoryView target;

  @UiThread
  public CategoryList$HomeAdapter$CategoryView_ViewBinding(
      CategoryList.HomeAdapter.CategoryView target, View source) {
    this.target = target;

    target.imgwall = Utils.findRequiredViewAsType(source, R.id.imgwall, "field 'imgwall'", ImageView.class);
    target.progressimg = Utils.findRequiredViewAsType(source, R.id.progressimg, "field 'progressimg'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryList.HomeAdapter.CategoryView target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgwall = null;
    target.progressimg = null;
  }
}
