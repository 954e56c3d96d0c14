/*
 * Applies the language picked in the language dialog's spinner. The label is mapped to a language
 * code, saved under the "lang" preference, and set as the default locale and the base context's
 * configuration. The dialog then closes and a confirmation appears. Its OK button, handled by
 * LanguageChangeRestartListener, restarts HomeActivity so the screens load the new resources.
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

class HomeLanguageChangeListener implements View.OnClickListener {
	final HomeActivity homeActivity;
	final Spinner languageSpinner;
	final Dialog languageDialog;

	HomeLanguageChangeListener(HomeActivity pHomeActivity, Spinner pSpinner, Dialog pLanguageDialog) {
		homeActivity = pHomeActivity;
		languageSpinner = pSpinner;
		languageDialog = pLanguageDialog;
	}

	@Override
	public void onClick(View view) {
		// The placeholder entry is not a language. A short toast is shown and nothing changes.
		if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase(homeActivity.getString(R.string.set_language))) {
			Toast.makeText(homeActivity.getApplicationContext(), R.string.please_select_language, Toast.LENGTH_SHORT).show();
			return;
		}

		// A label that matches none of the cases below falls back to English.
		String languageCode = "en";

		// Labels are compared ignoring case; the Marathi and Hindi entries are matched by their
		// native-script names.
		if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("English")) {
			languageCode = "en";
		} else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("मराठी")) {
			languageCode = "mr";
		} else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("हिंदी")) {
			languageCode = "hi";
		} else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Spanish")) {
			languageCode = "es";
		} else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("French")) {
			languageCode = "fr";
		} else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Italian")) {
			languageCode = "it";
		} else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Japanese")) {
			languageCode = "ja";
		} else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Portuguese")) {
			languageCode = "pt";
		} else if (languageSpinner.getSelectedItem().toString().equalsIgnoreCase("Indonesian")) {
			// Indonesian uses "in", the legacy code that Java's Locale also uses for that
			// language.
			languageCode = "in";
		}
		AppPreferences.setValue(homeActivity.getApplicationContext(), "lang", languageCode);
		Locale locale = new Locale(languageCode);
		// Setting the default locale affects later locale-dependent formatting across the whole
		// process, not only this activity.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// updateConfiguration affects resources loaded afterwards; views already inflated keep
		// their old text until the activity is recreated.
		homeActivity.getBaseContext()
				.getResources()
				.updateConfiguration(config, homeActivity.getBaseContext().getResources().getDisplayMetrics());
		languageDialog.dismiss();
		new SweetAlertDialog(homeActivity, SweetAlertDialog.SUCCESS_TYPE).setTitleText(homeActivity.getString(R.string.lang)).setContentText(homeActivity.getString(R.string.lang_changed))
				.setConfirmText(homeActivity.getString(R.string.ok)).setConfirmClickListener(new LanguageChangeRestartListener(this)).show();
	}
}
