// Stand-in for the Google Mobile Ads SDK class of this name: callbacks the app overrides; never called here, as no full-screen ad is ever shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
