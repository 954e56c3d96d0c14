/*
 * Second touch handler for ChangePasswordActivity that behaves like
 * ChangePasswordKeyboardHideListener: the view processes the touch itself, then the soft keyboard
 * is hidden from the view's window.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ChangePasswordTouchListener implements android.view.View.OnTouchListener {
	final ChangePasswordActivity changePasswordActivity;

	ChangePasswordTouchListener(ChangePasswordActivity pChangePasswordActivity) {
		changePasswordActivity = pChangePasswordActivity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		v.onTouchEvent(event);
		final InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		// getSystemService can return null; in that case the keyboard is left alone.
		if (inputMethodManager != null)
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		return true;
	}
}
