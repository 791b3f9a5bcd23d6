/*
 * MainActivity posts it so the interstitial is shown after onCreate rather than inside it.
 */
package sr.daiv.sls.en.activity;

class ShowInterstitialRunnable implements Runnable {
    final MainActivity activity;

    ShowInterstitialRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showDefaultInterstitial();
    }
}
