/*
 * Tests locking a chat. Depending on the service and the messenger, the home menu's lock entry
 * leads to accessibility settings, an install warning, or the messenger. In the messenger, the
 * service saves the next chat click and reopens home. The service is bound and home is opened
 * fresh before each test.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ListView;

import com.beldezo.whatsappchatlocker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: locking a chat through the menu, the service capturing it in com.whatsapp. */
@RunWith(RobolectricTestRunner.class)
public class LockChatTest {

    private HomeActivity home;

    @Before
    public void open() {
        // Starts with no capture pending, so clicks are only checked against the locked list.
        HomeActivity.isDialogShown = false;
        bindService();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    private void lockChat() {
        home.findViewById(R.id.lock_chat).performClick();
        idle();
    }

    @Test
    public void theChatOpenedInTheMessengerIsStoredAndListed() {
        installApps();
        enableService();
        event(AccessibilityEvent.TYPE_VIEW_CLICKED, "com.whatsapp", "Dora");
        // Before locking starts, a click is neither stored nor answered: "name" reads "0", which
        // holds no separator.
        assertNull(nextStarted());
        lockChat();
        assertEquals(home.getString(R.string.protect_private_conversation), title(dialog()));
        confirm(dialog());
        Intent messenger = nextStarted();
        assertEquals("com.whatsapp", messenger.getComponent().getPackageName());
        // Confirming arms the capture: the flag tells the service that the next messenger click
        // names the chat to lock.
        assertTrue(HomeActivity.isDialogShown);

        event(AccessibilityEvent.TYPE_VIEW_CLICKED, "com.whatsapp", "Bob");
        // The unset "0" is dropped rather than kept as a first entry, so the list starts with Bob.
        assertEquals("Bob------", pref("name"));
        assertFalse(HomeActivity.isDialogShown);
        HomeActivity back = follow(HomeActivity.class);
        idle();
        assertEquals(home.getString(R.string.protected_sucessfully), title(dialog()));
        assertTrue(content(dialog()).contains("Bob"));
        assertEquals("Bob", ((ListView) back.findViewById(R.id.list)).getAdapter().getItem(0));

        // Arming the flag again by hand shows that a second capture appends to the existing list.
        HomeActivity.isDialogShown = true;
        event(AccessibilityEvent.TYPE_VIEW_CLICKED, "com.whatsapp", "Eve");
        assertEquals("Bob------Eve------", pref("name"));
    }

    @Test
    public void aMissingMessengerIsReported() {
        enableService();
        lockChat();
        confirm(dialog());
        assertEquals(home.getString(R.string.app_not_install), title(dialog()));
        assertFalse(HomeActivity.isDialogShown);
    }

    @Test
    public void serviceOffLeadsToAccessibilitySettingsOrToEnablingByHand() {
        lockChat();
        assertEquals(home.getString(R.string.password_protection), title(dialog()));
        confirm(dialog());
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", nextStarted().getAction());

        // From here on, starting an intent that no installed activity resolves fails, and the
        // screen falls back to the accessibility_setting dialog.
        shadowOf(app()).checkActivities(true);
        lockChat();
        confirm(dialog());
        assertEquals(home.getString(R.string.accessibility_setting), title(dialog()));
    }
}
