/*
 * Snackbar action listener for the favourites screen; a tap only dismisses the snackbar it was
 * built with.
 */
package sr.daiv.sls.en.activity;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * 关闭提示
 */
class UndoSnackbarListener implements View.OnClickListener {
    final CollectionActivity activity;
    final Snackbar snackbar;

    UndoSnackbarListener(CollectionActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
