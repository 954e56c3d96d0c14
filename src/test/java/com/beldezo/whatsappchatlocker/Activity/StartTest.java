/*
 * Builds SplashActivity under Robolectric and advances the main looper's clock. After a delay of
 * more than 2 and at most 4 seconds, it is expected to start SavePasswordActivity when no PIN is
 * saved and FirstPermission when currentpass holds one. Recreating the activity must not start the
 * next screen twice, and back must start nothing.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.follow;
import static com.beldezo.whatsappchatlocker.Activity.Screens.nextStarted;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the splash screen routes after 3 s on whether a PIN is saved; back cancels that. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static SplashActivity startApp() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void freshInstallOpensPinSetup() {
        startApp();
        // Two seconds in, nothing has started yet; two more, four in all, pass the delay and the
        // PIN setup screen is reached.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity reached = follow(SavePasswordActivity.class);
        System.out.println("SplashActivity reached " + reached.getClass().getSimpleName());
    }

    @Test
    public void savedPinOpensUnlockScreen() {
        Screens.pref("currentpass", "1234");
        startApp();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        follow(FirstPermission.class);
    }

    @Test
    public void rotatingDuringTheSplashOpensTheNextScreenOnce() {
        // recreate rebuilds the activity as a rotation would, so any start still pending from the
        // first instance would show up as a second start.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        follow(SavePasswordActivity.class);
        // A second start from the destroyed first instance would appear here.
        assertNull(nextStarted());
    }

    @Test
    public void backDuringSplashOpensNothing() {
        startApp().onBackPressed();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(nextStarted());
    }
}
