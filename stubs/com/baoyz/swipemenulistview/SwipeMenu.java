// Stand-in written for this project, kept in stubs/ because the SwipeMenuListView library is not served here.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final int viewType;
    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
