/*
 * Dialog button handler tied to ChangePasswordActivity; a click only cancels the dialog, so the
 * activity and its fields stay as they were.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ChangePasswordDismissListener implements SweetAlertDialog.OnSweetClickListener {
	final ChangePasswordActivity changePasswordActivity;

	ChangePasswordDismissListener(ChangePasswordActivity pChangePasswordActivity) {
		changePasswordActivity = pChangePasswordActivity;
	}

	@Override
	public void onClick(final SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
	}
}
