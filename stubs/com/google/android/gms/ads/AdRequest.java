// Stand-in for the Google Mobile Ads SDK class of this name: a request carries nothing, since no ads are served here.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        /** Test devices mean nothing here: no request ever reaches a server. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
