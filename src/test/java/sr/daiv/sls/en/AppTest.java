/*
 * Before each test, dropDatabase closes WordDatabase's static connection through reflection and
 * deletes the file, then a new WordDatabase is opened and migrateDifficulty runs. The static
 * helpers drive the main looper, finish speech engine setup, find views by text and feed synthetic
 * touches.
 */
package sr.daiv.sls.en;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.lang.reflect.Field;

import sr.daiv.sls.en.cache.WordDatabase;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts from the shipped phrase data, as the splash screen leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected WordDatabase database;

    /** Closes WordDatabase's static connection and deletes the file, as on a new install. */
    public static void dropDatabase() throws Exception {
        // Reflection reaches the private static field named database; renaming it there makes this
        // throw NoSuchFieldException.
        Field field = WordDatabase.class.getDeclaredField("database");
        field.setAccessible(true);
        if (field.get(null) != null) {
            ((SQLiteDatabase) field.get(null)).close();
            field.set(null, null);
        }
        // The delete result is ignored, so a missing file is fine.
        new File(AppConfig.dbPath, AppConfig.dbName).delete();
    }

    @Before
    public void freshDatabase() throws Exception {
        dropDatabase();
        database = new WordDatabase(RuntimeEnvironment.getApplication());
        database.migrateDifficulty();
    }

    public static void idle() {
        // Runs every task already posted to the main looper, such as the activities' Handler
        // posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The speech engine that the app made last, now ready. */
    public static ShadowTextToSpeech speech() {
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reports SUCCESS by hand; for ActionDispatcher this sets ready and speaks any parked
        // phrase.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return speech;
    }

    /** The shown TextView under view with this text, or null. */
    public static View find(View view, String text) {
        // Hidden subtrees are skipped, so text in an invisible or gone view is not found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A TextView, Button included, matches on exact text and is not searched further.
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString()) ? view : null;
        }
        // Depth-first; the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    public static void drag(View view, int x0, int y0, int x1, int y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // One midpoint move before the last, e.g. 0,0 to 100,20 passes through 50,10.
        touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** Taps a toolbar's navigation (back) arrow. */
    public static void clickNavigation(View toolbar) {
        for (int i = 0; i < ((ViewGroup) toolbar).getChildCount(); i++) {
            // Clicks every ImageButton child, not just the first; the navigation arrow is one of
            // them.
            if (((ViewGroup) toolbar).getChildAt(i) instanceof ImageButton) {
                ((ViewGroup) toolbar).getChildAt(i).performClick();
            }
        }
    }
}
