/*
 * itemId is the screen's changing state: onCreate takes it and cid from the intent and loads its
 * choices, next moves it along the topic and reloads the choices, and onItemClick checks a tapped
 * choice against it. TestLoadRunnable is posted after setup and again after each next.
 */
package sr.daiv.sls.en.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;

import sr.daiv.sls.en.R;
import sr.daiv.sls.en.cache.WordDatabase;
import sr.daiv.sls.en.list.ChoiceAdapter;
import sr.daiv.sls.en.list.OnItemClickListener;
import sr.daiv.sls.en.list.RecyclerItemClickListener;
import sr.daiv.sls.en.model.WordItem;
import sr.daiv.sls.en.views.SildingFinishLayout;

/**
 * The listening test: speaks the phrase itemId of topic cid, and asks for its Chinese among four
 * choices. The floating button moves on to the topic's next phrase.
 */
public class TestActivity extends BaseAppCompatActivity implements OnItemClickListener {
    int itemId;
    int cid;
    ChoiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        database = new WordDatabase(this);
        // A missing extra gives 0 for either id.
        itemId = getIntent().getIntExtra("itemId", 0);
        cid = getIntent().getIntExtra("cid", 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.test_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new TestBackClickListener(this));
        setTitle("听力测试");
        findViewById(R.id.test_play).setOnClickListener(new TestClickListener(this));
        FloatingActionButton button = (FloatingActionButton) findViewById(R.id.test_next);
        button.setOnClickListener(new FabClickListener(this, button));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.test_choices);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list until next swaps it through updateItems.
        adapter = new ChoiceAdapter(database.getChoices(cid, itemId));
        recyclerView.setAdapter(adapter);
        // Choice taps come back to this activity's onItemClick.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
        SildingFinishLayout sildingFinishLayout = (SildingFinishLayout) findViewById(R.id.test_sildingFinishLayout);
        sildingFinishLayout.setOnSildingFinishListener(new TestFinishCallback(this));
        // The slide-to-close gesture is read from the choice list's touches, so a rightward drag
        // on the list closes the screen.
        sildingFinishLayout.setTouchView(recyclerView);
        // Posted so the first load runs after onCreate has returned.
        new Handler().post(new TestLoadRunnable(this));
    }

    /**
     * Moves on to the topic's next phrase (after the last, the first) with new choices, and speaks
     * it.
     */
    void next(FloatingActionButton button) {
        ArrayList words = database.getByCategory(cid);
        int next = 0;
        // Linear search for the current phrase; the modulo wraps past the end, e.g. with 5 phrases
        // index 4 goes to 0. If itemId is absent, next stays 0, and an empty topic makes get
        // throw.
        for (int i = 0; i < words.size(); i++) {
            if (((WordItem) words.get(i)).getId() == itemId) {
                next = (i + 1) % words.size();
            }
        }
        itemId = ((WordItem) words.get(next)).getId();
        adapter.updateItems(database.getChoices(cid, itemId));
        // Posted through the button so the load runs on the main thread after this click returns.
        button.post(new TestLoadRunnable(this));
    }

    @Override
    public void onItemClick(View view, int position) {
        // A choice is right when its id equals the phrase under test.
        boolean right = adapter.getItem(position).getId() == itemId;
        Snackbar snackbar = Snackbar.make(view, right ? "回答正确" : "回答错误，再听一遍", Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        snackbar.setAction("确定", new SnackbarClickListener(this, snackbar));
        snackbar.show();
    }
}
