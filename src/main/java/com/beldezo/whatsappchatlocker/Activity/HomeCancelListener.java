/*
 * Dialog button handler for HomeActivity that only cancels the dialog, leaving the activity and
 * preferences untouched.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class HomeCancelListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeActivity homeActivity;

	HomeCancelListener(HomeActivity pHomeActivity) {
		homeActivity = pHomeActivity;
	}

	@Override
	public void onClick(SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
	}
}
