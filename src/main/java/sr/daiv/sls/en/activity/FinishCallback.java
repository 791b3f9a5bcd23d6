/*
 * Adapts BackCallback to DetailActivity: when a SildingFinishLayout slide passes its threshold,
 * the layout calls onBack and the screen finishes.
 */
package sr.daiv.sls.en.activity;

import sr.daiv.sls.en.views.BackCallback;

class FinishCallback implements BackCallback {
    final DetailActivity activity;

    FinishCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        // Closes the list screen when it is slid out to the right.
        activity.finish();
    }
}
