/*
 * Follows the launch chain one activity at a time: each started activity is built from its intent
 * and run through setup, and the main looper is polled for the next started intent until none
 * comes within the wait.
 */
package sr.daiv.sls.en;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the phone's launcher would, follows each screen that it opens and prints the
 * main screen. Not a test: run it with `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(AppConfig.packageName);
        Activity activity = null;
        while (intent != null) {
            System.out.println("opens " + intent.getComponent().getShortClassName());
            // The real intent is passed so its extras reach the new screen.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // waits up to 3 s for the screen's background work and posted runs to open another one
            for (int i = 0; i < 30 && intent == null; i++) {
                // The real sleep lets background threads post back; idleFor advances the looper
                // clock 2 s, which fires delayed posts such as the splash's 1000 ms one.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        // The last screen must be MainActivity, or main_list is not found.
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.main_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A header is printed when the header id changes, e.g. ids 1, 1, 2 print headers
            // before rows 0 and 2.
            if (i == 0 || list.getAdapter().getHeaderId(i) != list.getAdapter().getHeaderId(i - 1)) {
                System.out.println("== " + texts(list.getAdapter().getHeaderView(i, null, list)));
            }
            System.out.println("   " + texts(list.getAdapter().getView(i, null, list)));
        }
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        String text = "";
        // Every visible non-TextView must be a ViewGroup, since it is cast without a check.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            text += texts(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }
}
