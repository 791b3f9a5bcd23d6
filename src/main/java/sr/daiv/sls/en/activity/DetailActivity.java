/*
 * Shows the phrases of one category in a swipeable list: the category's offset comes from
 * ClassifyData through the intent's position extra, and the rows are loaded from WordDatabase and
 * reloaded on every resume. On a first visit a chain of showcase hints runs: when the list hint
 * hides, the first row's swipe menu opens, then the back-button hint appears once, each gated by a
 * preference flag. A sliding layout gets a FinishCallback with the list as its touch view, and
 * back exits with a slide-right animation.
 */
package sr.daiv.sls.en.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.ArrayList;
import java.util.List;

import sr.daiv.sls.en.ClassifyData;
import sr.daiv.sls.en.R;
import sr.daiv.sls.en.cache.WordDatabase;
import sr.daiv.sls.en.list.DetailAdapter;
import sr.daiv.sls.en.views.SildingFinishLayout;

public class DetailActivity extends BaseAppCompatActivity implements OnShowcaseEventListener {
    protected SwipeMenuListView listView;
    protected DetailAdapter adapter;
    ShowcaseView showcaseView;
    /**
     * Rows from the database; replaced, not edited, on each resume and handed to the adapter.
     */
    protected ArrayList words;
    /**
     * Key passed to getByCategory, looked up once in onCreate and reused by onResume.
     */
    int classifyOffset;
    private List list = new ArrayList();
    /**
     * Shared swipe-menu creator, also used by CollectionActivity.setupList.
     */
    SwipeMenuCreator menuCreator = new CollectSwipeMenuCreator(this);

    /**
     * Converts dp to pixels with the screen density, truncating: at density 1.5, 15 dp gives 22
     * px.
     */
    int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Registers this activity as the showcase listener, so hiding this hint triggers
     * onShowcaseViewHide and onShowcaseViewDidHide.
     */
    private void showListHint() {
        ViewTarget target = new ViewTarget(listView);
        showcaseView = new ShowcaseView.Builder(this).withMaterialShowcase().hideOnTouchOutside()
                .setTarget(target)
                .setContentTitle(R.string.showcase_detail_title_0)
                .setContentText(R.string.showcase_detail_message_0)
                .setStyle(R.style.CustomShowcaseTheme2)
                .setShowcaseEventListener(this)
                .replaceEndButton(R.layout.view_custom_button)
                .build();

        // The gesture hint is posted to run 500 ms later on the current thread's looper.
        new Handler().postDelayed(new ShowGestureHintRight(this), 500L);
    }

    /**
     * No event listener is set here, so hiding this hint does not call back into this activity and
     * the chain ends.
     */
    private void showBackHint() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.detail_toolbar);
        ViewTarget target = new ViewTarget(toolbar);
        showcaseView = new ShowcaseView.Builder(this).withMaterialShowcase().hideOnTouchOutside()
                .setTarget(target)
                .setContentTitle(R.string.showcase_detail_title_1)
                .setContentText(R.string.showcase_detail_message_1)
                .setStyle(R.style.CustomShowcaseTheme2)
                .replaceEndButton(R.layout.view_custom_button)
                .build();
        new Handler().postDelayed(new ShowGestureHintLeft(this), 500L);
    }

    @Override
    public void onShowcaseViewHide(ShowcaseView showcase) {
        // Fires only for the list hint, the one built with this listener, and slides open the
        // first row's swipe menu.
        listView.smoothOpenMenu(0);
    }

    /**
     * The title may be null when the intent lacks the classify extra; the navigation icon's click
     * goes to FinishClickListener.
     */
    protected void setupToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.detail_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        setTitle(title);
    }

    @Override
    public void onShowcaseViewDidHide(ShowcaseView showcase) {
        // the back hint is shown once, after the list hint
        if (prefs.getBoolean("tip_detail_back", true)) {
            // The flag is cleared before the hint is shown, so it appears once even if the
            // activity is left mid-hint.
            editor.putBoolean("tip_detail_back", false);
            editor.apply();
            showBackHint();
        }
    }

    @Override
    public void onShowcaseViewShow(ShowcaseView showcase) {

    }

    /**
     * Needs adapter and listView set first; CollectionActivity overrides it with its own
     * listeners, and the call from onCreate reaches that override.
     */
    protected void setupList() {
        listView.setAdapter(adapter);
        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(new DetailSwipeListener(this));
        listView.setOnItemClickListener(new DetailItemClickListener(this));
    }

    /**
     * Needs listView assigned first, since it becomes the layout's touch view.
     */
    protected void setupFinishLayout() {
        SildingFinishLayout sildingFinishLayout = (SildingFinishLayout) findViewById(R.id.detail_sildingFinishLayout);
        sildingFinishLayout.setOnSildingFinishListener(new FinishCallback(this));
        sildingFinishLayout.setTouchView(listView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after finishing: no enter animation for the screen below and a slide-right exit for
        // this one.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        listView = (SwipeMenuListView) findViewById(R.id.listView);
        setupToolbar(getIntent().getStringExtra("classify"));
        // A missing position extra means 0, giving offset 2; a position past 33 throws
        // ArrayIndexOutOfBoundsException.
        classifyOffset = ClassifyData.classifyOffsets[getIntent().getIntExtra("classifyPostion", 0)];
        // database is inherited and may already be set; a new WordDatabase is made only when it is
        // null.
        if (database == null) {
            database = new WordDatabase(this);
        }
        words = database.getByCategory(classifyOffset);
        adapter = new DetailAdapter(this, words);
        setupList();
        setupFinishLayout();
        // tip_detail defaults to true, so the first visit shows the list hint and then clears the
        // flag.
        if (prefs.getBoolean("tip_detail", true)) {

            editor.putBoolean("tip_detail", false);
            editor.apply();
            showListHint();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first load queries the database twice; later
        // resumes pick up any change to the category's rows.
        words = database.getByCategory(classifyOffset);
        adapter.updateItems(words);
    }
}
