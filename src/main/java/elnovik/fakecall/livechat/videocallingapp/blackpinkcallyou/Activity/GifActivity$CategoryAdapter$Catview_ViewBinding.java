/*
 * Connects one category chip holder to its Button and LinearLayout by id, and unbind later nulls
 * both fields; a second unbind call throws because the stored target is already null.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class GifActivity$CategoryAdapter$Catview_ViewBinding implements Unbinder {
  private GifActivity.CategoryAdapter.Catview target;

  @UiThread
  public GifActivity$CategoryAdapter$Catview_ViewBinding(GifActivity.CategoryAdapter.Catview target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the item layout lacks the id or holds a
    // view of another type.
    target.etCatname = Utils.findRequiredViewAsType(source, R.id.et_catname, "field 'etCatname'", Button.class);
    target.txtLay = Utils.findRequiredViewAsType(source, R.id.txt_lay, "field 'txtLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifActivity.CategoryAdapter.Catview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCatname = null;
    target.txtLay = null;
  }
}
