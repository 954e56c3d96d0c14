/*
 * Shows the chats stored in the "name" preference and a floating action menu whose buttons cover
 * locking a chat, changing the password, help, language, the password hint and the password
 * status. onCreate applies the saved language, inflates the layout, starts loading an
 * interstitial, starts MyAccessibilityService, fills the list and gives each menu button its own
 * listener class built with this activity. The public static fields can be read and set without an
 * instance. A non-empty lockedConversationName at creation triggers a one-time success dialog and
 * is then cleared. Helper methods report whether the accessibility service is enabled and whether
 * a package is installed.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.Service.MyAccessibilityService;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Home screen with the list of locked chats and the menu for locking chats,
 * changing the password, help and language
 */
public class HomeActivity extends android.support.v7.app.AppCompatActivity {

    InterstitialAd interstitialAd;
    /**
     * Shared across instances; starts true, set true in onStart and false in onStop.
     */
    public static boolean isActive = true;
    public static boolean isDialogShown = false;
    /**
     * Backing list for the chat ListView; refreshChatList clears and rebuilds it.
     */
    ArrayList chatNames = new ArrayList();
    FloatingActionMenu menu;
    private ListView chatListView;
    private TextView emptyView;
    /**
     * Public static; when non-empty at onCreate it is inserted into the protected dialog and reset
     * to empty, so that dialog shows once per value.
     */
    public static String lockedConversationName = "";
    /**
     * Holds the floating menus to reveal with staggered delays; onCreate adds exactly one.
     */
    private List menuItems = new ArrayList();
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on that thread.
     */
    private Handler handler = new Handler();

    void showMessageDialog(String title, String messageString) {
        // Success-styled dialog with the given title and message and only a confirm button,
        // handled by HomeMessageCancelListener.
        SweetAlertDialog pDialog = new SweetAlertDialog(
                this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(title);
        pDialog.setConfirmText(getString(R.string.ok));
        pDialog.setContentText(messageString);
        pDialog.showCancelButton(false);
        pDialog.setConfirmClickListener(new HomeMessageCancelListener(this));
        pDialog.show();
    }

    boolean isAccessibilityEnabled(Context context) {
        // The expected entry is the package name, a slash, then the service's canonical class
        // name; setting entries are compared with it ignoring case.
        String service = getPackageName() + "/"
                + MyAccessibilityService.class.getCanonicalName();
        // Stays 0 if the setting is missing, which leads to a false result.
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(context
                    .getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.e("PKB", "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("PKB",
                    "Error finding setting, default accessibility to not found: "
                            + e.getMessage());
        }
        // ENABLED_ACCESSIBILITY_SERVICES is a colon-separated list; example: "x/y.Z:p/q.R" yields
        // the entries "x/y.Z" and "p/q.R", and a match with either returns true.
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(
                ':');

        // The list is searched only when the global accessibility switch reads 1; any other value
        // returns false.
        if (accessibilityEnabled == 1) {
            Log.e("PKB", "***ACCESSIBILITY IS ENABLED*** -----------------");

            String settingValue = Settings.Secure.getString(context
                            .getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

            // A null list means no enabled services and gives false.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    Log.e("PKB", "-------------- > accessibilityService :: "
                            + accessibilityService + " " + service);
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.e("PKB",
                                "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            Log.v("PKB", "***ACCESSIBILITY IS DISABLED***");
        }
        return false;
    }

    static boolean isPackageInstalled(HomeActivity activity, String packagename) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // turns the result false; a normal return keeps it true.
        PackageManager pm = activity.getPackageManager();
        boolean isinstall = true;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isinstall = false;
        }
        Log.e("IS INSTALL", "" + isinstall);
        return isinstall;

    }

    /*
     * Requests interstitial Ad
     */
    private void requestAd() {
        // interstitialAd is created in onCreate immediately before this call, so it is non-null
        // here.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showProtectedDialog() {
        // The message is assembled from resource strings with lockedConversationName inserted
        // twice, so the name must be set before this runs; onCreate clears it right after.
        SweetAlertDialog pProtectedDialog = new SweetAlertDialog(
                this, SweetAlertDialog.SUCCESS_TYPE);
        pProtectedDialog.setTitleText(getString(R.string.protected_sucessfully));
        pProtectedDialog.setConfirmText(getString(R.string.ok));
        pProtectedDialog.setContentText(getString(R.string.now) + lockedConversationName
                + getString(R.string.conversation_is_protected)
                + lockedConversationName
                + getString(R.string.without_entering_password));
        pProtectedDialog.showCancelButton(false);
        pProtectedDialog.setConfirmClickListener(new HomeCancelListener(this));
        pProtectedDialog.show();
    }

