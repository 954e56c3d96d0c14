/*
 * Click handler on the hint text of SettingPermission that opens a success dialog with
 * R.string.password_hint_isnewline followed by the stored "hintpass" value.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

class SettingPasswordHintClickListener implements View.OnClickListener {
    final SettingPermission permission;

    SettingPasswordHintClickListener(SettingPermission permission) {
        this.permission = permission;
    }

    @Override
    public void onClick(View view) {
        SweetAlertDialog dialog = new SweetAlertDialog(permission
                , SweetAlertDialog.SUCCESS_TYPE);
        // The dialog shows only a confirm button, handled by SettingPasswordHintDialogListener,
        // which cancels it.
        dialog.setTitleText(permission.getString(R.string.password_hint)).setConfirmText(permission.getString(R.string.ok)).setContentText(permission.getString(R.string.password_hint_isnewline) + AppPreferences.getValue(permission.getApplicationContext(), "hintpass")).showCancelButton(false).setConfirmClickListener(new SettingPasswordHintDialogListener(this)).show();

    }
}
