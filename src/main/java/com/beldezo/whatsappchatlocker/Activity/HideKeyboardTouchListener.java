/*
 * Keeps the soft keyboard closed for a field on the PasswordPermission screen while still letting
 * that field handle the touch itself.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final PasswordPermission permission;

    HideKeyboardTouchListener(PasswordPermission permission) {
        this.permission = permission;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then the touch is still handled and consumed, only
        // without hiding the keyboard.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return true;
    }
}
