/*
 * On a pull-to-refresh gesture, asks the main activity to schedule a refresh, then posts a task
 * that ends the spinner 500 ms later.
 */
package sr.daiv.sls.en.activity;

import com.yalantis.phoenix.PullToRefreshView;

class RefreshListener implements PullToRefreshView.OnRefreshListener {
    final MainActivity activity;

    RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.scheduleRefresh();
        activity.pullToRefreshView.postDelayed(new RefreshDoneRunnable(this), 500);
    }
}
