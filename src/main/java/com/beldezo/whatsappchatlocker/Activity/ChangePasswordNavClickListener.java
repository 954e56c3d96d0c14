package com.beldezo.whatsappchatlocker.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Menu item that opens ChangePasswordActivity after the same menu.close(true) call that the other home
 * menu listeners make.
 */
class ChangePasswordNavClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    ChangePasswordNavClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {

        homeActivity.menu.close(true);
        Intent intent = new Intent(homeActivity.getApplicationContext(), ChangePasswordActivity.class);
        homeActivity.startActivity(intent);
    }
}
