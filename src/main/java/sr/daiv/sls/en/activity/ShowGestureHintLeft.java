/*
 * Deferred text placement for DetailActivity's gesture hint; showcaseView must already be set when
 * this runs.
 */
package sr.daiv.sls.en.activity;

import com.github.amlcurran.showcaseview.ShowcaseView;

class ShowGestureHintLeft implements Runnable {
    final DetailActivity activity;

    ShowGestureHintLeft(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Moves the back hint's text to the left of the showcased toolbar.
        activity.showcaseView.forceTextPosition(ShowcaseView.LEFT_OF_SHOWCASE);
    }
}
