/*
 * Home menu handler that closes the menu with animation, then asks HomeActivity to show its
 * language dialog.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;

class LanguageNavClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    LanguageNavClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {

        homeActivity.menu.close(true);
        homeActivity.showLanguageDialog();
    }
}
