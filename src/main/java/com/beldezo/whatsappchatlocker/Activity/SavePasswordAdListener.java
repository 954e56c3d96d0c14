/*
 * Displays the save-password screen's interstitial ad once it finishes loading, except when the
 * "ads" preference equals "true" ignoring case.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

class SavePasswordAdListener extends AdListener {

    final SavePasswordActivity savePasswordActivity;

    SavePasswordAdListener(SavePasswordActivity savePasswordActivity) {
        this.savePasswordActivity = savePasswordActivity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("IN LOAD", "LOADER");
        if (!AppPreferences.getValue(savePasswordActivity.getApplicationContext(), "ads").equalsIgnoreCase("true")) {
            // The ad is shown only if it reports itself loaded and the static
            // SavePasswordActivity.isActive flag is set.
            if (savePasswordActivity.interstitialAd.isLoaded() && SavePasswordActivity.isActive) {
                savePasswordActivity.interstitialAd.show();
            }
        }
        super.onAdLoaded();
    }

    @Override
    public void c() {

    }
}
