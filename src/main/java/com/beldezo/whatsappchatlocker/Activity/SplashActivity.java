/*
 * Launch screen that applies the saved language, shows its layout and starts a
 * SplashCountDownTimer, which later opens the next screen. finishedFlag is shared with that timer:
 * back sets it and cancels the timer so no further screen is opened after the user leaves.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.beldezo.whatsappchatlocker.R;
import com.beldezo.whatsappchatlocker.util.AppPreferences;

import java.util.Locale;

public class SplashActivity extends android.support.v7.app.AppCompatActivity {

    boolean finishedFlag = false;
    /**
     * Runs for 3000 ms with a tick every 1000 ms; only the timer's onFinish does any work.
     */
    CountDownTimer splashTimer = new SplashCountDownTimer(this, 3000L, 1000L);

    @Override
    public void onBackPressed() {
        finishedFlag = true;
        splashTimer.cancel();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A "lang" value of "0" leaves the device language; any other code becomes the default
        // locale before setContentView, so the layout inflates with it.
        if (!AppPreferences.getValue(getApplicationContext(), "lang").equalsIgnoreCase("0")) {
            String languageToLoad = AppPreferences.getValue(getApplicationContext(), "lang");
            AppPreferences.setValue(getApplicationContext(), "lang", languageToLoad);

            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }

        setContentView(R.layout.activity_splash);

        if (!AppPreferences.getValue(getApplicationContext(), "ads").equalsIgnoreCase("true")) {

        }

        splashTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling on destroy stops onFinish from later starting another screen for an activity
        // that is already gone.
        splashTimer.cancel();
        super.onDestroy();
    }
}
