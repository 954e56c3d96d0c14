package com.beldezo.whatsappchatlocker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.Service.MyAccessibilityService;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Drives the app's screens as a user would: keys, dialogs, and the screens they start. */
final class Screens {

    /** The service as the system bound it, for event(). */
    static MyAccessibilityService service;

    private Screens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void pref(String key, String value) {
        AppPreferences.setValue(app(), key, value);
    }

    static String pref(String key) {
        return AppPreferences.getValue(app(), key);
    }

    /** Installs com.whatsapp with a launcher screen, and a home launcher. */
    static void installApps() {
        addActivity(new ComponentName("com.whatsapp", "com.whatsapp.Main"), Intent.CATEGORY_LAUNCHER);
        addActivity(new ComponentName("com.launcher", "com.launcher.Home"), Intent.CATEGORY_HOME);
    }

    private static void addActivity(ComponentName activity, String category) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** Turns this app's accessibility service on in the system settings. */
    static void enableService() {
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app().getPackageName() + "/" + MyAccessibilityService.class.getName());
    }

    /** Sends the service an event of the given type from the given package, with the given text. */
    static void event(int type, String packageName, String text) {
        AccessibilityEvent event = AccessibilityEvent.obtain(type);
        event.setPackageName(packageName);
        event.getText().add(text);
        service.onAccessibilityEvent(event);
    }

    /** The system binds the enabled service; a new one knows no earlier window. */
    static void bindService() {
        service = Robolectric.setupService(MyAccessibilityService.class);
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The next screen that the app started, built from its intent. */
    static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Presses keypad keys: digits, 'b' for back, 'e' for enter. */
    static void press(Activity screen, String keys) {
        int[] digits = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5,
                R.id.key6, R.id.key7, R.id.key8, R.id.key9};
        for (char key : keys.toCharArray()) {
            int id = key == 'b' ? R.id.key_back : key == 'e' ? R.id.key_enter : digits[key - '0'];
            screen.findViewById(id).performClick();
        }
        idle();
    }

    static SweetAlertDialog dialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(SweetAlertDialog dialog) {
        return text(dialog, cn.pedant.SweetAlert.R.id.title_text);
    }

    static String content(SweetAlertDialog dialog) {
        return text(dialog, cn.pedant.SweetAlert.R.id.content_text);
    }

    private static String text(SweetAlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void confirm(SweetAlertDialog dialog) {
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    static void cancel(SweetAlertDialog dialog) {
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        idle();
    }
}
