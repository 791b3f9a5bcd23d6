/*
 * Refreshes the main activity's favourite count, then passes the category counts and favourite
 * counts to its adapter, in that order.
 */
package sr.daiv.sls.en.activity;

class UpdateDataRunnable implements Runnable {
    final MainActivity activity;

    UpdateDataRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateFavorCount();
        activity.adapter.updateCounts(activity.classifyCounts, activity.favorCounts);
    }
}
