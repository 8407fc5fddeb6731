// Stand-in for the Google Mobile Ads SDK class of this name: no instance is ever made here, as every native load fails.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    /** An ad image asset. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
