/*
 * Gates WhatsApp behind a numeric PIN screen. Digits from an on-screen keypad build up the entry,
 * and the enter key compares it with the password stored under "currentpass" in AppPreferences. A
 * correct entry sets pass_check and closes the screen. Pausing without it, or pressing back,
 * finishes this activity and those below it sharing its affinity, then starts WhatsApp's launch
 * intent in a new task. The flags pass_check and onBackPress tell onPause which exit already
 * happened, so they must be set before finish is called. The saved language and ad preference are
 * applied while the screen is built.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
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

public class PasswordPermission extends Activity implements View.OnClickListener {

    private EditText passwordField;
    private Button key0Button;
    private Button key1Button;
    private Button key2Button;
    private Button key3Button;
    private Button key4Button;
    private Button key5Button;
    private Button key6Button;
    private Button key7Button;
    private Button key8Button;
    private Button key9Button;
    private Button enterButton;
    private Button backButton;
    /**
     * Set only after a correct password; while false, onPause treats any pause as leaving the lock
     * and sends the user to WhatsApp.
     */
    private boolean pass_check = false;
    /**
     * Set by onBackPressed before it launches WhatsApp itself, so the onPause that follows does
     * not launch it a second time.
     */
    private boolean onBackPress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are added before the layout is set, so the lock shows full screen,
        // dismisses the keyguard and appears while the device is locked.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onCreate(savedInstanceState);
        // A stored "lang" of "0" keeps the device locale. Any other value is used as a language
        // code: for example, "fr" makes new Locale("fr") the default and updates the base
        // resources before setContentView, so the layout inflates with those strings.
        if(!AppPreferences.getValue(getApplicationContext(),"lang").equalsIgnoreCase("0")) {
            String languageToLoad = AppPreferences.getValue(getApplicationContext(),"lang");

            AppPreferences.setValue(getApplicationContext(), "lang", languageToLoad);
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        setContentView(R.layout.activity_passwordpermission);
        initViews();
        setClickListeners();
    }

    // Swallow long presses of the search key
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A long press of the search key is consumed by returning true; every other key falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH && (event.getFlags() & KeyEvent.FLAG_LONG_PRESS)
                == KeyEvent.FLAG_LONG_PRESS) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // Leaving the screen without the right password closes it and restarts WhatsApp
    @Override
    protected void onPause() {
        Log.e("ON PAUSE","ON PAUSE"+pass_check);
        // Only an unverified exit that did not come from back reaches the relaunch. For example,
        // pressing home with an empty entry finishes the task and starts WhatsApp with CLEAR_TASK
        // and NEW_TASK, so it opens as a new task rather than resuming under the lock.
        if(pass_check == false) {
            if(onBackPress == false) {
                finish();
                android.support.v4.app.ActivityCompat.finishAffinity(this);
                Intent intent = getPackageManager().getLaunchIntentForPackage( "com.whatsapp" );
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK );
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity( intent );
            }
        }
        super.onPause();
    }

    private void initViews(){

        // The banner loads unless the "ads" preference equals "true", ignoring case.
        if(!AppPreferences.getValue(getApplicationContext(),"ads").equalsIgnoreCase("true")) {
            AdView mAdView = (AdView) findViewById(R.id.banner_AdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        key0Button = (Button) findViewById(R.id.key0);
        key1Button = (Button) findViewById(R.id.key1);
        key2Button = (Button) findViewById(R.id.key2);
        key3Button = (Button) findViewById(R.id.key3);
        key4Button = (Button) findViewById(R.id.key4);
        key5Button = (Button) findViewById(R.id.key5);
        key6Button = (Button) findViewById(R.id.key6);
        key7Button = (Button) findViewById(R.id.key7);
        key8Button = (Button) findViewById(R.id.key8);
        key9Button = (Button) findViewById(R.id.key9);
        backButton = (Button) findViewById(R.id.key_back);
        enterButton = (Button) findViewById(R.id.key_enter);
        passwordField = (EditText) findViewById(R.id.etpass1);
        passwordField.setOnTouchListener(new HideKeyboardTouchListener(this));
        TextView tv_hint = (TextView) findViewById(R.id.hint);
        tv_hint.setOnClickListener(new PermissionHintClickListener(this));

        if(AppPreferences.getValue(getApplicationContext(),"fingerstatus").equalsIgnoreCase("1")) {
        }


    }

    private void setClickListeners() {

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
     * Trims the current entry before appending, so "12" plus "3" gives "123".
     */
    private void appendDigit(String newDigit) {
            String currentText = passwordField.getText().toString().trim();
            passwordField.setText(currentText + newDigit);
    }
    /**
     * Does nothing on an empty string; otherwise drops the final character, so "123" becomes "12".
     * The caller passes the trimmed field text, and the result replaces the whole field.
     */
    public void deleteLastChar(String currentText) {
            if (currentText.length() > 0) {
                String stringTrimmedByOneChar = currentText.substring(0, currentText.length() - 1);
                passwordField.setText(stringTrimmedByOneChar);
            }
    }


    @Override
    public void onBackPressed() {
        // Raised before finish so the resulting onPause skips its own WhatsApp relaunch.
        onBackPress = true;
        Log.e("ONBACK","ON BACK");
        finish();
        android.support.v4.app.ActivityCompat.finishAffinity(this);
        Intent intent = getPackageManager().getLaunchIntentForPackage( "com.whatsapp" );
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity( intent );

              super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Digit keys append, key_back removes one character and key_enter validates; ids not
        // listed here are ignored.
        switch (v.getId()) {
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
                String currentIntegerString = passwordField.getText().toString().trim();
                deleteLastChar(currentIntegerString);
                break;
            case R.id.key0:
                appendDigit("0");
                break;
            case R.id.key_enter:
                // The empty check comes first, so a blank entry gets the "enter password" error
                // rather than the wrong-password one. The match against "currentpass" is exact and
                // case-sensitive.
                if (passwordField.getText().toString().equals("")) {
                    passwordField.requestFocus();
                    passwordField.setError(getString(R.string.please_enter_password));
                }else if(!passwordField.getText().toString().equals(AppPreferences.getValue(getApplicationContext(),"currentpass"))){
                    passwordField.requestFocus();
                    passwordField.setError(getString(R.string.please_enter_correct_password));
                }else {
                    // pass_check must be set before finish so the onPause triggered by closing
                    // does not relaunch WhatsApp.
                    pass_check = true;
                    finish();
                    android.support.v4.app.ActivityCompat.finishAffinity(this);
                }
                break;
        }
    }
}
