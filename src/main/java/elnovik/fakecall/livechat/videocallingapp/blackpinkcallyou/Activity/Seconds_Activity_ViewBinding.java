/*
 * Binds Seconds_Activity's thirteen annotated view fields by id from a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup goes through findRequiredViewAsType, which throws with the quoted field
 * description when the id is absent or the view has another type, so the layout must contain all
 * thirteen views.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class Seconds_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private Seconds_Activity target;

  @UiThread
  public Seconds_Activity_ViewBinding(Seconds_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Seconds_Activity_ViewBinding(Seconds_Activity target, View source) {
    this.target = target;

    target.sec = Utils.findRequiredViewAsType(source, R.id.sec, "field 'sec'", TextView.class);
    target.twosecs = Utils.findRequiredViewAsType(source, R.id.twosecs, "field 'twosecs'", LinearLayout.class);
    target.tensec = Utils.findRequiredViewAsType(source, R.id.tensec, "field 'tensec'", TextView.class);
    target.tensecs = Utils.findRequiredViewAsType(source, R.id.tensecs, "field 'tensecs'", LinearLayout.class);
    target.thirtysec = Utils.findRequiredViewAsType(source, R.id.thirtysec, "field 'thirtysec'", TextView.class);
    target.thirtysecs = Utils.findRequiredViewAsType(source, R.id.thirtysecs, "field 'thirtysecs'", LinearLayout.class);
    target.onemin = Utils.findRequiredViewAsType(source, R.id.onemin, "field 'onemin'", TextView.class);
    target.onemins = Utils.findRequiredViewAsType(source, R.id.onemins, "field 'onemins'", LinearLayout.class);
    target.fivemin = Utils.findRequiredViewAsType(source, R.id.fivemin, "field 'fivemin'", TextView.class);
    target.fivemins = Utils.findRequiredViewAsType(source, R.id.fivemins, "field 'fivemins'", LinearLayout.class);
    target.fifteenmin = Utils.findRequiredViewAsType(source, R.id.fifteenmin, "field 'fifteenmin'", TextView.class);
    target.fifteenmins = Utils.findRequiredViewAsType(source, R.id.fifteenmins, "field 'fifteenmins'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Seconds_Activity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the check above trips on
    // any later call.
    this.target = null;

    target.sec = null;
    target.twosecs = null;
    target.tensec = null;
    target.tensecs = null;
    target.thirtysec = null;
    target.thirtysecs = null;
    target.onemin = null;
    target.onemins = null;
    target.fivemin = null;
    target.fivemins = null;
    target.fifteenmin = null;
    target.fifteenmins = null;
    target.bannerContainer = null;
  }
}
