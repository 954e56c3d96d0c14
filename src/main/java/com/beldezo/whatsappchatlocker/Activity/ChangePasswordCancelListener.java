/*
 * Dialog button handler tied to ChangePasswordActivity; a click cancels the dialog and leaves the
 * activity running, unlike ChangePasswordExitListener.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ChangePasswordCancelListener implements SweetAlertDialog.OnSweetClickListener {
	final ChangePasswordActivity changePasswordActivity;

	ChangePasswordCancelListener(ChangePasswordActivity pChangePasswordActivity) {
		changePasswordActivity = pChangePasswordActivity;
	}

	@Override
	public void onClick(SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
	}
}
