/*
 * Handles the confirm button of the language dialog on the save-password screen. It maps the
 * spinner's visible label to a language code, stores it in the "lang" preference, and applies it
 * as the default locale and as the base context's resource configuration. It then closes the
 * picker and opens a success dialog whose confirm handler, LanguageChangedDialogListener, restarts
 * the screen so the new strings appear.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

import java.util.Locale;

class LanguageSelectClickListener implements View.OnClickListener {

    final SavePasswordActivity savePasswordActivity;
    final Spinner languageSpinner;
    final Dialog languageDialog;

    LanguageSelectClickListener(SavePasswordActivity savePasswordActivity, Spinner languageSpinner, Dialog languageDialog) {
        this.savePasswordActivity = savePasswordActivity;
        this.languageSpinner = languageSpinner;
        this.languageDialog = languageDialog;
    }

    @Override
    public void onClick(View v) {
        // The placeholder entry equal to R.string.set_language is rejected with a toast, and the
        // dialog stays open for another choice.
        if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase(savePasswordActivity.getString(R.string.set_language))) {
            Toast.makeText(savePasswordActivity.getApplicationContext(), R.string.please_select_language, Toast.LENGTH_SHORT).show();
        } else {
            // Labels are compared without regard to case; any label not listed below, for example
            // "German", falls through and keeps the default "en".
            String languageToLoad = "en";
            if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("English")) {
                languageToLoad = "en";
            } else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("मराठी")) {
                languageToLoad = "mr";
            } else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("हिंदी")) {
                languageToLoad = "hi";
            } else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Spanish")) {
                languageToLoad = "es";
            } else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("French")) {
                languageToLoad = "fr";
            } else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Italian")) {
                languageToLoad = "it";
            } else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Japanese")) {
                languageToLoad = "ja";
            } else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Portuguese")) {
                languageToLoad = "pt";
            } else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Indonesian")) {
                // Indonesian is stored as "in", the language code form that java.util.Locale uses
                // for it.
                languageToLoad = "in";
            }

            // The code is saved before it is applied, so screens that read "lang" in onCreate,
            // such as SplashActivity and SettingPermission, set the same locale on later launches.
            AppPreferences.setValue(savePasswordActivity.getApplicationContext(), "lang", languageToLoad);
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            // Only the base context's resources receive the new locale; views already inflated
            // keep their old text, which is why the confirm handler restarts the screen.
            Configuration config = new Configuration();
            config.locale = locale;
            savePasswordActivity.getBaseContext().getResources().updateConfiguration(config,
                    savePasswordActivity.getBaseContext().getResources().getDisplayMetrics());
            // The picker is dismissed before the success dialog appears, and the restart happens
            // only once the user confirms that dialog.
            languageDialog.dismiss();

            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(savePasswordActivity, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText(savePasswordActivity.getString(R.string.lang)).setContentText(savePasswordActivity.getString(R.string.lang_changed)).setConfirmText(savePasswordActivity.getString(R.string.ok)).setConfirmClickListener(new LanguageChangedDialogListener(this)).show();

        }

    }
}
