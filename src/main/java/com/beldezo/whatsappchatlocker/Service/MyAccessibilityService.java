package com.beldezo.whatsappchatlocker.Service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.beldezo.whatsappchatlocker.Activity.HomeActivity;
import com.beldezo.whatsappchatlocker.Activity.PasswordPermission;
import com.beldezo.whatsappchatlocker.Activity.SettingPermission;
import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

import java.util.Arrays;

/**
 * Watches com.whatsapp and system Settings. A click on a chat in com.whatsapp either stores that
 * chat as locked (when the user was sent there from HomeActivity) or, for a locked chat, brings up
 * PasswordPermission; Settings showing this app brings up SettingPermission.
 */
public class MyAccessibilityService extends AccessibilityService {

    private static final String SEPARATOR = "------";

    /** Package of the window shown before the current one. */
    private String previousWindowPackage = "";

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String packageName = String.valueOf(event.getPackageName());
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            if (packageName.equals("com.whatsapp") && !event.getText().isEmpty()) {
                onChatOpened(event.getText().get(0).toString());
            }
        } else if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            if (packageName.equals("com.android.settings") && isPasswordActive()
                    && !previousWindowPackage.equals(getPackageName())
                    && event.getText().toString().contains(getString(R.string.app_name))) {
                startNewTask(SettingPermission.class);
            }
            previousWindowPackage = packageName;
        }
    }

    private void onChatOpened(String chatName) {
        String names = AppPreferences.getValue(this, "name");
        if (HomeActivity.isDialogShown) {
            // An unset "name" reads "0", which is no list yet.
            String lockedNames = names.contains(SEPARATOR) ? names : "";
            AppPreferences.setValue(this, "name", lockedNames + chatName + SEPARATOR);
            HomeActivity.lockedConversationName = chatName;
            HomeActivity.isDialogShown = false;
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (names.contains(SEPARATOR) && isPasswordActive()
                && Arrays.asList(names.split(SEPARATOR)).contains(chatName)) {
            startNewTask(PasswordPermission.class);
        }
    }

    /** "passstatus" "0" means the password is active. */
    private boolean isPasswordActive() {
        return AppPreferences.getValue(this, "passstatus").equalsIgnoreCase("0");
    }

    private void startNewTask(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onInterrupt() {
    }
}
