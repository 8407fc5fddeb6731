/*
 * Connects a MainActivity to its views when the binding is built and detaches them on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set. Each binding may be unbound only once.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

/**
 * Binds MainActivity's four view fields from activity_mainw; findRequiredViewAsType throws when an
 * id is missing from the layout or has another view type.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so the lookups cover the whole window, including the
    // layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Writes straight into the activity's fields, so they must be visible from this package.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.imgmenu = Utils.findRequiredViewAsType(source, R.id.imgmenu, "field 'imgmenu'", ImageView.class);
    target.recwallist = Utils.findRequiredViewAsType(source, R.id.recwallist, "field 'recwallist'", RecyclerView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views.
    target.drawerLayout = null;
    target.imgmenu = null;
    target.recwallist = null;
    target.adViewContainer = null;
  }
}
