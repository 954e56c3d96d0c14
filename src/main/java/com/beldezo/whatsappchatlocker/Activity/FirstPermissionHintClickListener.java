/*
 * Click handler on FirstPermission that shows a dialog with the stored password hint, read from
 * the "hintpass" preference. FirstPermissionHintDialogListener handles its single OK button.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

class FirstPermissionHintClickListener implements View.OnClickListener {
	final FirstPermission permission;

	FirstPermissionHintClickListener(FirstPermission permission) {
		this.permission = permission;
	}

	@Override
	public void onClick(View view) {
		// The hint is appended straight after the localized prefix, so any spacing has to come
		// from the string resource.
		new SweetAlertDialog(permission, SweetAlertDialog.SUCCESS_TYPE).setTitleText(permission.getString(R.string.password_hint))
				.setConfirmText(permission.getString(R.string.ok))
				.setContentText(permission.getString(R.string.password_hint_is) + AppPreferences.getValue(permission.getApplicationContext(), "hintpass"))
				.showCancelButton(false).setConfirmClickListener(new FirstPermissionHintDialogListener(this)).show();
	}
}
