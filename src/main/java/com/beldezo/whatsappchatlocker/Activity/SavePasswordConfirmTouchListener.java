package com.beldezo.whatsappchatlocker.Activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Same behaviour as SavePasswordKeyboardTouchListener, for the confirm field on the same screen: the
 * field handles the touch, the keyboard is hidden, and the event is consumed.
 */
class SavePasswordConfirmTouchListener implements View.OnTouchListener {
    final SavePasswordActivity savePasswordActivity;

    SavePasswordConfirmTouchListener(SavePasswordActivity savePasswordActivity) {
        this.savePasswordActivity = savePasswordActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return true;
    }
}
