/*
 * On click, passes the test activity's current itemId to the ActionDispatcher obtained for that
 * activity.
 */
package sr.daiv.sls.en.activity;

import android.view.View;

import sr.daiv.sls.en.util.ActionDispatcher;

class TestClickListener implements View.OnClickListener {
    final TestActivity activity;

    TestClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionDispatcher.getInstance(activity).dispatch(activity.itemId);
    }
}
