/*
 * Gates entry to the home screen behind the stored password, typed on an on-screen digit keypad.
 * onCreate adds window flags so the screen can appear over the lock screen, applies the saved
 * language, inflates the layout, then wires the keypad, in that order. Key presses append to or
 * trim passwordField through onClick. The enter key compares the text with the "currentpass"
 * preference and either closes this task's activities and opens HomeActivity or shows an error
 * dialog. Back closes the task, and a long press of the search key is consumed.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Password screen that has to be passed before the home screen opens
 *
 */
public class FirstPermission extends Activity implements View.OnClickListener {

    private Button key1Button, key2Button, key3Button, key4Button, key5Button,
            key6Button, key7Button, key8Button, key9Button, key0Button;
    private Button enterButton, backButton;

    /**
     * The single field the keypad writes to and enter reads from.
     */
    EditText passwordField;

    private void initViews() {

        // The banner loads only when the "ads" preference is not "true", ignoring case.
        if (!(AppPreferences.getValue(getApplicationContext(), "ads")
                .equalsIgnoreCase("true"))) {
            AdView mAdView = (AdView) findViewById(R.id.banner_AdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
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
        passwordField = (EditText) findViewById(R.id.etpass1);
        // The field's touch handling and the hint text's click each go to a listener class built
        // with this activity.
        passwordField.setOnTouchListener(new FirstPermissionTouchListener(this));
        TextView tv_forgotpass = (TextView) findViewById(R.id.hint);
        tv_forgotpass.setOnClickListener(new FirstPermissionHintClickListener(this));

        // The fingerprint setting is read but nothing is done with it here
        if (AppPreferences.getValue(getApplicationContext(), "fingerstatus")
                .equalsIgnoreCase("1")) {
        }

    }


    /**
     * Every key routes to onClick; this must run after initViews so the buttons exist.
     */
    private void setKeyListeners() {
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

    private void appendDigit(String digit) {

        // Appends to the trimmed current text; example: "45" plus "6" gives "456".
        String enteredPasscode = passwordField.getText()
                .toString().trim();
        String updatedPassCode = enteredPasscode + digit;
        passwordField.setText(updatedPassCode);
    }

    public void deleteDigit(String enteredPasscode) {
        // Drops the last character of the given text and writes it to passwordField; empty text is
        // left as is. Example: "456" gives "45".
        if (enteredPasscode.length() > 0) {
            String updatedPassCode = enteredPasscode.substring(0,
                    enteredPasscode.length() - 1);
            passwordField.setText(updatedPassCode);
        }

    }

    @Override
    public void onBackPressed() {

        // finish followed by finishAffinity closes this activity and the activities below it in
        // the task that share its affinity, so back leaves the app rather than returning to an
        // earlier screen.
        finish();
        android.support.v4.app.ActivityCompat.finishAffinity(this);
        super.onBackPressed();

    }

    /*
     * Passcode Check
     */
    @Override
    public void onClick(View v) {

        // Dispatch on the pressed key's id; digit keys append, back deletes, enter checks the
        // password.
        int viewID = v.getId();
        switch (viewID) {
            case R.id.key1:
                appendDigit("1");
                break;
            case R.id.key2:
                appendDigit("2");
                break;
            case R.id.key3:
                appendDigit("3");
                break;
            case R.id.key4:
                appendDigit("4");
                break;
            case R.id.key5:
                appendDigit("5");
                break;
            case R.id.key6:
                appendDigit("6");
                break;
            case R.id.key7:
                appendDigit("7");
                break;
            case R.id.key8:
                appendDigit("8");
                break;
            case R.id.key9:
                appendDigit("9");
                break;
            case R.id.key_back:
                String enteredPasscode = passwordField.getText().toString()
                        .trim();
                deleteDigit(enteredPasscode);
                break;

            case R.id.key0:
                appendDigit("0");
                break;

            case R.id.key_enter:
                // Empty input only gets an error on the field; no comparison with the stored
                // password happens.
                if (passwordField.getText().toString().equals("")) {
                    passwordField.requestFocus();
                    passwordField.setError(getString(R.string.please_enter_password));
                } else {
                    String enteredPassword = passwordField.getText().toString();
                    // Exact, case-sensitive comparison of the untrimmed text with the stored
                    // "currentpass" value.
                    if (enteredPassword
                            .equals(AppPreferences.getValue(
                                    getApplicationContext(), "currentpass"))) {
                        // Correct password: open the home screen
                        finish();
                        // This screen and the activities below it are closed before HomeActivity
                        // starts, so back from the home screen does not come here.
                        android.support.v4.app.ActivityCompat.finishAffinity(this);
                        startActivity(new Intent(
                                getApplicationContext(),
                                HomeActivity.class));

                    } else {
                        // Wrong password: error dialog whose confirm button is handled by
                        // FirstPermissionClearTextListener.
                        SweetAlertDialog pDialog = new SweetAlertDialog(
                                FirstPermission.this,
                                SweetAlertDialog.ERROR_TYPE);
                        pDialog.setTitleText(getString(R.string.incorrect_password));
                        pDialog.setConfirmText(getString(R.string.ok));
                        pDialog.setContentText(getString(R.string.please_enter_correct_confirm_password));
                        pDialog.showCancelButton(false);
                        pDialog.setConfirmClickListener(new FirstPermissionClearTextListener(this));
                        pDialog.show();

                    }
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();

        // Window flags are added before super.onCreate and setContentView so they apply when the
        // window first shows; fullscreen hides the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Asks the system to dismiss a non-secure keyguard while this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // show this window on top of the lock screen
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        super.onCreate(savedInstanceState);
        String currentLanguage = "";
        // When the saved "lang" value is not "0", that language is set as the default locale and
        // applied to the base context's resources before the layout is inflated; "0" keeps the
        // device language.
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
        // Inflated after the locale change; initViews then setKeyListeners must follow in that
        // order.
        setContentView(R.layout.activity_passwordpermission);
        initViews();
        setKeyListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A long press of the search key is consumed by returning true; every other key goes to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_SEARCH)
                && ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * These hooks only delegate to super; unlike the other screens, no isActive flag is kept here.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
