/*
 * Calls the splash activity's openMain when run, so the switch to the main screen can be posted as
 * a task.
 */
package sr.daiv.sls.en.activity;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openMain();
    }
}
