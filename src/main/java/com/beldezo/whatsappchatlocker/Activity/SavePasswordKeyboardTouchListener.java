/*
 * Touch handler for a save-password field that passes the touch to the field, closes the soft
 * keyboard and consumes the event.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SavePasswordKeyboardTouchListener implements View.OnTouchListener {
    final SavePasswordActivity savePasswordActivity;

    SavePasswordKeyboardTouchListener(SavePasswordActivity savePasswordActivity) {
        this.savePasswordActivity = savePasswordActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Calling onTouchEvent here is what lets the field still react, since the true returned
        // below keeps the event from reaching it otherwise.
        v.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return true;
    }
}
