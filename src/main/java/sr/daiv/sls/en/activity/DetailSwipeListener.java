/*
 * Flips the swiped phrase's favourite state in the database, then reloads the topic's phrases by
 * classifyOffset and gives them to the adapter.
 */
package sr.daiv.sls.en.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import sr.daiv.sls.en.model.WordItem;

/**
 * 收藏或取消收藏
 */
class DetailSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
    final DetailActivity activity;

    DetailSwipeListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        WordItem item = (WordItem) activity.words.get(position);
        if (activity.database.isFavorite(item)) {
            activity.database.removeFavorite(item.getId());
        } else {
            activity.database.addFavorite(item.getId());
        }
        // A reload is needed because a WordItem's favourite flag is fixed when it is built and has
        // no setter.
        activity.words = activity.database.getByCategory(activity.classifyOffset);
        activity.adapter.updateItems(activity.words);
        return false;
    }
}
