// Stand-in written for this project, kept in stubs/ because the SwipeMenuListView library is not served here.
// Each row shows its content beside the menu that the creator makes for the row's view type; a swipe to
// the left opens the menu, a tap on one of its items calls the listener and closes it.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int slop;
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private int openPosition = INVALID_POSITION;
    private int downPosition = INVALID_POSITION;
    private float downX, downY;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new MenuAdapter(adapter));
    }

    /** Opens the menu of the row at position (INVALID_POSITION closes it). */
    public void smoothOpenMenu(int position) {
        openPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((Row) getChildAt(i)).showMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swiped(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swiped(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Follows a touch; true when it has just swiped a row to the left and opened its menu. */
    private boolean swiped(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downPosition = pointToPosition((int) downX, (int) downY);
            if (downPosition != openPosition) {
                smoothOpenMenu(INVALID_POSITION);
            }
            return false;
        }
        float dx = downX - ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downPosition != INVALID_POSITION
                && downPosition != openPosition && dx > slop && dx > Math.abs(ev.getY() - downY)) {
            smoothOpenMenu(downPosition);
            return true;
        }
        return false;
    }

    private class Row extends LinearLayout {
        View content;
        LinearLayout menuView;
        int position;

        Row(Context context) {
            super(context);
        }

        void bind(final int position, View content) {
            this.position = position;
            this.content = content;
            removeAllViews();
            addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            final SwipeMenu menu = new SwipeMenu(getAdapter().getItemViewType(position));
            // A missing creator throws here; the library checks for null and builds an empty menu.
            creator.create(menu);
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.items.size(); i++) {
                final int index = i;
                ImageView itemView = new ImageView(getContext());
                itemView.setBackground(menu.items.get(i).background);
                itemView.setImageResource(menu.items.get(i).icon);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu closes whatever the listener returns; in the library, returning
                        // true keeps it open.
                        smoothOpenMenu(INVALID_POSITION);
                        if (listener != null) {
                            listener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
                menuView.addView(itemView, new LayoutParams(menu.items.get(i).width, LayoutParams.MATCH_PARENT));
            }
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            showMenu();
        }

        void showMenu() {
            menuView.setVisibility(position == openPosition ? VISIBLE : GONE);
        }
    }

    /** Wraps each of the app's rows in a Row, and follows the app adapter's changes. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView == null ? new Row(getContext()) : (Row) convertView;
            row.bind(position, inner.getView(position, row.content, parent));
            return row;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }
    }
}
