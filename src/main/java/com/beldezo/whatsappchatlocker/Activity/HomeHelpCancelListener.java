package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancels the accessibility help dialog; HomeActivity state is not changed.
 */
class HomeHelpCancelListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeActivity homeActivity;

	HomeHelpCancelListener(HomeActivity pHomeActivity) {
		homeActivity = pHomeActivity;
	}

	@Override
	public void onClick(final SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
	}
}
