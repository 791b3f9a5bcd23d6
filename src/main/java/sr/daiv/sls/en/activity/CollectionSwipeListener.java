/*
 * Removes the swiped phrase from the favourites, then reloads the favourites and refreshes the
 * adapter and the empty-list message.
 */
package sr.daiv.sls.en.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import sr.daiv.sls.en.model.WordItem;

/**
 * 取消收藏
 */
class CollectionSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
    final CollectionActivity activity;

    CollectionSwipeListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        WordItem item = (WordItem) activity.words.get(position);
        activity.database.removeFavorite(item.getId());
        // Re-read from the database so list positions again match the rows shown after the
        // removal.
        activity.words = activity.database.getFavorites();
        activity.adapter.updateItems(activity.words);
        activity.showEmptyMessage();
        return false;
    }
}
