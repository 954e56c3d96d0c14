/*
 * Opens FirstPermission with PIN 2468 and hint "even" saved, then feeds key strings through press.
 * The right PIN must finish the screen and open HomeActivity, while empty and wrong entries are
 * refused. Back must close the screen without starting anything, and the stored hint and language
 * must be applied.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.beldezo.whatsappchatlocker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: unlocking the app on FirstPermission. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    private FirstPermission screen;
    private EditText pin;

    @Before
    public void open() {
        pref("currentpass", "2468");
        pref("hintpass", "even");
        screen = Robolectric.buildActivity(FirstPermission.class).setup().get();
        pin = screen.findViewById(R.id.etpass1);
    }

    @Test
    public void rightPinOpensHome() {
        // Trace: "24689" then 'b' leaves "2468", which matches the saved PIN when 'e' submits.
        press(screen, "24689be");
        assertTrue(screen.isFinishing());
        follow(HomeActivity.class);
    }

    @Test
    public void emptyGivesErrorAndWrongPinADialogThatClearsTheField() {
        press(screen, "e");
        assertEquals(screen.getString(R.string.please_enter_password), String.valueOf(pin.getError()));
        // A wrong PIN raises the incorrect_password dialog rather than a field error; confirming
        // it clears the field and keeps the screen open.
        press(screen, "1111e");
        assertEquals(screen.getString(R.string.incorrect_password), title(dialog()));
        confirm(dialog());
        assertEquals("", pin.getText().toString());
        assertFalse(screen.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void backClosesTheApp() {
        // Back must finish this screen and start nothing.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void hintTextShowsTheStoredHint() {
        screen.findViewById(R.id.hint).performClick();
        // The dialog text is password_hint_is followed directly by the stored hint, with nothing
        // in between.
        assertEquals(screen.getString(R.string.password_hint_is) + "even", content(dialog()));
    }

    @Test
    public void storedLanguageLabelsTheScreen() {
        // The language must be saved before the screen is rebuilt for the Spanish label to appear.
        pref("lang", "es");
        screen = Robolectric.buildActivity(FirstPermission.class).setup().get();
        assertEquals("Pista de la contraseña", ((TextView) screen.findViewById(R.id.hint)).getText().toString());
    }
}
