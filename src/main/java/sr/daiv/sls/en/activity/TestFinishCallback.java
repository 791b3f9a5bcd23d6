/*
 * Implements the back callback by finishing the test activity whenever onBack is called.
 */
package sr.daiv.sls.en.activity;

import sr.daiv.sls.en.views.BackCallback;

class TestFinishCallback implements BackCallback {
    final TestActivity activity;

    TestFinishCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.finish();
    }
}
