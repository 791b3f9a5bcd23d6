/*
 * Mirror of ShowGestureHintLeft for the other hint; showcaseView must already be set when this
 * runs.
 */
package sr.daiv.sls.en.activity;

import com.github.amlcurran.showcaseview.ShowcaseView;

class ShowGestureHintRight implements Runnable {
    final DetailActivity activity;

    ShowGestureHintRight(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Moves the list hint's text to the right of the showcased list.
        activity.showcaseView.forceTextPosition(ShowcaseView.RIGHT_OF_SHOWCASE);
    }
}
