/*
 * Full-screen PIN prompt that can appear over the lock screen. Digits from its own key buttons are
 * built up in passwordField, and enter compares the text with the "currentpass" preference,
 * finishing this activity and its whole affinity on a match. Back instead starts the default HOME
 * activity, finishes the affinity and opens the system Settings screen. onCreate applies the saved
 * "lang" locale before setContentView, and initViews must run before bindKeyListeners because the
 * latter uses the button fields the former fills.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

import java.util.Locale;

public class SettingPermission extends Activity implements View.OnClickListener {

    private Button enterButton;
    private Button key1Button;
    private Button key2Button;
    private Button key3Button;
    private Button key4Button;
    private Button key5Button;
    private Button key6Button;
    private Button key7Button;
    private Button key8Button;
    private Button key9Button;
    private Button key0Button;
    private Button backButton;

    /**
     * Static, so the launcher found by the most recent openDefaultLauncher call is kept across
     * instances and overwritten on each call.
     */
    private static ActivityInfo homeLauncherInfo;

    private EditText passwordField;

    /**
     * Looks up every key button and the PIN field, loads the banner ad unless "ads" is "true", and
     * attaches the keyboard-hiding and hint listeners.
     */
    private void initViews() {
        // The banner is requested only when the "ads" preference differs from "true" ignoring
        // case.
        if (!AppPreferences.getValue(getApplicationContext(), "ads").equalsIgnoreCase("true")) {
            AdView adView = (AdView) findViewById(R.id.banner_AdView);
            adView.loadAd(new AdRequest.Builder().build());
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
        // The touch listener hides the soft keyboard on every tap, so digits normally arrive
        // through the keypad buttons.
        passwordField.setOnTouchListener(new SettingKeyboardTouchListener(this));
        TextView hint = (TextView) findViewById(R.id.hint);
        hint.setOnClickListener(new SettingPasswordHintClickListener(this));

        if (AppPreferences.getValue(getApplicationContext(), "fingerstatus").equalsIgnoreCase("1")) {

        }

    }

    // Starts the first activity that answers the HOME intent.
    public static void openDefaultLauncher(Context context) {

        PackageManager packageManager = context.getPackageManager();
        Intent homeIntent = new Intent("android.intent.action.MAIN");
        homeIntent.addCategory("android.intent.category.HOME");
        // At least one HOME activity must resolve, since get(0) throws IndexOutOfBoundsException
        // on an empty list; with several, the order PackageManager returns decides which one
        // starts.
        ResolveInfo launcher = packageManager.queryIntentActivities(homeIntent, 0).get(0);
        Log.d("Test", "New Launcher Found: " + launcher.activityInfo.packageName);
        // The component is built from the resolved activity's package and class name, so the
        // intent below targets that activity explicitly.
        homeLauncherInfo = launcher.activityInfo;

        ComponentName cn = new ComponentName(homeLauncherInfo.applicationInfo.packageName, homeLauncherInfo.name);

        Intent intent = new Intent();
        intent.setComponent(cn);
        // NEW_TASK is needed because callers such as onBackPressed pass the application context,
        // which cannot start an activity without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void bindKeyListeners() {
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
     * The current text is trimmed before the digit is added, so "12" plus "3" becomes "123" with
     * the whole text replaced.
     */
    private void appendDigit(String digit) {
        String currentPin = passwordField.getText().toString().trim();
        passwordField.setText(currentPin + digit);
    }

    /**
     * Drops the last character of the given text, so "123" becomes "12"; an empty string leaves
     * the field unchanged.
     */
    public void removeLastDigit(String currentPin) {
        if (currentPin.length() > 0) {
            String pinWithoutLast = currentPin.substring(0, currentPin.length() - 1);
            passwordField.setText(pinWithoutLast);
        }
    }

    /**
     * Back never returns to the previous screen: the HOME activity is started, this activity and
     * its affinity are finished, and the system Settings screen is started last.
     */
    @Override
    public void onBackPressed() {
        openDefaultLauncher(getApplicationContext());
        finish();
        android.support.v4.app.ActivityCompat.finishAffinity(this);
        startActivity(new Intent(Settings.ACTION_SETTINGS));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Digit keys append, key_back removes the last character of the trimmed text, and
        // key_enter checks the PIN; any other id is ignored.
        int pressedKeyId = v.getId();
        switch (pressedKeyId) {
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
                removeLastDigit(passwordField.getText().toString().trim());
                break;
            case R.id.key0:
                appendDigit("0");
                break;
            case R.id.key_enter:
                if (passwordField.getText().toString().equals("")) {
                    passwordField.requestFocus();
                    passwordField.setError(getString(R.string.please_enter_password));
                } else {
                    // The untrimmed text must equal the stored "currentpass" exactly, case
                    // included; on a mismatch the error is shown and the typed digits stay in the
                    // field.
                    if (passwordField.getText().toString().equals(AppPreferences.getValue(getApplicationContext(), "currentpass"))) {
                        finish();
                        android.support.v4.app.ActivityCompat.finishAffinity(this);
                    } else {
                        passwordField.requestFocus();
                        passwordField.setError(getString(R.string.please_enter_correct_password));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window flags are added before super.onCreate and setContentView; together they
        // make the prompt cover the full screen and appear above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        super.onCreate(savedInstanceState);
        // A stored "lang" of "0" keeps the device locale; any other code is set as default and
        // pushed into the base resources before the layout is inflated.
        if (!AppPreferences.getValue(getApplicationContext(), "lang").equalsIgnoreCase("0")) {
            String languageToLoad = AppPreferences.getValue(getApplicationContext(), "lang");
            AppPreferences.setValue(getApplicationContext(), "lang", languageToLoad);

            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
        // setContentView must come before initViews, whose findViewById calls need the inflated
        // layout, and initViews before bindKeyListeners, which would otherwise meet null button
        // fields.
        setContentView(R.layout.activity_passwordpermission);
        initViews();
        bindKeyListeners();
    }

    // Swallows a long press on the search key.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The masked flags equal FLAG_LONG_PRESS only when that bit is set, so a plain search
        // press and all other keys reach super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_SEARCH && (event.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
