/*
 * Tests the phrase database on its own. It covers favourites being added, listed, counted and
 * removed; matching a favourite by its Chinese text; drawing quiz choices; and the difficulty
 * grades that the migration writes.
 */
package sr.daiv.sls.en.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import sr.daiv.sls.en.AppConfig;
import sr.daiv.sls.en.AppTest;
import sr.daiv.sls.en.model.WordItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WordDatabaseTest extends AppTest {

    @Test
    public void favouritesRoundTripAndCount() {
        database.addFavorite(2);
        database.addFavorite(1);
        database.addFavorite(6);
        ArrayList favorites = database.getFavorites();
        assertEquals(3, favorites.size());
        // The ids were added as 2, 1, 6 but id 1 comes first, so the list is not in insertion
        // order.
        assertEquals(1, ((WordItem) favorites.get(0)).getId());
        HashMap expected = new HashMap();
        expected.put(2, 2);
        // With favourites 1, 2 and 6, countFavorites(2) must equal exactly {2=2}; any extra or
        // missing key fails the map comparison.
        assertEquals(expected, database.countFavorites(2));
        database.removeFavorite(2);
        assertFalse(database.getById(2).isFavorite());
        assertEquals(2, database.getFavorites().size());
    }

    @Test
    public void isFavoriteMatchesTheChineseText() {
        database.addFavorite(3);
        WordItem item = database.getById(3);
        // Only the Chinese text matches; the item's other arguments differ from the stored phrase.
        assertTrue(database.isFavorite(new WordItem(item.getChinese(), "", 0, 99, false, 0)));
        assertFalse(database.isFavorite(database.getById(4)));
        // Text that is absent from the database gives false rather than an error.
        assertFalse(database.isFavorite(new WordItem("不在词库里", "", 0, 99, false, 0)));
    }

    @Test
    public void choicesAreFourDistinctPhrasesOfTheTopicWithTheAnswer() {
        // Repeated twenty times so that the rule holds across draws and not just one.
        for (int i = 0; i < 20; i++) {
            HashSet ids = new HashSet();
            for (Object choice : database.getChoices(8, 7)) {
                assertEquals(8, ((WordItem) choice).getCid());
                ids.add(((WordItem) choice).getId());
            }
            assertEquals(4, ids.size());
            assertTrue(ids.contains(7));
        }
    }

    @Test
    public void migrateDifficultyGradesByGbkLengthOnlyWhenItAddsTheColumn() throws Exception {
        SQLiteDatabase db = database.openDatabase(null);
        HashSet levels = new HashSet();
        Cursor cursor = db.rawQuery("select zh, difficult from records", null);
        while (cursor.moveToNext()) {
            // GBK stores each Chinese or full-width character in 2 bytes and ASCII in 1, so "谢谢你！"
            // is 8 bytes, grade 0; up to 20 bytes is grade 1, and more is grade 2.
            int length = cursor.getString(0).trim().getBytes("GBK").length;
            assertEquals(length <= 10 ? 0 : length <= 20 ? 1 : 2, cursor.getInt(1));
            levels.add(cursor.getInt(1));
        }
        cursor.close();
        assertEquals(3, levels.size());
        // With the column present, migrateDifficulty must leave every 9 in place.
        db.execSQL("update records set difficult = 9");
        database.migrateDifficulty();
        cursor = db.rawQuery("select count(*) from records where difficult != 9", null);
        cursor.moveToNext();
        assertEquals(0, cursor.getInt(0));
        cursor.close();
    }
}
