/*
 * Checks the topic list: 34 topics under sticky headers, favourite counts shown as badges only
 * when they are non-zero, a pull that recounts, a tap that opens a topic's phrases, and the
 * favourites button. Favourites marked before open() show at once; favourites marked after it are
 * picked up only by a refresh.
 */
package sr.daiv.sls.en.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import sr.daiv.sls.en.AppTest;
import sr.daiv.sls.en.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    private MainActivity open() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    @Test
    public void listsTopicsUnderHeadersWithFavouriteBadges() {
        database.addFavorite(5);
        MainActivity activity = open();
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.main_list);
        assertEquals(34, list.getAdapter().getCount());
        // Phrase 5 lies in topic 1 (感谢), so topic 1's header and row show "1", while the 交通 header
        // at position 5 and topic 0 show no "0".
        View header = list.getAdapter().getHeaderView(5, null, list);
        assertNotNull(find(header, "交通"));
        assertNull(find(header, "0"));
        assertNotNull(find(list.getAdapter().getHeaderView(1, null, list), "1"));
        View topic = list.getAdapter().getView(1, null, list);
        assertNotNull(find(topic, "感谢"));
        assertNotNull(find(topic, "1"));
        assertNull(find(list.getAdapter().getView(0, null, list), "0"));
    }

    @Test
    public void pullToRefreshRecounts() {
        MainActivity activity = open();
        database.addFavorite(5);
        database.addFavorite(21);
        // These are marked after launch, so only the refresh can count them: 5 falls in group 0
        // and 21 in topic 5 (机场, under 交通), giving [1, 1, 0, 0, 0, 0, 0] and favorCounts[5] = 1.
        drag(activity.pullToRefreshView, 100, 10, 100, 300);
        idle();
        assertEquals("[1, 1, 0, 0, 0, 0, 0]", java.util.Arrays.toString(activity.classifyCounts));
        assertEquals(1, activity.favorCounts[5]);
    }

    @Test
    public void tappingATopicOpensItsPhrases() {
        MainActivity activity = open();
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.main_list);
        // Position 5 picks the topic, not the view passed in: 机场, which is sent with its position
        // under the key "classifyPostion".
        list.getWrappedList().performItemClick(list.getWrappedList().getChildAt(0), 5, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("机场", intent.getStringExtra("classify"));
        assertEquals(5, intent.getIntExtra("classifyPostion", -1));
    }

    @Test
    public void favouritesButtonTellsWhenThereAreNoneElseOpensThem() {
        MainActivity activity = open();
        View button = activity.findViewById(R.id.main_favorites);
        button.performClick();
        idle();
        View decor = activity.getWindow().getDecorView();
        assertNotNull(find(decor, "没有收藏"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Tapping "确定" closes the notice without starting anything.
        find(decor, "确定").performClick();
        idle();
        assertNull(find(decor, "没有收藏"));
        database.addFavorite(1);
        button.performClick();
        // With a favourite marked, the same button starts CollectionActivity at once, with no
        // dialog.
        assertEquals(CollectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
