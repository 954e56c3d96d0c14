/*
 * Confirm handler for the password-hint dialog opened by PasswordHintClickListener; pressing OK
 * cancels that dialog and does nothing else.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class HintDialogClickListener implements SweetAlertDialog.OnSweetClickListener {
    final PasswordHintClickListener parent;

    HintDialogClickListener(PasswordHintClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
    }
}
