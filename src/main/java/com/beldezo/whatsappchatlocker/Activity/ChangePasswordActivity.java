/*
 * Lets the user replace the stored password and its hint using an on-screen digit keypad in place
 * of the system keyboard. Each key press reaches onClick, which appends or removes a digit in
 * whichever of the four fields has focus, so focus is the shared state that routes input. The
 * enter key validates the fields in a fixed order. It writes the "currentpass" and "hintpass"
 * preferences only after every check passes, then reports the outcome in a SweetAlertDialog.
 * onCreate applies the saved language before inflating the layout, and runs initViews before
 * setKeyListeners, because the listeners are attached to the buttons initViews looks up.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * This class contains the Change Password Activity
 *
 */
public class ChangePasswordActivity extends android.support.v7.app.AppCompatActivity implements
        View.OnClickListener {

    /**
     * Created in onCreate only when the "ads" preference is not "true"; otherwise it stays null,
     * so requestAd may run only after that branch has created it.
     */
    InterstitialAd interstitialAd;
    /**
     * Public static, so it is readable without an instance and shared by every instance; it starts
     * true, is set true in onStart and false in onStop, and so reflects whether this screen was
     * last started or stopped.
     */
    public static boolean isActive = true;
    private Button key1Button, key2Button, key3Button, key4Button, key5Button,
            key6Button, key7Button, key8Button, key9Button, key0Button;
    private Button enterButton, backButton;

    /**
     * The four inputs the keypad writes to; whichever holds focus receives the next digit or
     * backspace.
     */
    private EditText currentPassField, newPassField, confirmPassField, hintField;
    boolean adRequested = false;

    /*
     * Method to write digits to the field that is currently focused in the UI
     */

    private void appendToFocusedField(String key) {

        // Focus is tested in this order and only the first focused field changes; if none has
        // focus the key press is dropped. Example: a focused newPassField holding "12" with key
        // "3" becomes "123".
        if (currentPassField.hasFocus()) {
            String enteredPasscode = currentPassField.getText().toString().trim();
            String updatedPassCode = enteredPasscode + key;
            currentPassField.setText(updatedPassCode);
        } else if (newPassField.hasFocus()) {
            String enteredPasscode = newPassField.getText().toString().trim();
            String updatedPassCode = enteredPasscode + key;
            newPassField.setText(updatedPassCode);
        } else if (confirmPassField.hasFocus()) {
            String enteredPasscode = confirmPassField.getText().toString()
                    .trim();
            String updatedPassCode = enteredPasscode + key;
            confirmPassField.setText(updatedPassCode);
        } else if (hintField.hasFocus()) {
            String enteredPasscode = hintField.getText().toString().trim();
            String updatedPassCode = enteredPasscode + key;
            hintField.setText(updatedPassCode);
        }

    }

    /*
     * Requests interstitial Ad
     */
    private void requestAd() {

        // Builds a default request and starts loading the interstitial; interstitialAd must be
        // non-null here, which holds because onCreate calls this only right after creating it.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    /*
     * initialization of the views of the class
     */
    private void initViews() {

        // Every key and field comes from the inflated layout, so setContentView must already have
        // run or these lookups find nothing.
        key1Button = (Button) findViewById(R.id.key1);
        key2Button = (Button) findViewById(R.id.key2);
        key3Button = (Button) findViewById(R.id.key3);
        key4Button = (Button) findViewById(R.id.key4);
        key5Button = (Button) findViewById(R.id.key5);
        key6Button = (Button) findViewById(R.id.key6);
        key7Button = (Button) findViewById(R.id.key7);
        key8Button = (Button) findViewById(R.id.key8);
        key9Button = (Button) findViewById(R.id.key9);
        key0Button = (Button) findViewById(R.id.key0);
        backButton = (Button) findViewById(R.id.key_back);
        enterButton = (Button) findViewById(R.id.key_enter);
        newPassField = (EditText) findViewById(R.id.et_pass);
        currentPassField = (EditText) findViewById(R.id.et_currentpass);
        confirmPassField = (EditText) findViewById(R.id.et_confirmpass);
        hintField = (EditText) findViewById(R.id.et_hint);
        // Each of the three password fields gets its own touch listener class, constructed with
        // this activity; hintField gets none.
        newPassField.setOnTouchListener(new ChangePasswordKeyboardTouchListener(this));
        confirmPassField.setOnTouchListener(new ChangePasswordTouchListener(this));
        currentPassField.setOnTouchListener(new ChangePasswordKeyboardHideListener(this));
        // The banner loads whenever the "ads" preference is anything other than "true", compared
        // ignoring case; onCreate performs the same check and load before this method runs.
        if (!(AppPreferences.getValue(getApplicationContext(), "ads")
                .equalsIgnoreCase("true"))) {
            AdView mAdView = (AdView) findViewById(R.id.banner_AdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

    }

    /*
     * Setting Click listeners to keys of the custom numeric keyboard
     */
    private void setKeyListeners() {
        // Every key routes to this activity's onClick, which dispatches on the view id; this must
        // run after initViews or the buttons are still null.
        key0Button.setOnClickListener(this);
        key1Button.setOnClickListener(this);
        key2Button.setOnClickListener(this);
        key3Button.setOnClickListener(this);
        key4Button.setOnClickListener(this);
        key5Button.setOnClickListener(this);
        key6Button.setOnClickListener(this);
        key7Button.setOnClickListener(this);
        key8Button.setOnClickListener(this);
        key9Button.setOnClickListener(this);
        backButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }

    /**
     * Error dialog with only a confirm button, shown when the new and confirm values differ;
     * pressing confirm is handled by ChangePasswordCancelListener.
     */
    private void showMismatchDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(
                this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(getString(R.string.pass_mismatch));
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        pDialog.setContentText(getString(R.string.enter_correct_confirm_password));
        pDialog.showCancelButton(false);
        pDialog.setConfirmClickListener(new ChangePasswordCancelListener(this));
        pDialog.show();
    }

    /**
     * Success dialog reached only after both preferences have been written; its confirm button is
     * handled by ChangePasswordExitListener.
     */
    private void showPasswordChangedDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(
                this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(getString(R.string.password_change));
        pDialog.setConfirmText(getString(R.string.ok));
        pDialog.setContentText(getString(R.string.password_change_successfully));
        pDialog.showCancelButton(false);
        pDialog.setConfirmClickListener(new ChangePasswordExitListener(this));
        pDialog.show();
    }

    /*
     * Shows an Alert dialog indicating that the current password entered by the
     * user is incorrect
     */
    private void showIncorrectPasswordDialog() {
        // Nothing has been written when this appears; the confirm button goes to
        // ChangePasswordDismissListener.
        SweetAlertDialog pDialog = new SweetAlertDialog(
                this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(getString(R.string.incorrect_password));
        pDialog.setConfirmText(getString(R.string.ok));
        pDialog.setContentText(getString(R.string.please_enter_correct_confirm_password));
        pDialog.showCancelButton(false);
        pDialog.setConfirmClickListener(new ChangePasswordDismissListener(this));
        pDialog.show();

    }

    public void deleteFromFocusedField(String enteredPasscode) {

        // Writes the given text back one character shorter to the field that has focus; empty text
        // changes nothing. Example: "123" becomes "12". The caller reads the text using the same
        // focus order, so the text read and the field written match as long as focus does not move
        // between the two calls.
        if (currentPassField.hasFocus()) {

            if (enteredPasscode.length() > 0) {
                String updatedPassCode = enteredPasscode.substring(0,
                        enteredPasscode.length() - 1);
                currentPassField.setText(updatedPassCode);
            }

        } else if (newPassField.hasFocus()) {

            if (enteredPasscode.length() > 0) {
                String updatedPassCode = enteredPasscode.substring(0,
                        enteredPasscode.length() - 1);
                newPassField.setText(updatedPassCode);
            }

        } else if (confirmPassField.hasFocus()) {
            if (enteredPasscode.length() > 0) {
                String updatedPassCode = enteredPasscode.substring(0,
                        enteredPasscode.length() - 1);
                confirmPassField.setText(updatedPassCode);
            }

        } else if (hintField.hasFocus()) {
            if (enteredPasscode.length() > 0) {
                String updatedPassCode = enteredPasscode.substring(0,
                        enteredPasscode.length() - 1);
                hintField.setText(updatedPassCode);
            }

        }

    }

    /*
     * Passcode Check
     */

    @Override
    public void onClick(View v) {

        // Dispatch on the pressed view's id; digit keys append, back deletes, enter validates, and
        // any other id is ignored.
        int viewID = v.getId();
        switch (viewID) {
            case R.id.key1:
                appendToFocusedField("1");
                break;
            case R.id.key2:
                appendToFocusedField("2");
                break;
            case R.id.key3:
                appendToFocusedField("3");
                break;
            case R.id.key4:
                appendToFocusedField("4");
                break;
            case R.id.key5:
                appendToFocusedField("5");
                break;
            case R.id.key6:
                appendToFocusedField("6");
                break;
            case R.id.key7:
                appendToFocusedField("7");
                break;
            case R.id.key8:
                appendToFocusedField("8");
                break;
            case R.id.key9:
                appendToFocusedField("9");
                break;
            case R.id.key_back:
                // Reads the focused field's trimmed text and hands it to deleteFromFocusedField,
                // which removes its last character.
                if (currentPassField.hasFocus()) {
                    String enteredPasscode = currentPassField.getText()
                            .toString().trim();
                    deleteFromFocusedField(enteredPasscode);
                } else if (newPassField.hasFocus()) {
                    String enteredPasscode = newPassField.getText().toString()
                            .trim();
                    deleteFromFocusedField(enteredPasscode);
                } else if (confirmPassField.hasFocus()) {
                    String enteredPasscode = confirmPassField.getText()
                            .toString().trim();
                    deleteFromFocusedField(enteredPasscode);
                } else if (hintField.hasFocus()) {
                    String enteredPasscode = hintField.getText().toString()
                            .trim();
                    deleteFromFocusedField(enteredPasscode);
                }
                break;

            case R.id.key0:
                appendToFocusedField("0");
                break;

            case R.id.key_enter:
                // Empty checks run in field order: current, new, confirm, hint. The first empty
                // field gets focus and an error message, and nothing else is checked on that
                // press.
                if (currentPassField.getText().toString().equals("")) {
                    currentPassField.requestFocus();
                    currentPassField.setError(getResources().getString(R.string.enter_current_password));

                } else if (newPassField.getText().toString().equals("")) {
                    newPassField.requestFocus();
                    newPassField.setError(getResources().getString(R.string.enter_new_password));

                } else if (confirmPassField.getText().toString().equals("")) {
                    confirmPassField.requestFocus();
                    confirmPassField.setError(getResources().getString(R.string.enter_confirm_password));
                } else if (hintField.getText().toString().equals("")) {
                    hintField.requestFocus();
                    hintField.setError(getResources().getString(R.string.enter_password_hint));

                } else if (!newPassField.getText().toString()
                        .equalsIgnoreCase(confirmPassField.getText().toString())) {

                    // New and confirm are compared ignoring case, and this runs before the current
                    // password is verified, so a mismatch is reported even when the current
                    // password is also wrong.
                    showMismatchDialog();

                } else if (!currentPassField.getText().toString()
                        .equalsIgnoreCase(
                                AppPreferences.getValue(
                                        getApplicationContext(),
                                        "currentpass"))) {

                    // The entered current password is compared, ignoring case, with the stored
                    // "currentpass" value; on failure no preference is changed.
                    showIncorrectPasswordDialog();

                } else {

                    // Change Password
                    AppPreferences.setValue(getApplicationContext(),
                            "currentpass", ""
                                    + newPassField.getText().toString());
                    AppPreferences.setValue(getApplicationContext(), "hintpass",
                            "" + hintField.getText().toString());
                    // Both preferences are written before this dialog shows. Example: current
                    // "1234" matching stored "1234", new and confirm "5678", hint "9" store "5678"
                    // as "currentpass" and "9" as "hintpass".
                    showPasswordChangedDialog();


                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        String currentLanguage = "";
        // When the saved "lang" value is not "0", a Locale is built from it, made the process
        // default and pushed into the base context's resources. This happens before setContentView
        // so the layout and later getString calls use that language; with "0" the device language
        // stays.
        if (!(AppPreferences.getValue(getApplicationContext(), "lang")
                .equalsIgnoreCase("0"))) {
            currentLanguage = AppPreferences
                    .getValue(getApplicationContext(), "lang");
            AppPreferences.setValue(getApplicationContext(), "lang",
                    currentLanguage);
            Locale locale = new Locale(currentLanguage);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext()
                    .getResources()
                    .updateConfiguration(
                            config,
                            getBaseContext().getResources()
                                    .getDisplayMetrics());
        }
        // Inflated after the locale change; every later findViewById depends on this layout.
        setContentView(R.layout.activity_changepass);
        // With "ads" not "true", loads the banner and creates, configures and starts loading the
        // interstitial; otherwise interstitialAd stays null.
        if (!(AppPreferences.getValue(getApplicationContext(), "ads")
                .equalsIgnoreCase("true"))) {
            AdView mAdView = (AdView) findViewById(R.id.banner_AdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            interstitialAd = new InterstitialAd(this);
            interstitialAd
                    .setAdUnitId(getResources().getString(R.string.fullbanner_ad_unit_id));
            // The ad listener is built with this activity and receives the interstitial's load
            // events.
            interstitialAd.setAdListener(new ChangePasswordAdListener(this));
            // Begin loading your interstitial.

            requestAd();
        }
        // initViews must come before setKeyListeners, since the listeners are attached to the
        // buttons it finds.
        initViews();
        setKeyListeners();
    }

    @Override
    protected void onStart() {
        // Set before super so the flag is already true while the rest of the start runs.
        isActive = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Cleared when the screen is no longer visible.
        isActive = false;
        super.onStop();
    }

}
