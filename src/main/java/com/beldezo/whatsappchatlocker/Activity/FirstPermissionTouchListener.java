/*
 * Touch handler for FirstPermission views that passes the touch to the view, hides the soft
 * keyboard, and reports the event as consumed.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FirstPermissionTouchListener implements android.view.View.OnTouchListener {
	final FirstPermission permission;

	FirstPermissionTouchListener(FirstPermission permission) {
		this.permission = permission;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// Without this call the view would lose its normal touch behaviour, because returning true
		// stops further dispatch.
		v.onTouchEvent(event);
		InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		return true;
	}
}
