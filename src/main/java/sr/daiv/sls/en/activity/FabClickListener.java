/*
 * Forwards a tap on the floating action button to the test activity's next method, passing along
 * the button this listener was built with.
 */
package sr.daiv.sls.en.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

class FabClickListener implements View.OnClickListener {
    final TestActivity activity;
    final FloatingActionButton button;

    FabClickListener(TestActivity activity, FloatingActionButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        activity.next(button);
    }
}
