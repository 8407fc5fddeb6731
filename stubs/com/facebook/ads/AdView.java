// Stand-in for the Facebook Audience Network class of this name: an empty FrameLayout; no banner is ever served or drawn.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** The app sets no listener on a banner, so a load has no one to tell and leaves the view empty. */
    public void loadAd() {
    }
}
