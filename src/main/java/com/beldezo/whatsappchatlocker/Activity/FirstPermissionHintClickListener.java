package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.prefs.AppPreferences;

/**
 * Shows the stored password hint in a dialog when clicked.
 */
class FirstPermissionHintClickListener implements View.OnClickListener {
	final FirstPermission permission;

	FirstPermissionHintClickListener(FirstPermission permission) {
		this.permission = permission;
	}

	@Override
	public void onClick(View view) {
		new SweetAlertDialog(permission, 2).a(permission.getString(R.string.password_hint))
				.d(permission.getString(R.string.ok))
				.b(permission.getString(R.string.password_hint_is) + AppPreferences.getValue(permission.getApplicationContext(), "hintpass"))
				.a(false).b(new FirstPermissionHintDialogListener(this)).show();
	}
}
