/*
 * Home menu handler that flips the "passstatus" preference between "0" and "1", relabels the
 * floating action button with the opposite action, reports the new state in a message dialog and
 * then closes the menu.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

class PasswordToggleClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;
    final FloatingActionButton passwordFab;

    PasswordToggleClickListener(HomeActivity homeActivity, FloatingActionButton passwordFab) {
        this.homeActivity = homeActivity;
        this.passwordFab = passwordFab;
    }

    @Override
    public void onClick(View v) {
        // A stored "0" becomes "1" and the button then offers R.string.active_password; any other
        // value, including "1", takes the else branch and is reset to "0".
        if (AppPreferences.getValue(homeActivity.getApplicationContext(), "passstatus").equalsIgnoreCase("0")) {
            passwordFab.setLabelText(homeActivity.getString(R.string.active_password));
            // The preference is written before the dialog is shown, so the new state is already
            // saved whether or not the user reads the message.
            AppPreferences.setValue(homeActivity.getApplicationContext(), "passstatus", "1");
            homeActivity.showMessageDialog(homeActivity.getString(R.string.password_deactivated), homeActivity.getString(R.string.password_deactivited_des));
        } else {
            passwordFab.setLabelText(homeActivity.getString(R.string.deactive_password));
            AppPreferences.setValue(homeActivity.getApplicationContext(), "passstatus", "0");
            homeActivity.showMessageDialog(homeActivity.getString(R.string.password_activated), homeActivity.getString(R.string.password_activated_des));
        }
        homeActivity.menu.close(true);
    }
}
