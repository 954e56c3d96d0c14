/*
 * Drives the change-password screen as a user would, starting from the home menu with PIN "1111"
 * and hint "ones" stored. It checks what gets saved and which dialog or field error each entry
 * brings up.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.beldezo.whatsappchatlocker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: changing the password from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private ChangePasswordActivity screen;

    @Before
    public void open() {
        pref("currentpass", "1111");
        pref("hintpass", "ones");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.change_pass).performClick();
        // follow() builds the screen from the intent the home button started, so the path through
        // HomeActivity is tested as well.
        screen = follow(ChangePasswordActivity.class);
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    /** Types into each field in order: current, new, confirm, hint; then enter. */
    private void fill(String current, String pin, String confirm, String hint) {
        int[] ids = {R.id.et_currentpass, R.id.et_pass, R.id.et_confirmpass, R.id.et_hint};
        String[] values = {current, pin, confirm, hint};
        for (int i = 0; i < ids.length; i++) {
            // The keypad types into the focused field, so each field gets focus before its keys
            // are pressed.
            field(ids[i]).requestFocus();
            press(screen, values[i]);
        }
        press(screen, "e");
    }

    @Test
    public void newPinAndHintAreStoredAndTheScreenCloses() {
        // The hint keys "23b" type 2 and 3, then back deletes the 3, so the stored hint is "2".
        fill("1111", "2222", "2222", "23b");
        assertEquals("2222", pref("currentpass"));
        assertEquals("2", pref("hintpass"));
        assertEquals(screen.getString(R.string.password_change), title(dialog()));
        confirm(dialog());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFieldsGetTheirErrorInFieldOrder() {
        int[] ids = {R.id.et_currentpass, R.id.et_pass, R.id.et_confirmpass, R.id.et_hint};
        int[] errors = {R.string.enter_current_password, R.string.enter_new_password,
                R.string.enter_confirm_password, R.string.enter_password_hint};
        for (int i = 0; i < ids.length; i++) {
            // Enter stops at the first empty field; typing "1" into that field lets the next enter
            // move on to the following one.
            press(screen, "e");
            assertEquals(screen.getString(errors[i]), String.valueOf(field(ids[i]).getError()));
            assertTrue(field(ids[i]).hasFocus());
            press(screen, "1");
        }
        // The loop ends with the hint typed but no final enter, and a current PIN of "1" would not
        // match anyway, so the PIN is unchanged.
        assertEquals("1111", pref("currentpass"));
    }

    @Test
    public void mismatchAndWrongCurrentPinGiveDialogsAndStoreNothing() {
        fill("1111", "2222", "3333", "4");
        assertEquals(screen.getString(R.string.pass_mismatch), title(dialog()));
        confirm(dialog());
        // The second attempt makes the new and confirm fields agree but gives a wrong current PIN,
        // so only that check can fail.
        field(R.id.et_confirmpass).setText("2222");
        field(R.id.et_currentpass).setText("9999");
        press(screen, "e");
        assertEquals(screen.getString(R.string.incorrect_password), title(dialog()));
        confirm(dialog());
        assertEquals("1111", pref("currentpass"));
        assertEquals("ones", pref("hintpass"));
        assertFalse(screen.isFinishing());
    }
}
