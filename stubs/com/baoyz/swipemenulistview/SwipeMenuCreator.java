// Stand-in written for this project, kept in stubs/ because the SwipeMenuListView library is not served here.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
