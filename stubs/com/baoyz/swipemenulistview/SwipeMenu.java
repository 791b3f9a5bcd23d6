// Stand-in written for this project, kept in stubs/ because the SwipeMenuListView library is not served here.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final int viewType;
    private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    SwipeMenu(Context context, int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
