/*
 * Ad callbacks for HomeActivity's interstitial. Once it loads, it is shown only if the "ads"
 * preference is not "true", the ad reports loaded, and HomeActivity.isActive is true.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

class HomeAdListener extends AdListener {
	final HomeActivity homeActivity;

	HomeAdListener(HomeActivity pHomeActivity) {
		homeActivity = pHomeActivity;
	}

	@Override
	public void onAdLoaded() {
		Log.e("IN LOAD", "LOADER");
		// Show the interstitial unless ads were turned off
		if (!AppPreferences.getValue(homeActivity.getApplicationContext(), "ads").equalsIgnoreCase("true"))
			if (homeActivity.interstitialAd.isLoaded() && HomeActivity.isActive) {
				homeActivity.interstitialAd.show();
			}
		super.onAdLoaded();
	}

	@Override
	public void c() {
	}
}
