/*
 * Checks the launch screen, which opens MainActivity after a delay in either case. Only on the
 * first launch, flagged by "firstInSplash" in the default preferences, does it build the phrase
 * database file and clear the flag.
 */
package sr.daiv.sls.en.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

import sr.daiv.sls.en.AppConfig;
import sr.daiv.sls.en.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    private static String openedAfterDelay(SplashActivity activity) {
        // Two seconds of main-looper time let the delayed start of MainActivity happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchBuildsTheDatabaseThenOpensMain() throws Exception {
        dropDatabase();
        // AsyncTasks run inline on the calling thread, so the build is done before the checks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), openedAfterDelay(activity));
        assertFalse(activity.prefs.getBoolean("firstInSplash", true));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AppConfig.dbPath + "/" + AppConfig.dbName, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("select count(*), count(difficult) from records", null);
        cursor.moveToNext();
        // count(difficult) counts only non-null values, so 136 both times means every row got a
        // difficulty.
        assertEquals(136, cursor.getInt(0));
        assertEquals(136, cursor.getInt(1));
        cursor.close();
        db.close();
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        // commit() writes at once, so the flag is set before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("firstInSplash", false).commit();
        dropDatabase();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), openedAfterDelay(activity));
        // With the flag off the database is not rebuilt, even though it was dropped.
        assertFalse(new File(AppConfig.dbPath, AppConfig.dbName).exists());
    }
}
