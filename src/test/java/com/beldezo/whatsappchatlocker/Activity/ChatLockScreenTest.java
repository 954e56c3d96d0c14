/*
 * Exercises the lock prompt: the bound service receives click events as if from the messenger, and
 * PasswordPermission is built either from the intent it starts or directly. Before each test the
 * PIN "4321", the hint "reverse" and the locked chats Bob and Eve are stored. "passstatus" is left
 * unset, which reads "0", the active state.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.beldezo.whatsappchatlocker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 7: a locked chat opened in com.whatsapp asks for the PIN on PasswordPermission. */
@RunWith(RobolectricTestRunner.class)
public class ChatLockScreenTest {

    @Before
    public void lockChats() {
        // With this flag false, a messenger click is checked against the locked list instead of
        // being stored as a new locked chat.
        HomeActivity.isDialogShown = false;
        installApps();
        pref("currentpass", "4321");
        pref("hintpass", "reverse");
        pref("name", "Bob------Eve------");
        bindService();
    }

    private static void assertMessengerRestarted() {
        // Masks the two flags, so other flags on the intent do not affect the check.
        Intent intent = nextStarted();
        assertEquals("com.whatsapp", intent.getComponent().getPackageName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void lockedChatAsksForThePinAndTheRightPinClosesIt() {
        event(AccessibilityEvent.TYPE_VIEW_CLICKED, "com.whatsapp", "Eve");
        // Eve is in the stored list, so the click starts the PIN screen in a new task.
        PasswordPermission screen = follow(PasswordPermission.class);
        press(screen, "4321e");
        assertTrue(screen.isFinishing());
        // A correct PIN only finishes the screen; no messenger restart follows.
        assertNull(nextStarted());
    }

    @Test
    public void onlyLockedChatsWithAnActivePasswordAskForIt() {
        // The list is split on "------" and matched by whole name, so "Ev" does not match even
        // though the stored string contains it.
        event(AccessibilityEvent.TYPE_VIEW_CLICKED, "com.whatsapp", "Ev");
        event(AccessibilityEvent.TYPE_VIEW_CLICKED, "org.other", "Eve");
        assertNull(nextStarted());
        // Any value other than "0" turns the password off, so even a locked chat opens freely.
        pref("passstatus", "1");
        event(AccessibilityEvent.TYPE_VIEW_CLICKED, "com.whatsapp", "Eve");
        assertNull(nextStarted());
    }

    @Test
    public void emptyOrWrongPinGivesAnErrorAndTheHintIsShown() {
        PasswordPermission screen = Robolectric.buildActivity(PasswordPermission.class).setup().get();
        EditText pin = screen.findViewById(R.id.etpass1);
        press(screen, "e");
        assertEquals(screen.getString(R.string.please_enter_password), String.valueOf(pin.getError()));
        // Types 4, 3, 2, 1, 0, then back deletes the 0 and leaves "4321"; the following "1e" makes
        // "43211", which is wrong.
        press(screen, "43210b");
        assertEquals("4321", pin.getText().toString());
        press(screen, "1e");
        assertEquals(screen.getString(R.string.please_enter_correct_password), String.valueOf(pin.getError()));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.hint).performClick();
        assertEquals(screen.getString(R.string.password_hint_is) + "reverse", content(dialog()));
    }

    @Test
    public void backOrLeavingRestartsTheMessengerOnce() {
        ActivityController<PasswordPermission> controller =
                Robolectric.buildActivity(PasswordPermission.class).setup();
        controller.get().onBackPressed();
        // Back followed by pause must give exactly one restart; the empty queue after it checks
        // that.
        controller.pause();
        assertMessengerRestarted();
        assertNull(nextStarted());

        controller = Robolectric.buildActivity(PasswordPermission.class).setup();
        // Leaving without pressing back also finishes the screen and restarts the messenger.
        controller.pause();
        assertTrue(controller.get().isFinishing());
        assertMessengerRestarted();
    }

    @Test
    public void storedLanguageLabelsTheScreen() {
        pref("lang", "es");
        PasswordPermission screen = Robolectric.buildActivity(PasswordPermission.class).setup().get();
        assertEquals("Pista de la contraseña", ((TextView) screen.findViewById(R.id.hint)).getText().toString());
    }
}
