// Stand-in for Google's ads SDK, which no registry here serves: the callbacks an ad reports to.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad has loaded. */
    public void onAdLoaded() {
    }

    /** Another ad event, which the stand-in never reports. */
    public void c() {
    }
}
