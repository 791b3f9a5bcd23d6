/*
 * Holds a CollectionClickListener and the one snackbar whose action button it serves, so one
 * instance is made per snackbar.
 */
package sr.daiv.sls.en.activity;

import android.support.design.widget.Snackbar;
import android.view.View;

class SnackbarDismissListener implements View.OnClickListener {
    final CollectionClickListener parent;
    final Snackbar snackbar;

    SnackbarDismissListener(CollectionClickListener parent, Snackbar snackbar) {
        this.parent = parent;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the snackbar given at construction; the clicked view and parent are not used.
        snackbar.dismiss();
    }
}
