/*
 * Dialog button handler for FirstPermission that empties its password field and closes the dialog,
 * so the user can type the password again.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FirstPermissionClearTextListener implements SweetAlertDialog.OnSweetClickListener {
	final FirstPermission firstPermission;

	FirstPermissionClearTextListener(FirstPermission pFirstPermission) {
		firstPermission = pFirstPermission;
	}

	@Override
	public void onClick(SweetAlertDialog pSweetAlertDialog) {
		firstPermission.passwordField.setText("");
		pSweetAlertDialog.cancel();
	}
}
