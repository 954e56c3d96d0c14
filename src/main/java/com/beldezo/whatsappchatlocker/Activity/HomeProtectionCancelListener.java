package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancels the protection dialog; HomeActivity state is not changed.
 */
class HomeProtectionCancelListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeActivity homeActivity;

	HomeProtectionCancelListener(HomeActivity pHomeActivity) {
		homeActivity = pHomeActivity;
	}

	@Override
	public void onClick(final SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
	}
}
