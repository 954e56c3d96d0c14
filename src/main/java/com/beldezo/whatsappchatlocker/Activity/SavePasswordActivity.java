/*
 * Lets the user set the lock password, a confirmation and a hint with one shared on-screen keypad.
 * Its digits and deletes go to whichever of the three fields currently has focus. The enter key
 * checks the fields in order and, when password and confirmation agree, stores them under
 * "currentpass" and "hintpass" in AppPreferences and opens HomeActivity. On creation the saved
 * language is applied; if none is chosen yet, a language dialog is shown instead of loading the
 * banner and interstitial ads. The static isActive flag tracks whether the activity is between
 * onStart and onStop.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SavePasswordActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener{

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
    /**
     * Created only in initViews when a language is set and ads are enabled; otherwise it stays
     * null.
     */
    InterstitialAd interstitialAd;
    private EditText passwordField,confirmPasswordField,hintField;
    private Button backButton;
    /**
     * Static, so other classes can read whether this screen is started: it is true on start and
     * false on stop. It also starts out true before the first onStart.
     */
    public static boolean isActive = true;
    boolean languageSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same locale switch as the lock screen: any stored code other than "0" becomes the
        // default locale and is applied to the base resources before the layout is inflated.
        if(!AppPreferences.getValue(getApplicationContext(),"lang").equalsIgnoreCase("0")) {
            String languageToLoad = AppPreferences.getValue(getApplicationContext(),"lang");

            AppPreferences.setValue(getApplicationContext(), "lang", languageToLoad);
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        }
        setContentView(R.layout.activity_savepass);
        initViews();
        setClickListeners();
    }
    @Override
    protected void onStart() {
        isActive = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        isActive = false;
        super.onStop();
    }

   /**
    * Focus decides the target in a fixed order: password, then confirmation, then hint. Existing
    * text is trimmed before the digit is appended. With no field focused, the digit is dropped.
    */
   private  void appendDigit (String newDigit) {

            if (passwordField.hasFocus()) {
                String currentText = passwordField.getText().toString().trim();
                passwordField.setText(currentText + newDigit);
            } else if (confirmPasswordField.hasFocus()) {
                String currentText = confirmPasswordField.getText().toString().trim();
                confirmPasswordField.setText(currentText + newDigit);
            } else if (hintField.hasFocus()) {
                String currentText = hintField.getText().toString().trim();
                hintField.setText(currentText + newDigit);
            }

    }

    /**
     * Requires interstitialAd to have been constructed first, as initViews does just before
     * calling this.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }
    private void initViews() {

        key1Button = (Button) findViewById(R.id.key1);
        key2Button = (Button) findViewById(R.id.key2);
        key3Button = (Button) findViewById(R.id.key3);
        key4Button = (Button) findViewById(R.id.key4);
        key5Button = (Button) findViewById(R.id.key5);
        key6Button = (Button) findViewById(R.id.key6);
        key7Button = (Button) findViewById(R.id.key7);
        key8Button = (Button) findViewById(R.id.key8);
        key9Button = (Button)findViewById(R.id.key9);
        key0Button = (Button) findViewById(R.id.key0);
        backButton = (Button) findViewById(R.id.key_back);
        enterButton = (Button) findViewById(R.id.key_enter);
        passwordField = (EditText) findViewById(R.id.et_pass);
        confirmPasswordField = (EditText)findViewById(R.id.et_confirmpass);
        hintField = (EditText) findViewById(R.id.et_hint);
        passwordField.setOnTouchListener(new SavePasswordKeyboardTouchListener(this));
        confirmPasswordField.setOnTouchListener(new SavePasswordConfirmTouchListener(this));

        // No language chosen yet: ask for one before showing ads
        if(AppPreferences.getValue(getApplicationContext(),"lang").equalsIgnoreCase("0")) {

            showLanguageDialog();
        }else{
            // Ads are skipped only when the "ads" preference equals "true", ignoring case.
            if(!AppPreferences.getValue(getApplicationContext(),"ads").equalsIgnoreCase("true")) {
            AdView mAdView = (AdView)findViewById(R.id.banner_AdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

                    interstitialAd = new InterstitialAd(this);
                    interstitialAd.setAdUnitId(getResources().getString(R.string.fullbanner_ad_unit_id));
                    interstitialAd.setAdListener(new SavePasswordAdListener(this));
                    loadInterstitialAd();
            }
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
     * Shown when password and confirmation differ; it offers only a confirm button, with no
     * cancel.
     */
    private void showPasswordMismatchDialog()
    {
        new SweetAlertDialog(SavePasswordActivity.this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.pass_mismatch))
                .setConfirmText(getString(R.string.ok))
                .setContentText(getString(R.string.enter_correct_confirm_password))
                .showCancelButton(false)
                .setConfirmClickListener(new SavePasswordDialogListener(this))
                .show();
    }
    private void showLanguageDialog() {

        // Touching outside does not dismiss the dialog, so it closes through its own controls.
        final Dialog lang_dialog = new Dialog(SavePasswordActivity.this);
        lang_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lang_dialog.setCanceledOnTouchOutside(false);
        lang_dialog.setContentView(R.layout.dailog_lang);
        lang_dialog.show();
        Button OK = (Button) (lang_dialog.findViewById(R.id.submit));
        final Spinner spinner = (Spinner) (lang_dialog.findViewById(R.id.spinner_lang));
        // Index 0 is a prompt string from resources, so the language names start at index 1. The
        // spinner and the dialog are both handed to the submit listener.
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.set_language));
        list.add("English");
        list.add("मराठी");
        list.add("हिंदी");
        list.add("Spanish");
        list.add("French");
        list.add("Italian");
        list.add("Japanese");
        list.add("Portuguese");
        list.add("Indonesian");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.simple_spinner_item_sensitivity,R.id.text1, list);

        spinner.setAdapter(dataAdapter);
        OK.setOnClickListener(new LanguageSelectClickListener(this,spinner,lang_dialog));

    }

    /**
     * Re-checks focus in the same order as onClick, so the trimmed text the caller read from the
     * focused field is shortened and written back to that same field. For example, a hint "ab"
     * becomes "a"; empty text is left unchanged.
     */
    public void deleteLastChar(String currentText) {
        if (passwordField.hasFocus()) {
        if (currentText.length() > 0) {
            String stringTrimmedByOneChar = currentText.substring(0, currentText.length() - 1);
            passwordField.setText(stringTrimmedByOneChar);
        }
        }else if(confirmPasswordField.hasFocus()) {
            if (currentText.length() > 0) {
                String stringTrimmedByOneChar = currentText.substring(0, currentText.length() - 1);
                confirmPasswordField.setText(stringTrimmedByOneChar);
            }
        }else if(hintField.hasFocus()) {

            if (currentText.length() > 0) {
                String stringTrimmedByOneChar = currentText.substring(0, currentText.length() - 1);
                hintField.setText(stringTrimmedByOneChar);
            }
        }
    }
    @Override
    public void onClick(View v) {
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
                // Reads the focused field's trimmed text, so deleteLastChar, which picks its
                // target by the same focus order, shortens the matching field.
                if (passwordField.hasFocus()) {
                    String currentText = passwordField.getText().toString().trim();
                    deleteLastChar(currentText);

                } else if (confirmPasswordField.hasFocus()) {
                    String currentText = confirmPasswordField.getText().toString().trim();
                    deleteLastChar(currentText);
                } else if (hintField.hasFocus()) {
                    String currentText = hintField.getText().toString().trim();
                    deleteLastChar(currentText);
                }
                break;
            case R.id.key0:
                appendDigit("0");
                break;
            case R.id.key_enter:
                // Checks stop at the first problem: empty password, empty confirmation, empty
                // hint, then mismatch. Each empty field gets focus and an error message.
                if (passwordField.getText().toString().equals("")) {
                    passwordField.requestFocus();
                    passwordField.setError(getString(R.string.please_enter_password));

                }else if (confirmPasswordField.getText().toString().equals("")) {
                    confirmPasswordField.requestFocus();
                    confirmPasswordField.setError(getString(R.string.please_enter_confirm_password));

                }else if (hintField.getText().toString().equals("")) {
                    hintField.requestFocus();
                    hintField.setError(getString(R.string.please_enter_hint_password));
                } else if(!passwordField.getText().toString().equalsIgnoreCase(confirmPasswordField.getText().toString())) {
                    showPasswordMismatchDialog();
                }else{
                    // Stores the untrimmed texts; "currentpass" is the value PasswordPermission
                    // compares the entered PIN against.
                    AppPreferences.setValue(getApplicationContext(),"currentpass",""+passwordField.getText().toString());
                    AppPreferences.setValue(getApplicationContext(),"hintpass",""+hintField.getText().toString());
                    // HomeActivity is started without finishing this screen, so this screen stays
                    // beneath it on the back stack.
                    startActivity(new Intent(getApplicationContext(),HomeActivity.class));
                }
                break;
        }
    }
}
