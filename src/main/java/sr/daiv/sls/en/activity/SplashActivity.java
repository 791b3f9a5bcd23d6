/*
 * Picks between first-launch setup and a delayed hop to MainActivity, based on a stored flag.
 */
package sr.daiv.sls.en.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher screen: builds the phrase database on the first launch, then opens the main screen
 * after a short delay.
 */
public class SplashActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag counts as a first launch; this class does not write it.
        if (prefs.getBoolean("firstInSplash", true)) {
            new SplashInitTask(this).execute();
        } else {
            scheduleNavigation();
        }
    }

    void scheduleNavigation() {
        new Handler().postDelayed(new SplashDelayRunnable(this), 1000L);
    }

    void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the splash off the back stack, so Back from the main screen does not return
        // here.
        finish();
    }
}
