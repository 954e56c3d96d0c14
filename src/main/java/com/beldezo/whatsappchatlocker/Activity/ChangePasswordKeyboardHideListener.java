/*
 * Touch handler for ChangePasswordActivity views. The view handles the touch normally, and then
 * the soft keyboard is hidden, so touching the view closes the on-screen keyboard.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ChangePasswordKeyboardHideListener implements android.view.View.OnTouchListener {
	final ChangePasswordActivity changePasswordActivity;

	ChangePasswordKeyboardHideListener(ChangePasswordActivity pChangePasswordActivity) {
		changePasswordActivity = pChangePasswordActivity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// The event is passed on first because returning true below stops the view's own touch
		// handling from running.
		v.onTouchEvent(event);
		InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		if (inputMethodManager != null)
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

		// Returning true marks the event as consumed.
		return true;
	}

}
