/*
 * Links the ad row holder to its layout. The constructor looks up native_ad_container in the row
 * view and stores it in the holder's nativeAdContainer field, and unbind clears that field again.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class ContactAdapter$NativeViewHolder_ViewBinding implements Unbinder {
    private ContactAdapter.NativeViewHolder target;

    @UiThread
    public ContactAdapter$NativeViewHolder_ViewBinding(ContactAdapter.NativeViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a NativeAdLayout. The quoted field name
        // appears in that error.
        target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdContainer'", NativeAdLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactAdapter.NativeViewHolder target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nativeAdContainer = null;
    }
}
