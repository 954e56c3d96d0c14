/*
 * OK handler for the language-changed dialog. It dismisses the dialog, finishes HomeActivity and
 * the activities below it in its affinity, then starts a new HomeActivity so the new locale's
 * resources are loaded.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

class LanguageChangeRestartListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeLanguageChangeListener languageChangeListener;

	LanguageChangeRestartListener(HomeLanguageChangeListener pLanguageChangeListener) {
		languageChangeListener = pLanguageChangeListener;
	}

	@Override
	public void onClick(final SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.dismiss();
		languageChangeListener.homeActivity.finish();
		android.support.v4.app.ActivityCompat.finishAffinity(languageChangeListener.homeActivity);
		languageChangeListener.homeActivity.startActivity(new Intent(languageChangeListener.homeActivity.getApplicationContext(),
				HomeActivity.class));
	}
}
