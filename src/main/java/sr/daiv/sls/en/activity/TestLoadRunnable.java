/*
 * Dispatches the test activity's itemId through ActionDispatcher when run, so that load can be
 * posted as a task.
 */
package sr.daiv.sls.en.activity;

import sr.daiv.sls.en.util.ActionDispatcher;

class TestLoadRunnable implements Runnable {
    final TestActivity activity;

    TestLoadRunnable(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActionDispatcher.getInstance(activity).dispatch(activity.itemId);
    }
}
