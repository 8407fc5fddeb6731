// Stand-in for the Facebook Audience Network class of this name: no ads are served here; every load ends in onError(ad, "No fill"), posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {

    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadAdConfigBuilder buildLoadAdConfig() {
        return new LoadAdConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        final NativeAdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NativeBannerAd.this, new AdError(1001, "No fill"));
                }
            }
        });
    }

    // The members below are reached only after a successful load, which never happens here.

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public static final class LoadAdConfigBuilder {

        private NativeAdListener listener;

        private LoadAdConfigBuilder() {
        }

        public LoadAdConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }

    public static final class LoadAdConfig {

        private final NativeAdListener listener;

        private LoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
