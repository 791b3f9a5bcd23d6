/*
 * Checks the favourites screen: phrases 9 and 30 are marked in the shared test database before
 * launch, so two rows show, row 0 with phrase 9's Chinese; each tap on row 0's swipe-menu item
 * unmarks that phrase and drops a row, and "没有收藏" appears only when none are left.
 */
package sr.daiv.sls.en.activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import sr.daiv.sls.en.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class CollectionActivityTest extends AppTest {

    @Test
    public void listsFavouritesRemovesThemAndTellsWhenNoneAreLeft() {
        database.addFavorite(9);
        database.addFavorite(30);
        CollectionActivity activity = Robolectric.setupActivity(CollectionActivity.class);
        idle();
        assertEquals(2, activity.listView.getCount());
        assertNotNull(find(activity.listView.getChildAt(0), database.getById(9).getChinese()));
        assertNull(find(activity.getWindow().getDecorView(), "没有收藏"));
        // This compiles only because CollectionActivity extends DetailActivity; the tap unmarks
        // phrase 9, which leaves 30 in row 0.
        DetailActivityTest.menuItem(activity).performClick();
        idle();
        assertFalse(database.getById(9).isFavorite());
        assertEquals(1, activity.listView.getCount());
        DetailActivityTest.menuItem(activity).performClick();
        idle();
        assertEquals(0, activity.listView.getCount());
        assertNotNull(find(activity.getWindow().getDecorView(), "没有收藏"));
    }
}
