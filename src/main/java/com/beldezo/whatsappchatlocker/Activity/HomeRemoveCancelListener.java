/*
 * Cancel handler for the remove-protection dialog built by HomeItemClickListener; it closes the
 * dialog and leaves the stored chat names unchanged.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class HomeRemoveCancelListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeItemClickListener itemClickListener;

	HomeRemoveCancelListener(HomeItemClickListener pItemClickListener) {
		itemClickListener = pItemClickListener;
	}

	@Override
	public void onClick(SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
	}
}
