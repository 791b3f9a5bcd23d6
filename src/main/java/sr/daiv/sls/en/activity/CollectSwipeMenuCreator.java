/*
 * Builds the swipe menu for the detail list rows. create reads the row's view type and adds one
 * item whose icon shows whether that row is collected. Both helper methods build the same 100 dp
 * wide item on the primary colour and differ only in the icon: view type 0 gets the off icon and
 * view type 1 gets the on icon.
 */
package sr.daiv.sls.en.activity;

import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

import sr.daiv.sls.en.R;

/**
 * 收藏按钮SwipeMenu
 */
class CollectSwipeMenuCreator implements SwipeMenuCreator {
    final DetailActivity activity;

    CollectSwipeMenuCreator(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // View types other than 0 and 1 match no case, so their rows get an empty menu.
        switch (menu.getViewType()) {
            case 0:
                addUncollectedMenuItem(menu);
                break;
            case 1:
                addCollectedMenuItem(menu);
                break;
        }
    }

    private void addCollectedMenuItem(SwipeMenu menu) {
        //设置收藏滑动项
        SwipeMenuItem item = new SwipeMenuItem(activity.getApplicationContext());
        item.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.colorPrimary)));
        item.setWidth(activity.dp2px(100));
        item.setIcon(R.drawable.ic_collection_on_selector);
        menu.addMenuItem(item);
    }

    private void addUncollectedMenuItem(SwipeMenu menu) {
        //设置没有收藏滑动项
        SwipeMenuItem item = new SwipeMenuItem(activity.getApplicationContext());
        item.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.colorPrimary)));
        item.setWidth(activity.dp2px(100));
        item.setIcon(R.drawable.ic_collection_off_selector);
        menu.addMenuItem(item);
    }
}
