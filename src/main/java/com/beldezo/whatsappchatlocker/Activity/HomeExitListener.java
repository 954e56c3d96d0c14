/*
 * Exit handler that closes the dialog and finishes HomeActivity; finishAffinity then also finishes
 * the activities below it that share its task affinity.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class HomeExitListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeActivity homeActivity;

	HomeExitListener(HomeActivity pHomeActivity) {
		homeActivity = pHomeActivity;
	}
	
	@Override
	public void onClick(final SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.dismiss();
		homeActivity.finish();
		android.support.v4.app.ActivityCompat.finishAffinity(homeActivity);
	}
}
