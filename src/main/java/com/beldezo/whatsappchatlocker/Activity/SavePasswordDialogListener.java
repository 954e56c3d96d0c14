/*
 * Confirm handler for a SweetAlertDialog on the save-password screen; pressing it cancels the
 * dialog and leaves the activity as it was.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class SavePasswordDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final SavePasswordActivity savePasswordActivity;

    SavePasswordDialogListener(SavePasswordActivity savePasswordActivity) {
        this.savePasswordActivity = savePasswordActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
    }
}
