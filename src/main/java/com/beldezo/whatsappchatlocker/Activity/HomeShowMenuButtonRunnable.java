package com.beldezo.whatsappchatlocker.Activity;

import com.github.clans.fab.FloatingActionMenu;

/**
 * Runnable that shows the button of the floating action menu it was given.
 */
class HomeShowMenuButtonRunnable implements Runnable {
	final HomeActivity homeActivity;
	final FloatingActionMenu menu;

	HomeShowMenuButtonRunnable(HomeActivity pHomeActivity, FloatingActionMenu pMenu) {
		homeActivity = pHomeActivity;
		menu = pMenu;
	}

	@Override
	public void run() {
		menu.showMenuButton(true);
	}
}
