/*
 * Keeps the soft keyboard hidden for the PIN field of SettingPermission, whose digits come from
 * its on-screen key buttons.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SettingKeyboardTouchListener implements View.OnTouchListener {

    final SettingPermission permission;

    SettingKeyboardTouchListener(SettingPermission permission) {
        this.permission = permission;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // With no InputMethodManager available the keyboard is left as is, but the event is still
        // consumed.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return true;
    }
}
