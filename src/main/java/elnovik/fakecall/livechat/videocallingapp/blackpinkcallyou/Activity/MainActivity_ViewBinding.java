/*
 * Assigns and clears MainActivity's two ButterKnife-bound fields. The one-argument constructor
 * searches the window's decor view; the two-argument one uses findRequiredViewAsType, which throws
 * if either id is missing or holds another view type. unbind nulls both fields.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", RecyclerView.class);
    target.bannerContainer2 = Utils.findRequiredViewAsType(source, R.id.banner_container2, "field 'bannerContainer2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView1 = null;
    target.bannerContainer2 = null;
  }
}
