/*
 * Confirm handler for the warning OpenWhatsAppClickListener shows when the app is missing;
 * pressing it just cancels that dialog.
 */
package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CancelDialogClickListener implements SweetAlertDialog.OnSweetClickListener {
    final OpenWhatsAppClickListener parent;

    CancelDialogClickListener(OpenWhatsAppClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
    }
}
