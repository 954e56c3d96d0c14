/*
 * Confirm handler for a dialog opened from HomeProtectClickListener. If the WhatsApp package is
 * installed it cancels the dialog, launches that app and sets HomeActivity.isDialogShown;
 * otherwise it shows a warning whose only button closes it.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;

class OpenWhatsAppClickListener implements SweetAlertDialog.OnSweetClickListener {
    final HomeProtectClickListener holder;

    OpenWhatsAppClickListener(HomeProtectClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        if (HomeActivity.isPackageInstalled(holder.homeActivity, "com.whatsapp")) {
            sweetAlertDialog.cancel();
            Intent intent = holder.homeActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            // CLEAR_TASK together with NEW_TASK starts the app in its own task and clears any
            // activities that task already held.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            holder.homeActivity.startActivity(intent);
            HomeActivity.isDialogShown = true;
        } else {
            SweetAlertDialog pDialog = new SweetAlertDialog(holder.homeActivity, SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText(holder.homeActivity.getString(R.string.app_not_install)).setConfirmText(holder.homeActivity.getString(R.string.ok)).setContentText(holder.homeActivity.getString(R.string.app_not_install_ondevice)).showCancelButton(false).setConfirmClickListener(new CancelDialogClickListener(this)).show();
        }
    }
}
