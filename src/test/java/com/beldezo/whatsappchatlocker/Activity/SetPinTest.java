/*
 * Drives SavePasswordActivity under Robolectric by focusing one of its three fields and feeding
 * key strings through press, then checks the saved preferences, the field errors, the mismatch
 * dialog and which activity is started next. Each test opens a fresh screen.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.beldezo.whatsappchatlocker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: setting the PIN on SavePasswordActivity. */
@RunWith(RobolectricTestRunner.class)
public class SetPinTest {

    private SavePasswordActivity screen;
    private EditText pin;
    private EditText confirm;
    private EditText hint;

    @Before
    public void open() {
        // Stored before buildActivity, so the screen is created with the language already saved.
        pref("lang", "en");
        screen = Robolectric.buildActivity(SavePasswordActivity.class).setup().get();
        pin = screen.findViewById(R.id.et_pass);
        confirm = screen.findViewById(R.id.et_confirmpass);
        hint = screen.findViewById(R.id.et_hint);
    }

    @Test
    public void pinIsStoredAndHomeOpens() {
        // Keys go to whichever field holds focus, so each field is focused before its digits are
        // pressed.
        pin.requestFocus();
        press(screen, "1234");
        confirm.requestFocus();
        press(screen, "1234");
        hint.requestFocus();
        // In these key strings digits are typed and 'e' submits; with all three fields filled, a
        // submit from the hint field is expected to save PIN and hint and open HomeActivity.
        press(screen, "77e");
        assertEquals("1234", pref("currentpass"));
        assertEquals("77", pref("hintpass"));
        follow(HomeActivity.class);
    }

    @Test
    public void keysGoToTheFocusedFieldAndBackDeletes() {
        confirm.requestFocus();
        // Trace: 5, 9 and 0 give "590", then 'b' removes the last digit, leaving "59", while the
        // unfocused PIN field stays empty.
        press(screen, "590b");
        assertEquals("59", confirm.getText().toString());
        assertEquals("", pin.getText().toString());
        hint.requestFocus();
        // 'b' on the still empty hint has nothing to delete, so only "3" remains.
        press(screen, "b3");
        assertEquals("3", hint.getText().toString());
    }

    @Test
    public void emptyFieldsGetTheirErrorInFieldOrder() {
        // With every field empty, a submit flags the PIN field first; each following "1e" fills
        // one more field before submitting again, moving the error to the next empty field in
        // order.
        press(screen, "e");
        assertEquals(screen.getString(R.string.please_enter_password), String.valueOf(pin.getError()));
        press(screen, "1e");
        assertEquals(screen.getString(R.string.please_enter_confirm_password), String.valueOf(confirm.getError()));
        press(screen, "1e");
        assertEquals(screen.getString(R.string.please_enter_hint_password), String.valueOf(hint.getError()));
        // A field is still empty after the three submits, so currentpass is expected to read "0",
        // meaning no PIN was saved.
        assertEquals("0", pref("currentpass"));
    }

    @Test
    public void mismatchShowsDialogAndStoresNothing() {
        pin.requestFocus();
        press(screen, "12");
        confirm.requestFocus();
        press(screen, "13");
        hint.requestFocus();
        // PIN "12" and confirmation "13" differ, so a submit with a hint present raises the
        // pass_mismatch dialog instead of saving.
        press(screen, "4e");
        assertEquals(screen.getString(R.string.pass_mismatch), title(dialog()));
        // Dismissing the dialog must neither save a PIN nor start another screen.
        confirm(dialog());
        assertEquals("0", pref("currentpass"));
        assertNull(nextStarted());
    }
}
