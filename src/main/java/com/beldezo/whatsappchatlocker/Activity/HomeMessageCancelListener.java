package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancels the password status dialog; HomeActivity and stored preferences stay unchanged.
 */
class HomeMessageCancelListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeActivity homeActivity;

	HomeMessageCancelListener(HomeActivity pHomeActivity) {
		homeActivity = pHomeActivity;
	}

	@Override
	public void onClick(final SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
	}
}
