/*
 * Dialog button handler that closes the dialog and then finishes ChangePasswordActivity, so the
 * user leaves the password change screen.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ChangePasswordExitListener implements SweetAlertDialog.OnSweetClickListener {
	final ChangePasswordActivity changePasswordActivity;

	ChangePasswordExitListener(ChangePasswordActivity pChangePasswordActivity) {
		changePasswordActivity = pChangePasswordActivity;
	}

	@Override
	public void onClick(final SweetAlertDialog pSweetAlertDialog) {
		// The dialog is closed before finish() so it does not outlive its activity's window.
		pSweetAlertDialog.cancel();
		changePasswordActivity.finish();
	}
}
