/*
 * Home screen listing topics under sticky category headers with favourite counts. onCreate opens
 * the database, wires the list, pull-to-refresh and favourites button, and posts the interstitial.
 * updateFavorCount recomputes both count arrays in place from the database and the bundled
 * category JSON, and the adapter was given those same arrays at construction.
 */
package sr.daiv.sls.en.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.yalantis.phoenix.PullToRefreshView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import sr.daiv.sls.en.ClassifyData;
import sr.daiv.sls.en.R;
import sr.daiv.sls.en.cache.WordDatabase;
import sr.daiv.sls.en.list.StickyHeaderAdapter;
import sr.daiv.sls.en.views.MainViewListener;

/**
 * The topics under their category headers, each with its favourite count. Tapping a topic opens
 * its phrases in DetailActivity.
 */
public class MainActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
    PullToRefreshView pullToRefreshView;
    StickyHeaderAdapter adapter;
    /**
     * One total per category, indexed in the order of ClassifyData.classifyStarts.
     */
    int[] classifyCounts = new int[ClassifyData.classifyStarts.length];
    /**
     * One count per topic, indexed in the order of ClassifyData.classifyOffsets, which the
     * binarySearch below requires to be sorted ascending.
     */
    int[] favorCounts = new int[ClassifyData.classifyOffsets.length];
    MainViewListener viewListener = new MainViewCallback(this);
    AdsMogoInterstitial interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        database = new WordDatabase(this);
        adapter = new StickyHeaderAdapter(this, classifyCounts, favorCounts);
        StickyListHeadersListView listView = (StickyListHeadersListView) findViewById(R.id.main_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        pullToRefreshView = (PullToRefreshView) findViewById(R.id.pull_to_refresh);
        pullToRefreshView.setOnRefreshListener(new RefreshListener(this));
        findViewById(R.id.main_favorites).setOnClickListener(new CollectionClickListener(this));
        interstitial = new AdsMogoInterstitial(this, ClassifyData.token, new InterstitialAdListenerAdapter(this));
        // Posted so the ad is shown only after this startup pass returns to the main loop.
        new Handler().post(new ShowInterstitialRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Favourites may have changed on another screen.
        scheduleRefresh();
    }

    void scheduleRefresh() {
        new Handler().post(new UpdateDataRunnable(this));
    }

    /**
     * Counts each topic's favourites, and each category's as the sum of its topics.
     */
    void updateFavorCount() {
        for (int i = 0; i < favorCounts.length; i++) {
            int cid = ClassifyData.classifyOffsets[i];
            // The result of countFavorites is looked up with cid itself; the cast and unboxing
            // need a non-null Integer there.
            favorCounts[i] = (Integer) database.countFavorites(cid).get(cid);
        }
        try {
            JSONObject groups = new JSONObject(ClassifyData.classifyJson);
            for (int i = 0; i < classifyCounts.length; i++) {
                // Keys are category start ids as strings, e.g. start 3 becomes "3", each naming an
                // array of topic ids.
                JSONArray cids = groups.getJSONArray("" + ClassifyData.classifyStarts[i]);
                classifyCounts[i] = 0;
                for (int j = 0; j < cids.length(); j++) {
                    // binarySearch maps a topic id to its slot, e.g. offsets {10, 20, 30} and id
                    // 20 give slot 1; an id not in classifyOffsets gives a negative index and
                    // throws.
                    classifyCounts[i] += favorCounts[Arrays.binarySearch(ClassifyData.classifyOffsets, cids.getInt(j))];
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void showDefaultInterstitial() {
        interstitial.showInterstitialAD();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = (String) adapter.getItem(position);
        Intent intent = new Intent(this, DetailActivity.class);
        // The row text loses its first two characters, e.g. "xyTopic" is sent as "Topic"; the raw
        // list position goes along as classifyPostion.
        intent.putExtra("classify", item.substring(2));
        intent.putExtra("classifyPostion", position);
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
