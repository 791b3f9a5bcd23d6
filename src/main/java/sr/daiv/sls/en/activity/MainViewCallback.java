/*
 * Implements MainViewListener for the main activity and holds only a reference to it.
 */
package sr.daiv.sls.en.activity;

import sr.daiv.sls.en.views.MainViewListener;

class MainViewCallback implements MainViewListener {
    final MainActivity activity;

    MainViewCallback(MainActivity activity) {
        this.activity = activity;
    }
}
