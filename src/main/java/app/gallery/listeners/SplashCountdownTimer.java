/*
 * Countdown timer bound to a SplashActivity. On each tick it turns the remaining milliseconds into
 * whole seconds, for example 2500 ms gives 2, and reads SplashActivity.DEFAULT_VALUE. On finish it
 * reads the same value.
 */
package app.gallery.listeners;

import android.os.CountDownTimer;

import com.lanbetec.photos.video.moment.blackgallery.Activity.SplashActivity;

public class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity splashActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = splashActivity;
    }

    public void onFinish() {
        SplashActivity splashActivity = this.activity;
        int unused = SplashActivity.DEFAULT_VALUE;
    }

    public void onTick(long millisUntilFinished) {
        SplashActivity splashActivity = this.activity;
        long seconds = millisUntilFinished / 1000;
        int unused = SplashActivity.DEFAULT_VALUE;
    }
}
