/*
 * Tests the home screen as the user sees it: the list built from the stored "name" string, removal
 * through a confirm dialog, the password on/off toggle, the hint, help and exit dialogs, and the
 * permission toast. Each test opens a fresh HomeActivity and idles the main looper, so that posted
 * work and dialogs appear before the assertions run.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;

import com.beldezo.whatsappchatlocker.R;
import com.github.clans.fab.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5, 10, 11, 12, 14 and 15: the home screen, its list and its menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs whatever setup posted to the main looper before the caller inspects the
        // screen.
        idle();
        return home;
    }

    private static ListView list(HomeActivity home) {
        return home.findViewById(R.id.list);
    }

    @Test
    public void noLockedChatsShowsTheEmptyView() {
        // With "name" unset it reads "0", and the screen must treat that as no locked chats.
        HomeActivity home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void lockedChatsAreListedAndOneIsRemovedByItsPosition() {
        pref("name", "Anna------Ben------Cleo------");
        HomeActivity home = openHome();
        ListView list = list(home);
        assertEquals(View.GONE, home.findViewById(R.id.empty).getVisibility());
        // Three entries come from splitting "Anna------Ben------Cleo------" on "------", and
        // position 1 holds "Ben".
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Ben", list.getAdapter().getItem(1));

        list.performItemClick(null, 1, 1);
        assertTrue(content(dialog()).contains("Ben"));
        // Cancelling the confirm dialog must leave the stored string as it was.
        cancel(dialog());
        assertEquals("Anna------Ben------Cleo------", pref("name"));

        list.performItemClick(null, 1, 1);
        confirm(dialog());
        assertEquals("Anna------Cleo------", pref("name"));
        // After confirming, Ben's entry and its separator are cut out, and the list now holds Anna
        // and Cleo.
        assertEquals(2, list(home).getAdapter().getCount());
        assertEquals("Cleo", list(home).getAdapter().getItem(1));
    }

    @Test
    public void removingTheLastChatShowsTheEmptyView() {
        pref("name", "Anna------");
        HomeActivity home = openHome();
        assertEquals(1, list(home).getChildCount());
        list(home).performItemClick(null, 0, 0);
        confirm(dialog());
        // Removing the only entry leaves an empty string rather than "0", and the empty view comes
        // back.
        assertEquals("", pref("name"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty).getVisibility());
        // Children are counted again only after idling, so the list has had a chance to drop its
        // last row.
        idle();
        assertEquals(0, list(home).getChildCount());
    }

    @Test
    public void removingANameLeavesAnotherNameThatEndsWithIt() {
        // "Bob------" also ends the first entry here, so removing Bob must leave "Big Bob" intact
        // as the only entry.
        pref("name", "Big Bob------Bob------");
        HomeActivity home = openHome();
        list(home).performItemClick(null, 1, 1);
        confirm(dialog());
        assertEquals("Big Bob------", pref("name"));
        assertEquals("Big Bob", list(home).getAdapter().getItem(0));
    }

    @Test
    public void passwordIsDeactivatedAndActivatedAgain() {
        HomeActivity home = openHome();
        FloatingActionButton button = home.findViewById(R.id.remove_pass);
        // The label starts at deactivate because an unset "passstatus" reads "0", the active
        // state.
        assertEquals(home.getString(R.string.deactive_password), button.getLabelText());
        button.performClick();
        idle();
        // Each click flips "passstatus" between "0" and "1", relabels the button and shows a
        // matching dialog.
        assertEquals("1", pref("passstatus"));
        assertEquals(home.getString(R.string.active_password), button.getLabelText());
        assertEquals(home.getString(R.string.password_deactivated), title(dialog()));
        confirm(dialog());
        button.performClick();
        idle();
        assertEquals("0", pref("passstatus"));
        assertEquals(home.getString(R.string.deactive_password), button.getLabelText());
        assertEquals(home.getString(R.string.password_activated), title(dialog()));
    }

    @Test
    public void hintAndHelpShowTheirDialogs() {
        pref("hintpass", "my cat");
        HomeActivity home = openHome();
        home.findViewById(R.id.forgot_pass).performClick();
        idle();
        assertEquals(home.getString(R.string.password_hint_isnewline) + "my cat", content(dialog()));
        confirm(dialog());
        home.findViewById(R.id.help).performClick();
        idle();
        assertEquals(home.getString(R.string.help), title(dialog()));
        assertEquals(home.getString(R.string.activate_accessibility), content(dialog()));
    }

    @Test
    public void backAsksBeforeExiting() {
        HomeActivity home = openHome();
        home.onBackPressed();
        idle();
        // Cancelling the exit prompt keeps the screen open; only confirming finishes it.
        cancel(dialog());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        idle();
        assertEquals(home.getString(R.string.exit), title(dialog()));
        confirm(dialog());
        assertTrue(home.isFinishing());
    }

    @Test
    public void permissionResultIsToldInAToast() {
        HomeActivity home = openHome();
        // Request code 1 with a single granted or denied result; only the start of the toast text
        // is checked.
        home.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission Granted"));
        home.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission Denied"));
    }
}
