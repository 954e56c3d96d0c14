/*
 * Click handler for the protect action on HomeActivity. If homeActivity.isAccessibilityEnabled
 * reports false, a dialog leads to the system accessibility settings through
 * AccessibilitySettingsListener. Otherwise a dialog explains the redirect, and
 * OpenWhatsAppClickListener handles its OK button.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;

class HomeProtectClickListener implements View.OnClickListener {
	final HomeActivity homeActivity;

	HomeProtectClickListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		if (!homeActivity.isAccessibilityEnabled(homeActivity.getApplicationContext()))
			new SweetAlertDialog(homeActivity, SweetAlertDialog.SUCCESS_TYPE).setTitleText(homeActivity.getString(R.string.password_protection))
					.setConfirmText(homeActivity.getString(R.string.ok))
					.setContentText(homeActivity.getString(R.string.activate_accessibility)).showCancelButton(false)
					.setConfirmClickListener(new AccessibilitySettingsListener(this)).show();
		else
			new SweetAlertDialog(homeActivity, SweetAlertDialog.SUCCESS_TYPE).setTitleText(homeActivity.getString(R.string.protect_private_conversation))
					.setConfirmText(homeActivity.getString(R.string.ok))
					.setContentText(homeActivity.getString(R.string.whatsapp_redirect)).showCancelButton(false).setConfirmClickListener(new OpenWhatsAppClickListener(this))
					.show();
		// In both cases the floating menu is closed, animated, right after the dialog is shown.
		homeActivity.menu.close(true);
	}

}
