// Stand-in for Google's ads SDK, which no registry here serves: a full-screen ad that loads at
// once, reporting to its listener after loadAd returns; with no ad network, show displays nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** Whether an ad has loaded and not been shown yet. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, once. */
    public void show() {
        loaded = false;
    }
}
