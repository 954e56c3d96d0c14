/*
 * Checks both language pickers, the first-run one on the setup screen and the one in the home
 * menu. Each saves a code under "lang" and switches the screen's strings at once. After its
 * confirm dialog, it finishes the screen so that a new one opens in that language.
 */
package com.beldezo.whatsappchatlocker.Activity;

import static com.beldezo.whatsappchatlocker.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldezo.whatsappchatlocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 13: the language pickers save a code, apply it and restart the screen in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** Each picker entry, the code it saves, and the prompt in that language. */
    private static final String[][] LANGUAGES = {
            {"English", "en", "Select language"},
            {"मराठी", "mr", "भाषा निवडा"},
            {"हिंदी", "hi", "भाषा चुनें"},
            {"Spanish", "es", "Selecciona el idioma"},
            {"French", "fr", "Choisir la langue"},
            {"Italian", "it", "Seleziona la lingua"},
            {"Japanese", "ja", "言語を選択"},
            {"Portuguese", "pt", "Selecionar idioma"},
            {"Indonesian", "in", "Pilih bahasa"},
    };

    private static Dialog picker() {
        // The picker is taken as the most recent dialog, so this must be called right after the
        // picker opens.
        return ShadowDialog.getLatestDialog();
    }

    private static void choose(Dialog picker, String label) {
        Spinner spinner = picker.findViewById(R.id.spinner_lang);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(label)) {
                // Selects by label rather than position; the false argument skips the selection
                // animation.
                spinner.setSelection(i, false);
            }
        }
        // Fails here if no entry carried this label.
        assertEquals(label, spinner.getSelectedItem());
        picker.findViewById(R.id.submit).performClick();
        idle();
    }

    private static Activity showHomePicker() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.language).performClick();
        idle();
        return home;
    }

    @Test
    public void firstRunPickerRestartsSetupInSpanishAndHomePickerInJapanese() {
        SavePasswordActivity setup = Robolectric.buildActivity(SavePasswordActivity.class).setup().get();
        Dialog picker = picker();
        // The entry labelled with the set_language text itself is a prompt, not a language:
        // choosing it only shows a toast and leaves "lang" at "0".
        choose(picker, setup.getString(R.string.set_language));
        assertEquals(setup.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast());
        assertEquals("0", pref("lang"));

        choose(picker, "Spanish");
        assertEquals("es", pref("lang"));
        // The confirm dialog already appears in Spanish, so the new code is applied before the
        // restart.
        assertEquals("Idioma", title(dialog()));
        confirm(dialog());
        assertTrue(setup.isFinishing());
        // The finished setup screen started a new one, which is built here from its intent.
        setup = follow(SavePasswordActivity.class);
        assertEquals("Introduce la contraseña", ((EditText) setup.findViewById(R.id.et_pass)).getHint().toString());

        Activity home = showHomePicker();
        choose(picker(), "Japanese");
        assertEquals("ja", pref("lang"));
        confirm(dialog());
        assertTrue(home.isFinishing());
        home = follow(HomeActivity.class);
        assertEquals("ロックされたチャットはまだありません", ((TextView) home.findViewById(R.id.empty)).getText().toString());
    }

    @Test
    public void eachEntrySavesItsCodeAndSelectsItsStrings() {
        Activity setup = Robolectric.buildActivity(SavePasswordActivity.class).setup().get();
        // Both pickers stay open and are reused for every entry.
        Dialog setupPicker = picker();
        Activity home = showHomePicker();
        Dialog homePicker = picker();
        for (String[] language : LANGUAGES) {
            // Resetting "lang" to "0" first shows that each choice writes its own code.
            pref("lang", "0");
            choose(setupPicker, language[0]);
            assertEquals(language[1], pref("lang"));
            // set_language now resolves in the chosen language on the screen that is still
            // running, with no restart.
            assertEquals(language[2], setup.getString(R.string.set_language));
            pref("lang", "0");
            choose(homePicker, language[0]);
            assertEquals(language[1], pref("lang"));
            assertEquals(language[2], home.getString(R.string.set_language));
        }
    }
}
