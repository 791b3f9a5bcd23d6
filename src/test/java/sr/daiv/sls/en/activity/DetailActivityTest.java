/*
 * Drives one topic's phrase list, opened by open() on "感谢", and checks its rows, the swipe-menu
 * favourite toggle, the per-row voice switches, the first-visit hints and three ways to close.
 * menuItem and voiceSwitch reach into laid-out rows, so they depend on the Row structure that
 * SwipeMenuListView builds; CollectionActivityTest reuses menuItem.
 */
package sr.daiv.sls.en.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

import sr.daiv.sls.en.AppTest;
import sr.daiv.sls.en.R;
import sr.daiv.sls.en.views.SlideSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailActivityTest extends AppTest {

    static DetailActivity open() {
        // Position 1 is the 感谢 topic in the main list; the key is spelled "classifyPostion", as
        // the activity reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("classify", "感谢").putExtra("classifyPostion", 1);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens row 0's menu and gives its item. */
    static ImageView menuItem(DetailActivity activity) {
        activity.listView.smoothOpenMenu(0);
        // A Row's child 0 is the phrase view and child 1 the menu layout, whose child 0 is the
        // first item.
        return (ImageView) ((ViewGroup) ((ViewGroup) activity.listView.getChildAt(0)).getChildAt(1)).getChildAt(0);
    }

    private static SlideSwitch voiceSwitch(DetailActivity activity, int row) {
        // getChildAt counts laid-out children, so row matches the adapter position only while the
        // list is at the top.
        return (SlideSwitch) activity.listView.getChildAt(row).findViewById(R.id.layout_voice);
    }

    @Test
    public void listsTheTopicsPhrases() {
        DetailActivity activity = open();
        assertEquals("感谢", activity.getTitle());
        assertEquals(4, activity.listView.getCount());
        assertNotNull(find(activity.listView.getChildAt(0), "谢谢你！"));
        assertNotNull(find(activity.listView.getChildAt(0), "Thank you!"));
    }

    @Test
    public void menuItemCollectsThenUncollects() {
        DetailActivity activity = open();
        ImageView item = menuItem(activity);
        assertEquals(R.drawable.ic_collection_off_selector, shadowOf(item.getDrawable()).getCreatedFromResId());
        item.performClick();
        idle();
        // Row 0 of this topic is phrase 5.
        assertTrue(database.getById(5).isFavorite());
        // Fetched again: each Row.bind builds new item views, so the earlier reference may no
        // longer be shown.
        item = menuItem(activity);
        assertEquals(R.drawable.ic_collection_on_selector, shadowOf(item.getDrawable()).getCreatedFromResId());
        item.performClick();
        assertFalse(database.getById(5).isFavorite());
    }

    @Test
    public void voiceSwitchSpeaksItsRowTurnsTheOtherOffAndEndsOff() {
        DetailActivity activity = open();
        voiceSwitch(activity, 0).performClick();
        ShadowTextToSpeech speech = speech();
        assertEquals("Thank you!", speech.getLastSpokenText());
        // A view built fresh from the adapter still reads on, so the state lives in the row data
        // and not just in the clicked view.
        View row = activity.adapter.getView(0, null, activity.listView);
        assertTrue(((SlideSwitch) row.findViewById(R.id.layout_voice)).getState());
        voiceSwitch(activity, 1).performClick();
        assertEquals("Thank you very much for your help.", speech.getLastSpokenText());
        assertTrue(voiceSwitch(activity, 1).getState());
        // After idle both rows read off; the test checks only this end state, not when row 0 went
        // off.
        idle();
        assertFalse(voiceSwitch(activity, 0).getState());
        assertFalse(voiceSwitch(activity, 1).getState());
    }

    @Test
    public void hintsShowOnTheFirstVisitOnly() {
        DetailActivity activity = open();
        View listHint = activity.showcaseView;
        assertTrue(activity.showcaseView.isShowing());
        activity.showcaseView.hide();
        // With the first hint hidden, row 0's swipe menu (child 1 of its Row) is open.
        assertEquals(View.VISIBLE, ((ViewGroup) activity.listView.getChildAt(0)).getChildAt(1).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotSame(listHint, activity.showcaseView);
        assertTrue(activity.showcaseView.isShowing());
        // A second open() gets no hint, so the first visit is remembered beyond this activity.
        assertNull(open().showcaseView);
    }

    @Test
    public void backArrowSystemBackAndSlideRightClose() {
        DetailActivity activity = open();
        clickNavigation(activity.findViewById(R.id.detail_toolbar));
        assertTrue(activity.isFinishing());
        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.base_slide_right_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        activity = open();
        // This is a rightward drag from x 10 to 300; the swipe list acts only on leftward swipes,
        // so it does not consume this one.
        drag(activity.listView, 10, 100, 300, 100);
        assertTrue(activity.isFinishing());
    }
}
