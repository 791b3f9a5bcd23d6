package sr.daiv.sls.en.activity;

class LoadDataRunnable implements Runnable {
    final MainActivity activity;

    LoadDataRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Running this only shows the default interstitial; it loads nothing else.
        activity.showDefaultInterstitial();
    }
}
