/*
 * Dialog button handler for HomeActivity that dismisses the dialog and does nothing else.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class HomeDismissListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeActivity homeActivity;

	HomeDismissListener(HomeActivity pHomeActivity) {
		homeActivity = pHomeActivity;
	}

	@Override
	public void onClick(final SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.dismiss();
	}
}
