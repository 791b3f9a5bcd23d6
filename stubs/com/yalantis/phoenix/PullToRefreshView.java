// Stand-in written for this project, kept in stubs/ because the Phoenix pull-to-refresh library is not served here.
// A pull down past a threshold, while its list is at the top, shows a progress indicator and calls onRefresh.
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullToRefreshView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar indicator;
    private final int slop;
    private final float threshold;
    private OnRefreshListener listener;
    private float startY;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
        indicator = new ProgressBar(context);
        indicator.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        indicator.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
        }
        // A move down while the list cannot scroll up any more starts a pull.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - startY > slop
                && !getChildAt(0).canScrollVertically(-1) && indicator.getVisibility() != VISIBLE;
    }

    /**
     * Here the content does not follow the finger, unlike the library, where it slides down with
     * the pull and springs back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - startY > threshold && indicator.getVisibility() != VISIBLE) {
            setRefreshing(true);
            // Unlike the library, a missing listener throws here.
            listener.onRefresh();
        }
        return true;
    }
}
