/*
 * Shows the change-password screen's interstitial ad as soon as it has loaded, unless the "ads"
 * preference reads "true" in any letter case; it reads the activity's interstitialAd field
 * directly.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

class ChangePasswordAdListener extends AdListener {

    final ChangePasswordActivity changePasswordActivity;

    ChangePasswordAdListener(ChangePasswordActivity changePasswordActivity) {
        this.changePasswordActivity = changePasswordActivity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("IN LOAD", "LOADER");
        if (!AppPreferences.getValue(changePasswordActivity.getApplicationContext(), "ads").equalsIgnoreCase("true")) {
            // Both the ad's own loaded state and the static ChangePasswordActivity.isActive flag
            // must hold before show is called.
            if (changePasswordActivity.interstitialAd.isLoaded() && ChangePasswordActivity.isActive) {
                changePasswordActivity.interstitialAd.show();
            }
        }
        super.onAdLoaded();
    }

    @Override
    public void c() {

    }
}
