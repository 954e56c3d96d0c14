/*
 * Handles a tap on a protected chat in HomeActivity's list by asking whether to remove that chat's
 * password protection. The confirm button goes to HomeRemoveConfirmListener with the tapped
 * position, and the cancel button goes to HomeRemoveCancelListener.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;

class HomeItemClickListener implements AdapterView.OnItemClickListener {

	final HomeActivity homeActivity;

	HomeItemClickListener(HomeActivity pHomeActivity) {
		homeActivity = pHomeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new SweetAlertDialog(homeActivity, SweetAlertDialog.SUCCESS_TYPE)
				.setTitleText(homeActivity.getString(R.string.password_protection_remove))
				.setConfirmText(homeActivity.getString(R.string.ok))
				.setContentText(homeActivity.getString(R.string.remove_password_protection) + homeActivity.chatNames.get(position) + homeActivity.getString(R.string.conversations))
				.showCancelButton(true).setCancelText(homeActivity.getString(R.string.cancel)).setCancelClickListener(new HomeRemoveCancelListener(this))
				.setConfirmClickListener(new HomeRemoveConfirmListener(this, position)).show();
	}
}
