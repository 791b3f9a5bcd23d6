/*
 * Reuses DetailActivity's list screen to show favourites instead of one category, with its own
 * swipe and tap listeners and a snackbar when nothing is collected.
 */
package sr.daiv.sls.en.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import sr.daiv.sls.en.R;
import sr.daiv.sls.en.cache.WordDatabase;
import sr.daiv.sls.en.list.DetailAdapter;

public class CollectionActivity extends DetailActivity {
    final void showEmptyMessage() {
        if (words.size() == 0) {
            Snackbar snackbar = Snackbar.make(listView, "没有收藏", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
            snackbar.setAction("确定", new UndoSnackbarListener(this, snackbar));
        }
    }

    @Override
    protected void setupList() {
        listView.setAdapter(adapter);
        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(new CollectionSwipeListener(this));
        listView.setOnItemClickListener(new CollectionItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs DetailActivity.onCreate in full, which loads a category and already calls the
        // overridden setupList; the lines below then reset the layout, title and data to
        // favourites.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        listView = (SwipeMenuListView) findViewById(R.id.listView);
        setupToolbar("收藏");
        setupFinishLayout();
        if (database == null) {
            database = new WordDatabase(this);
        }
        words = database.getFavorites();
        adapter = new DetailAdapter(this, words);
        setupList();
    }

    @Override
    protected void onResume() {
        // The parent's onResume first reloads the category list; favourites then replace it, and
        // the empty check runs on each return.
        super.onResume();
        words = database.getFavorites();
        adapter.updateItems(words);
        showEmptyMessage();
    }
}
