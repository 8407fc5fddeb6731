// Stand-in for the Facebook Audience Network interface of this name: the type callbacks pass the ad as.
package com.facebook.ads;

public interface Ad {
}
