/*
 * Checks when screens load and show interstitials. With a screen's isActive flag set and setup()
 * run, the ad leaves the loaded state after idle. An inactive screen keeps its ad loaded. With
 * "ads" stored as "true", the password screens create no ad at all.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: interstitials load through the ads stand-in unless "ads" is "true". */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void aLoadedInterstitialIsShownWhileItsScreenIsActive() {
        ChangePasswordActivity.isActive = true;
        ChangePasswordActivity active = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        idle();
        assertFalse("shown, so no longer waiting", active.interstitialAd.isLoaded());

        ChangePasswordActivity.isActive = false;
        // Only create() runs and isActive is false, so the ad loads but is not shown.
        ChangePasswordActivity hidden = Robolectric.buildActivity(ChangePasswordActivity.class).create().get();
        idle();
        assertTrue("loaded but not shown", hidden.interstitialAd.isLoaded());

        // Stores a language, since the setup screen opens its language picker first while "lang"
        // reads "0".
        pref("lang", "en");
        SavePasswordActivity.isActive = true;
        SavePasswordActivity setup = Robolectric.buildActivity(SavePasswordActivity.class).setup().get();
        idle();
        assertFalse(setup.interstitialAd.isLoaded());
    }

    @Test
    public void adsSetToTrueLoadsNoneAndShowsNone() {
        pref("ads", "true");
        assertNull(Robolectric.buildActivity(ChangePasswordActivity.class).setup().get().interstitialAd);
        pref("lang", "en");
        assertNull(Robolectric.buildActivity(SavePasswordActivity.class).setup().get().interstitialAd);
        // Home still loads its ad under "ads" "true"; here it stays loaded, unlike in
        // homeShowsItsInterstitialWhenAdsAreOn.
        HomeActivity.isActive = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertTrue("loaded but never shown", home.interstitialAd.isLoaded());
    }

    @Test
    public void homeShowsItsInterstitialWhenAdsAreOn() {
        HomeActivity.isActive = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertFalse(home.interstitialAd.isLoaded());
    }
}
