/*
 * Stops the main activity's pull-to-refresh spinner, reaching the activity through the listener
 * that posted this task.
 */
package sr.daiv.sls.en.activity;

class RefreshDoneRunnable implements Runnable {
    final RefreshListener parent;

    RefreshDoneRunnable(RefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.pullToRefreshView.setRefreshing(false);
    }
}
