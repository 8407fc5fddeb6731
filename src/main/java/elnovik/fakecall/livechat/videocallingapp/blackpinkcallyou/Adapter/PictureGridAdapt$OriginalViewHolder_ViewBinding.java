/*
 * Fills and clears the three view fields of a PictureGridAdapt.OriginalViewHolder. The constructor
 * finds each view by id in the given root and casts it to the field's type. unbind nulls those
 * fields along with its own reference to the holder.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class PictureGridAdapt$OriginalViewHolder_ViewBinding implements Unbinder {
    private PictureGridAdapt.OriginalViewHolder target;

    @UiThread
    public PictureGridAdapt$OriginalViewHolder_ViewBinding(PictureGridAdapt.OriginalViewHolder target, View source) {
        this.target = target;
        // The quoted text names the field in the error raised when the id is missing from the
        // source view or the view has another type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.winterprogress = Utils.findRequiredViewAsType(source, R.id.winterprogress, "field 'winterprogress'", ProgressBar.class);
        target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", MaterialRippleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureGridAdapt.OriginalViewHolder target = this.target;
        // Because the first unbind nulls target, a second call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its holder first, then the holder drops its views, so neither keeps
        // the row's views alive after unbinding.
        this.target = null;
        target.image = null;
        target.winterprogress = null;
        target.lytParent = null;
    }
}
