/*
 * Dismisses the snackbar passed in at construction when the view it listens on is clicked on the
 * test screen.
 */
package sr.daiv.sls.en.activity;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * 关闭提示
 */
class SnackbarClickListener implements View.OnClickListener {
    final TestActivity activity;
    final Snackbar snackbar;

    SnackbarClickListener(TestActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
