/*
 * Button handler for the fallback dialog that AccessibilitySettingsListener shows when the
 * accessibility settings screen cannot be opened; a click just cancels that dialog.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class AccessibilityManualCancelListener implements SweetAlertDialog.OnSweetClickListener {
	final AccessibilitySettingsListener accessibilityListener;

	AccessibilityManualCancelListener(AccessibilitySettingsListener accessibilityListener) {
		this.accessibilityListener = accessibilityListener;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		sweetAlertDialog.cancel();
	}
}
