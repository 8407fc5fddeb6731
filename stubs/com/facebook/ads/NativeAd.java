// Stand-in for the Facebook Audience Network class of this name: the app only declares a field of this type; no native ad is ever loaded.
package com.facebook.ads;

public class NativeAd implements Ad {
}
