/*
 * Finishes the test activity when the attached view is clicked, which leaves that screen.
 */
package sr.daiv.sls.en.activity;

import android.view.View;

/**
 * 点击退出
 */
class TestBackClickListener implements View.OnClickListener {
    final TestActivity activity;

    TestBackClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
