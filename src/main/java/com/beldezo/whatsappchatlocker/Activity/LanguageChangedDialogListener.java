/*
 * Confirm handler for the language-changed dialog: it dismisses the dialog, finishes the
 * save-password screen and every activity in its affinity, then starts SavePasswordActivity again
 * so its layouts are inflated under the newly set locale.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

class LanguageChangedDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final LanguageSelectClickListener parent;

    LanguageChangedDialogListener(LanguageSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        parent.savePasswordActivity.finish();
        android.support.v4.app.ActivityCompat.finishAffinity(parent.savePasswordActivity);
        parent.savePasswordActivity.startActivity(new Intent(parent.savePasswordActivity.getApplicationContext() , SavePasswordActivity.class));
    }
}
