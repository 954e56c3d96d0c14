package com.beldezo.whatsappchatlocker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beldezo.whatsappchatlocker.util.AppPreferences;

import java.util.regex.Pattern;

class HomeRemoveConfirmListener implements SweetAlertDialog.OnSweetClickListener {
	final HomeItemClickListener itemClickListener;
	final int position;

	HomeRemoveConfirmListener(HomeItemClickListener pItemClickListener, int pPosition) {
		itemClickListener = pItemClickListener;
		position = pPosition;
	}

	@Override
	public void onClick(SweetAlertDialog pSweetAlertDialog) {
		pSweetAlertDialog.cancel();
		// Every whole occurrence of name plus separator is removed, so a name stored twice
		// disappears entirely; a longer name that only ends with it stays.
		String names = AppPreferences.getValue(itemClickListener.homeActivity.getApplicationContext(), "name");
		// each protected name is stored followed by "------"
		names = names.replaceAll("(?<=^|------)" + Pattern.quote(itemClickListener.homeActivity.chatNames.get(position) + "------"), "");
		AppPreferences.setValue(itemClickListener.homeActivity.getApplicationContext(), "name", "" + names);
		// Rebuilds the list from the updated preference so positions match the remaining names.
		itemClickListener.homeActivity.refreshChatList();
	}
}
