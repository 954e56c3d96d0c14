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
		sweetAlertDialog.cancel();
		// No activity may handle the settings intent on some devices; ActivityNotFoundException is
		// caught here. The user is then asked to enable accessibility manually.
		try {
			protectClickListener.homeActivity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
		} catch (Exception e) {
			new SweetAlertDialog(protectClickListener.homeActivity, 2)
					.a(protectClickListener.homeActivity.getString(R.string.accessibility_setting))
					.d(protectClickListener.homeActivity.getString(R.string.ok))
					.b(protectClickListener.homeActivity.getString(R.string.manually_activate)).a(false)
					.b(new AccessibilityManualCancelListener(this)).show();
		}
	}
}
