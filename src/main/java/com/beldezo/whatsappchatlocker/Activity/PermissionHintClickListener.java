/*
 * Click handler on the hint text of the PasswordPermission screen that opens a success dialog with
 * R.string.password_hint_is followed by the stored "hintpass" value, and one OK button handled by
 * PermissionHintDialogListener.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

class PermissionHintClickListener implements View.OnClickListener {
    final PasswordPermission permission;

    PermissionHintClickListener(PasswordPermission permission) {
        this.permission = permission;
    }

    @Override
    public void onClick(View view) {
        // The activity itself is passed as the dialog's context, since a dialog needs an activity
        // window to attach to.
        SweetAlertDialog dialog = new SweetAlertDialog(permission
                , SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(permission.getString(R.string.password_hint)).setConfirmText(permission.getString(R.string.ok)).setContentText(permission.getString(R.string.password_hint_is) + AppPreferences.getValue(permission.getApplicationContext(), "hintpass")).showCancelButton(false).setConfirmClickListener(new PermissionHintDialogListener(this)).show();

    }
}
