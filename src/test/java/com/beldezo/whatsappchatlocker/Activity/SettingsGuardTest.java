/*
 * Sends window-change accessibility events to the bound service and checks two things: a Settings
 * window whose title names this app starts SettingPermission, and the right PIN closes that
 * screen. It also checks the PIN screen's error handling, hint dialog, back behaviour and
 * language. Each test begins with the apps installed, PIN 9999 with hint "nines" saved, and the
 * service bound.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.beldezo.whatsappchatlocker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: system Settings showing this app asks for the PIN on SettingPermission. */
@RunWith(RobolectricTestRunner.class)
public class SettingsGuardTest {

    /**
     * Every simulated event uses this window-state-change type.
     */
    private static final int WINDOW = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;

    @Before
    public void savePin() {
        installApps();
        pref("currentpass", "9999");
        pref("hintpass", "nines");
        bindService();
    }

    @Test
    public void settingsShowingTheAppAskForThePinOnce() {
        String appName = app().getString(R.string.app_name);
        // A Settings window titled only "Apps" does not name this app, so nothing is started.
        event(WINDOW, "com.android.settings", "Apps");
        assertNull(nextStarted());
        event(WINDOW, "com.android.settings", "App info " + appName);
        SettingPermission screen = follow(SettingPermission.class);
        // Mirrors the window change that the PIN screen itself causes, coming from this app's own
        // package before the PIN is typed.
        event(WINDOW, app().getPackageName(), appName);
        press(screen, "9999e");
        assertTrue(screen.isFinishing());
        // After the right PIN, reopening the same App info window is expected not to ask again.
        event(WINDOW, "com.android.settings", "App info " + appName);
        assertNull(nextStarted());

        // With passstatus set to "1", even leaving for "Apps" and coming back to App info starts
        // nothing.
        pref("passstatus", "1");
        event(WINDOW, "com.android.settings", "Apps");
        event(WINDOW, "com.android.settings", "App info " + appName);
        assertNull(nextStarted());
    }

    @Test
    public void emptyOrWrongPinGivesAnErrorAndTheHintIsShown() {
        SettingPermission screen = Robolectric.buildActivity(SettingPermission.class).setup().get();
        EditText pin = screen.findViewById(R.id.etpass1);
        press(screen, "e");
        assertEquals(screen.getString(R.string.please_enter_password), String.valueOf(pin.getError()));
        // Trace: 9999 then 0 gives "99990", 'b' drops the 0, and a final 9 makes "99999"; five
        // digits do not match 9999, so the wrong-PIN error is set and the screen stays open.
        press(screen, "99990b9e");
        assertEquals("99999", pin.getText().toString());
        assertEquals(screen.getString(R.string.please_enter_correct_password), String.valueOf(pin.getError()));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.hint).performClick();
        // This screen puts password_hint_isnewline before the stored hint, while FirstPermission
        // uses password_hint_is.
        assertEquals(screen.getString(R.string.password_hint_isnewline) + "nines", content(dialog()));
    }

    @Test
    public void backGoesToTheLauncherAndThenToSettings() {
        SettingPermission screen = Robolectric.buildActivity(SettingPermission.class).setup().get();
        // Back is expected to start two screens and finish this one.
        screen.onBackPressed();
        // The latest start comes first: Settings, after the launcher.
        assertEquals(Settings.ACTION_SETTINGS, nextStarted().getAction());
        assertEquals("com.launcher", nextStarted().getComponent().getPackageName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storedLanguageLabelsTheScreen() {
        // Spanish is saved before the screen is built, so the hint label is expected in Spanish.
        pref("lang", "es");
        SettingPermission screen = Robolectric.buildActivity(SettingPermission.class).setup().get();
        assertEquals("Pista de la contraseña", ((TextView) screen.findViewById(R.id.hint)).getText().toString());
    }
}
