/*
 * Closes the detail screen by finishing the activity when the attached view is clicked.
 */
package sr.daiv.sls.en.activity;

import android.view.View;

/**
 * 点击退出
 */
class FinishClickListener implements View.OnClickListener {
    final DetailActivity activity;

    FinishClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