    final void showAccessibilityHelp() {
        // Help dialog about turning on accessibility; its confirm button goes to
        // HomeHelpCancelListener.
        SweetAlertDialog pDialog = new SweetAlertDialog(
                this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(getString(R.string.help));
        pDialog.setConfirmText(getString(R.string.ok));
        pDialog.setContentText(getString(R.string.activate_accessibility));
        pDialog.showCancelButton(false);
        pDialog.setConfirmClickListener(new HomeHelpCancelListener(this));
        pDialog.show();
    }

    final void refreshChatList() {
        // Rebuilds chatNames from the "name" preference, whose entries are joined by "------".
        chatNames.clear();
        String names = AppPreferences.getValue(getApplicationContext(),
                "name");
        Log.e("NAME LIST", "" + names);
        // Only a value containing the separator is split, so a single name without it leaves the
        // list empty. Example: "A------B------" splits to "A" and "B", since split drops trailing
        // empty strings.
        if (names.contains("------")) {
            String[] actualNames = names.split("------");
            chatNames.clear();
            for (int i = 0; i < actualNames.length; i++) {
                Log.e("ITEM", "" + actualNames[i]);
                chatNames.add(actualNames[i]);
            }

        }
        // A non-empty list hides the empty view and installs a fresh adapter over chatNames;
        // otherwise the empty view shows and the adapter is removed.
        if (chatNames.size() > 0) {
            emptyView.setVisibility(View.GONE);
            chatListView = (ListView) findViewById(R.id.list);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getApplicationContext(), R.layout.listitem, chatNames);
            chatListView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            chatListView.setAdapter(null);

        }

    }

    final void showLanguageDialog() {

        // Untitled dialog that touching outside does not close; shown before its views are looked
        // up, which works because its content view is already set.
        final Dialog languageDialog = new Dialog(
                HomeActivity.this);
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setCanceledOnTouchOutside(false);
        languageDialog.setContentView(R.layout.dailog_lang);
        languageDialog.show();

        Button submit = (Button) languageDialog.findViewById(R.id.submit);
        final Spinner langSpinner = (Spinner) languageDialog
                .findViewById(R.id.spinner_lang);


        ArrayList lang = new ArrayList();
        // Position 0 is a prompt string, followed by nine language labels at positions 1 to 9.
        lang.add(getString(R.string.set_language));
        lang.add("English");
        lang.add("मराठी");
        lang.add("हिंदी");
        lang.add("Spanish");
        lang.add("French");
        lang.add("Italian");
        lang.add("Japanese");
        lang.add("Portuguese");
        lang.add("Indonesian");


        ArrayAdapter langAdapter = new ArrayAdapter(getApplicationContext(),
                R.layout.simple_spinner_item_sensitivity, R.id.text1, lang);
        langSpinner.setAdapter(langAdapter);

        submit.setOnClickListener(new HomeLanguageChangeListener(this, langSpinner,
                languageDialog));

    }

    @Override
    public void onBackPressed() {

        // Back does not leave directly; it opens a yes/no warning dialog whose buttons go to
        // HomeExitListener and HomeDismissListener.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getString(R.string.exit));
        pDialog.setConfirmText(getString(R.string.yes));
        pDialog.setCancelText(getString(R.string.no));
        pDialog.setConfirmClickListener(new HomeExitListener(this));
        pDialog.setCancelClickListener(new HomeDismissListener(this));
        pDialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String currentLanguage = "";
        // When the saved "lang" value is not "0", that language becomes the default locale and is
        // applied to the base context's resources before the layout is inflated.
        if (!(AppPreferences.getValue(getApplicationContext(), "lang")
                .equalsIgnoreCase("0"))) {
            currentLanguage = AppPreferences
                    .getValue(getApplicationContext(), "lang");
            AppPreferences.setValue(getApplicationContext(), "lang",
                    currentLanguage);
            Locale locale = new Locale(currentLanguage);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext()
                    .getResources()
                    .updateConfiguration(
                            config,
                            getBaseContext().getResources()
                                    .getDisplayMetrics());
        }
        setContentView(R.layout.activity_home);

        // Unlike ChangePasswordActivity, the interstitial here is created and loaded regardless of
        // the "ads" preference.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources()
                .getString(R.string.fullbanner_ad_unit_id));
        interstitialAd.setAdListener(new HomeAdListener(this));

