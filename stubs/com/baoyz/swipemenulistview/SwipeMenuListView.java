// Stand-in written for this project, kept in stubs/ because the SwipeMenuListView library is not served here.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private int openPosition = -1;
    private float downX, downY;
    private int downPosition = -1;
    private boolean swiping, vertical;
    private final int slop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
        invalidateViews();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = -1;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void smoothOpenMenu(int position) {
        openPosition = position;
        refresh();
    }

    void closeMenu() {
        if (openPosition != -1) {
            openPosition = -1;
            refresh();
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Row) {
                ((Row) getChildAt(i)).showMenu();
            }
        }
    }

    private boolean inOpenMenu(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c instanceof Row && ((Row) c).position == openPosition) {
                View m = ((Row) c).menuView;
                return x >= c.getLeft() + m.getLeft() && x < c.getLeft() + m.getRight()
                        && y >= c.getTop() && y < c.getBottom();
            }
        }
        return false;
    }

    private boolean handleSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                vertical = false;
                downPosition = pointToPosition((int) downX, (int) downY) - getHeaderViewsCount();
                if (openPosition != -1 && !inOpenMenu(downX, downY)) {
                    closeMenu();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (swiping) {
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                int count = getCount() - getHeaderViewsCount() - getFooterViewsCount();
                if (!vertical && dx < -slop && Math.abs(dx) > Math.abs(dy)
                        && downPosition >= 0 && downPosition < count) {
                    swiping = true;
                    smoothOpenMenu(downPosition);
                    return true;
                }
                if (Math.abs(dy) > slop) {
                    vertical = true;
                    closeMenu();
                }
                return false;
            default:
                boolean was = swiping;
                swiping &= ev.getActionMasked() != MotionEvent.ACTION_UP
                        && ev.getActionMasked() != MotionEvent.ACTION_CANCEL;
                return was;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean was = swiping;
        if (handleSwipe(ev)) {
            if (!was && swiping) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private class Row extends LinearLayout {
        View content;
        LinearLayout menuView;
        SwipeMenu menu;
        SwipeMenuCreator builtWith;
        int position;

        Row(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        void bind(int pos, int type, View newContent) {
            position = pos;
            if (newContent != content) {
                if (content != null) {
                    removeView(content);
                }
                content = newContent;
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                int h = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
                addView(content, 0, new LayoutParams(0, h, 1f));
            }
            if (menu == null || menu.getViewType() != type || builtWith != creator) {
                buildMenu(type);
            }
            showMenu();
        }

        private void buildMenu(int type) {
            if (menuView != null) {
                removeView(menuView);
            }
            builtWith = creator;
            menu = new SwipeMenu(getContext(), type);
            if (creator != null) {
                creator.create(menu);
            }
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView iv = new ImageView(getContext());
                iv.setBackground(item.getBackground());
                if (item.getIcon() != 0) {
                    iv.setImageResource(item.getIcon());
                }
                iv.setScaleType(ImageView.ScaleType.CENTER);
                iv.setClickable(true);
                iv.setFocusable(false);
                final int index = i;
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onMenuItemClick(position, menu, index);
                        }
                        closeMenu();
                    }
                });
                menuView.addView(iv, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void showMenu() {
            menuView.setVisibility(position == openPosition ? VISIBLE : GONE);
        }
    }

    private class MenuAdapter implements ListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : null;
            View content = inner.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = new Row(getContext());
            }
            row.bind(position, inner.getItemViewType(position), content);
            return row;
        }

        @Override public void registerDataSetObserver(DataSetObserver o) { inner.registerDataSetObserver(o); }
        @Override public void unregisterDataSetObserver(DataSetObserver o) { inner.unregisterDataSetObserver(o); }
        @Override public int getCount() { return inner.getCount(); }
        @Override public Object getItem(int position) { return inner.getItem(position); }
        @Override public long getItemId(int position) { return inner.getItemId(position); }
        @Override public boolean hasStableIds() { return inner.hasStableIds(); }
        @Override public int getItemViewType(int position) { return inner.getItemViewType(position); }
        @Override public int getViewTypeCount() { return inner.getViewTypeCount(); }
        @Override public boolean isEmpty() { return inner.isEmpty(); }
        @Override public boolean areAllItemsEnabled() { return inner.areAllItemsEnabled(); }
        @Override public boolean isEnabled(int position) { return inner.isEnabled(position); }
    }
}
