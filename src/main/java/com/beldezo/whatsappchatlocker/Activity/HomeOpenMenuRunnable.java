package com.beldezo.whatsappchatlocker.Activity;

import com.github.clans.fab.FloatingActionMenu;

/**
 * Runnable that acts on the floating action menu it was given.
 */
class HomeOpenMenuRunnable implements Runnable {
	final HomeActivity homeActivity;
	final FloatingActionMenu menu;

	HomeOpenMenuRunnable(HomeActivity pHomeActivity, FloatingActionMenu pMenu) {
		homeActivity = pHomeActivity;
		menu = pMenu;
	}

	@Override
	public void run() {
		menu.showMenuButton(true);
	}
}
