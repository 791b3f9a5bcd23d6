/*
 * Checks the listening quiz. open() starts it for one phrase of topic 8 and keeps the activity,
 * the speech shadow and the choice list in fields the helpers share, so open() must run first.
 * tap() touches a choice row by its screen position.
 */
package sr.daiv.sls.en.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.HashSet;

import sr.daiv.sls.en.AppTest;
import sr.daiv.sls.en.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class TestActivityTest extends AppTest {
    private TestActivity activity;
    private ShadowTextToSpeech speech;
    private RecyclerView choices;

    private void open(int itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("itemId", itemId).putExtra("cid", 8);
        activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        idle();
        speech = speech();
        choices = (RecyclerView) activity.findViewById(R.id.test_choices);
    }

    /** Taps the choice that is the answer, or one that is not. */
    private void tap(boolean right) {
        // The answer is the Chinese text of the current phrase; only laid-out rows are searched,
        // and if none fits, nothing is tapped.
        String answer = database.getById(activity.itemId).getChinese();
        for (int i = 0; i < choices.getChildCount(); i++) {
            View row = choices.getChildAt(i);
            if ((find(row, answer) != null) == right) {
                // A down and then an up, 5 pixels below the row's top in the list's coordinates,
                // stand for a tap.
                touch(choices, MotionEvent.ACTION_DOWN, 20, row.getTop() + 5);
                touch(choices, MotionEvent.ACTION_UP, 20, row.getTop() + 5);
                idle();
                return;
            }
        }
    }

    @Test
    public void opensWithFourChoicesAndSpeaksThePhrase() {
        open(7);
        assertEquals("You're welcome.", speech.getLastSpokenText());
        HashSet shown = new HashSet();
        for (int i = 0; i < choices.getChildCount(); i++) {
            // Each choice row is itself a TextView; the set counts duplicates once, so a size of 4
            // means four distinct texts.
            shown.add(((android.widget.TextView) choices.getChildAt(i)).getText().toString());
        }
        assertEquals(4, shown.size());
        assertTrue(shown.contains("不客气。"));
        activity.findViewById(R.id.test_play).performClick();
        // This is one utterance on open plus one for the play button.
        assertEquals(2, speech.getSpokenTextList().size());
    }

    @Test
    public void choicesTellRightFromWrong() {
        open(6);
        tap(false);
        assertNotNull(find(activity.getWindow().getDecorView(), "回答错误，再听一遍"));
        tap(true);
        assertNotNull(find(activity.getWindow().getDecorView(), "回答正确"));
    }

    @Test
    public void floatingButtonMovesOnToTheNextPhraseAndSpeaksIt() {
        // Next goes from phrase 8 to phrase 5, whose English is "Thank you!" and whose Chinese is
        // "谢谢你！".
        open(8);
        activity.findViewById(R.id.test_next).performClick();
        idle();
        assertEquals("Thank you!", speech.getLastSpokenText());
        assertNotNull(find(choices, "谢谢你！"));
    }

    @Test
    public void backArrowCloses() {
        open(5);
        clickNavigation(activity.findViewById(R.id.test_toolbar));
        assertTrue(activity.isFinishing());
    }
}
