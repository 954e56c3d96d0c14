/*
 * Click handler for a home menu entry: it closes the floating menu, then shows the accessibility
 * help of its HomeActivity.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.view.View;

/**
 * Menu item that hands off to HomeActivity.showAccessibilityHelp.
 */
class AccessibilityHelpClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    AccessibilityHelpClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {

        // Close the menu with animation before the help dialog opens.
        homeActivity.menu.close(true);
        homeActivity.showAccessibilityHelp();
    }
}
