/*
 * Timer built by SplashActivity whose work happens only in onFinish: unless the activity set
 * finishedFlag, it finishes the splash and starts SavePasswordActivity when "currentpass" equals
 * "0" ignoring case, or FirstPermission for any other value.
 */
package com.beldezo.whatsappchatlocker.Activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.beldezo.whatsappchatlocker.util.AppPreferences;

class SplashCountDownTimer extends CountDownTimer {

    final SplashActivity splashActivity;

    SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.splashActivity = splashActivity;
    }

    @Override
    public void onFinish() {
        // finishedFlag is set by SplashActivity.onBackPressed, so after a back press the timer
        // ends without opening anything.
        if (!splashActivity.finishedFlag) {
            splashActivity.finish();
            if (AppPreferences.getValue(splashActivity.getApplicationContext(), "currentpass").equalsIgnoreCase("0")) {
                Intent intent = new Intent(splashActivity.getApplicationContext(), SavePasswordActivity.class);
                splashActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(splashActivity.getApplicationContext(), FirstPermission.class);
                splashActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
