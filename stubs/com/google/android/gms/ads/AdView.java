// Stand-in for the Google Mobile Ads SDK class of this name: an empty FrameLayout; no banner is ever served or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** The app sets no listener on a banner, so a load has no one to tell and leaves the view empty. */
    public void loadAd(AdRequest request) {
    }
}
