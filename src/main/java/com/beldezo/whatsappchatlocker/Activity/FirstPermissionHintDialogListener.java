/*
 * OK handler for the password hint dialog opened by FirstPermissionHintClickListener; a click
 * cancels the dialog and changes no stored values.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FirstPermissionHintDialogListener implements SweetAlertDialog.OnSweetClickListener {
	final FirstPermissionHintClickListener hintClickListener;

	FirstPermissionHintDialogListener(FirstPermissionHintClickListener pFirstPermission) {
		hintClickListener = pFirstPermission;
	}

	@Override
	public void onClick(SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
	}
}
