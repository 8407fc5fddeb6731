/*
 * Connects ImageDisplay's five view fields to views found by id under a root view, and clears them
 * again on unbind.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class ImageDisplay_ViewBinding implements Unbinder {
    private ImageDisplay target;

    @UiThread
    public ImageDisplay_ViewBinding(ImageDisplay imageDisplay) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // before this runs.
        this(imageDisplay, imageDisplay.getWindow().getDecorView());
    }

    @UiThread
    public ImageDisplay_ViewBinding(ImageDisplay imageDisplay, View view) {
        this.target = imageDisplay;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name is used in that error message.
        imageDisplay.ivImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        imageDisplay.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", Button.class);
        imageDisplay.btnSetWallpaper = Utils.findRequiredViewAsType(view, R.id.btnSetWallpaper, "field 'btnSetWallpaper'", Button.class);
        imageDisplay.rvAction = Utils.findRequiredViewAsType(view, R.id.rvAction, "field 'rvAction'", RelativeLayout.class);
        imageDisplay.ivClose = Utils.findRequiredViewAsType(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageDisplay imageDisplay = this.target;
        // The target is nulled first, so a second unbind finds null and throws
        // IllegalStateException.
        if (imageDisplay != null) {
            this.target = null;
            imageDisplay.ivImage = null;
            imageDisplay.fab = null;
            imageDisplay.btnSetWallpaper = null;
            imageDisplay.rvAction = null;
            imageDisplay.ivClose = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
