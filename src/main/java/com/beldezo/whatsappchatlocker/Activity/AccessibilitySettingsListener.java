/*
 * Button handler that closes the accessibility prompt and opens the system accessibility settings
 * from HomeProtectClickListener's activity. If starting that screen throws, it shows a dialog
 * asking the user to enable the setting by hand instead.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;

class AccessibilitySettingsListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeProtectClickListener protectClickListener;

	AccessibilitySettingsListener(HomeProtectClickListener protectClickListener) {
		this.protectClickListener = protectClickListener;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		// The prompt is cancelled first, so it is gone whether the settings launch succeeds or
		// fails.
		sweetAlertDialog.cancel();
		try {
			protectClickListener.homeActivity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
		} catch (Exception e) {
			new SweetAlertDialog(protectClickListener.homeActivity, SweetAlertDialog.SUCCESS_TYPE)
					.setTitleText(protectClickListener.homeActivity.getString(R.string.accessibility_setting))
					.setConfirmText(protectClickListener.homeActivity.getString(R.string.ok))
					.setContentText(protectClickListener.homeActivity.getString(R.string.manually_activate)).showCancelButton(false)
					.setConfirmClickListener(new AccessibilityManualCancelListener(this)).show();
		}
	}
}