        // Begin loading your interstitial.
        requestAd();
        // MyAccessibilityService is started as a regular service each time this screen is created.
        Intent serviceIntent = new Intent(getApplicationContext(),
                MyAccessibilityService.class);
        startService(serviceIntent);
        // Both views must be found before refreshChatList, which uses them.
        emptyView = (TextView) findViewById(R.id.empty);
        chatListView = (ListView) findViewById(R.id.list);
        refreshChatList();
        chatListView.setOnItemClickListener(new HomeItemClickListener(this));
        // Shows the protected dialog once for a name set before this screen was created, then
        // clears it.
        if (!lockedConversationName.equalsIgnoreCase("")) {
            showProtectedDialog();
            lockedConversationName = "";
        }

        menu = (FloatingActionMenu) findViewById(R.id.menu_labels_right);
        menuItems.add(menu);
        // The menu button is hidden at once without animation; a runnable for each menu is posted
        // starting at 400 ms, each further one 150 ms later, so with the single menu here it runs
        // once at 400 ms.
        menu.hideMenuButton(false);
        menu.setClosedOnTouchOutside(true);

        int delay = 400;
        for (final FloatingActionMenu menu : (List<FloatingActionMenu>) menuItems) {
            handler.postDelayed(new HomeShowMenuButtonRunnable(this, menu), delay);
            delay += 150;
        }

        FloatingActionButton btn_lockChat = (FloatingActionButton) findViewById(R.id.lock_chat);
        btn_lockChat.setOnClickListener(new HomeProtectClickListener(this));

        FloatingActionButton btn_changePass = (FloatingActionButton) findViewById(R.id.change_pass);
        btn_changePass
                .setOnClickListener(new ChangePasswordNavClickListener(this));

        FloatingActionButton btn_accessibilityHelp = (FloatingActionButton) findViewById(R.id.help);
        btn_accessibilityHelp
                .setOnClickListener(new AccessibilityHelpClickListener(this));

        FloatingActionButton btn_selectLanguage = (FloatingActionButton) findViewById(R.id.language);
        btn_selectLanguage.setOnClickListener(new LanguageNavClickListener(this));

        FloatingActionButton btn_forgotPass = (FloatingActionButton) findViewById(R.id.forgot_pass);
        btn_forgotPass
                .setOnClickListener(new PasswordHintClickListener(this));

        FloatingActionButton btn_passstatus = (FloatingActionButton) findViewById(R.id.remove_pass);
        // A "passstatus" of "0" labels the button with the deactivate text; any other value shows
        // the activate text.
        if ((AppPreferences.getValue(getApplicationContext(), "passstatus")
                .equalsIgnoreCase("0"))) {
            btn_passstatus.setLabelText(getString(R.string.deactive_password));
        } else
            btn_passstatus.setLabelText(getString(R.string.active_password));

        btn_passstatus.setOnClickListener(new PasswordToggleClickListener(this,btn_passstatus));

        // The banner loads only when the "ads" preference is not "true", ignoring case.
        if (!(AppPreferences.getValue(getApplicationContext(), "ads")
                .equalsIgnoreCase("true"))) {
            AdView mAdView = (AdView) findViewById(R.id.banner_AdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; an empty grantResults array, as for a cancelled request,
        // counts as denied.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                            getApplicationContext(),
                            "Permission Granted, Please Activate Fingerprint Menu.",
                            Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "Permission Denied, Now you can't Fingerprint.",
                            Toast.LENGTH_LONG).show();

                }
            }
        }

    }

    @Override
    protected void onStart() {
        // Set before super so the flag is true while the rest of the start runs.
        isActive = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        isActive = false;
        super.onStop();
    }
}
