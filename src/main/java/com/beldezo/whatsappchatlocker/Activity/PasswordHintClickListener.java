/*
 * Home menu handler that closes the menu and shows a success-style dialog holding the stored
 * password hint.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

class PasswordHintClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    PasswordHintClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        homeActivity.menu.close(true);
        SweetAlertDialog pDialog = new SweetAlertDialog(homeActivity, SweetAlertDialog.SUCCESS_TYPE);
        // The "hintpass" preference is appended right after the localized prefix and shown as
        // stored; the single confirm button is wired to HintDialogClickListener, which only
        // cancels the dialog.
        pDialog.setTitleText(homeActivity.getString(R.string.password_hint)).setConfirmText(homeActivity.getString(R.string.ok))
                .setContentText(homeActivity.getString(R.string.password_hint_isnewline) + AppPreferences.getValue(homeActivity.getApplicationContext(), "hintpass")).showCancelButton(false).setConfirmClickListener(new HintDialogClickListener(this)).show();
    }
}
