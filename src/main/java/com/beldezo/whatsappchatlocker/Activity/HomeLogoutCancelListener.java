package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancels the logout dialog; HomeActivity and stored preferences stay unchanged.
 */
class HomeLogoutCancelListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeActivity homeActivity;

	HomeLogoutCancelListener(HomeActivity pHomeActivity) {
		homeActivity = pHomeActivity;
	}

	@Override
	public void onClick(final SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
	}
}
