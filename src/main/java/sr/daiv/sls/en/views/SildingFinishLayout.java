/*
 * Watches a chosen child through an OnTouchListener rather than intercepting, and moves its own
 * content with scrollTo. setTouchView must be called for any drag to be seen, and the listener set
 * before a drag can finish.
 */
package sr.daiv.sls.en.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Follows a drag to the right that starts on its touch view, and calls the BackCallback when the
 * drag is let go past a third of its width. Other touches pass on to the touch view.
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener {
    private final int touchSlop;
    private BackCallback listener;
    private float downX;
    private float downY;
    /**
     * Set when a drag is recognised and kept until the next ACTION_DOWN.
     */
    private boolean dragging;

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSildingFinishListener(BackCallback listener) {
        this.listener = listener;
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates, because scrolling this layout moves the touch view under the finger.
        float dx = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only rightward, past slop, and more across than down; e.g. with
                // slop 8, dx 12 and dy 5 start one, while dx 12 and dy 15 do not.
                if (!dragging && dx > touchSlop && dx > Math.abs(event.getRawY() - downY)) {
                    dragging = true;
                    // The touch view drops its press, so the list does not click or scroll.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    v.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // A negative scroll shows the content moved right; dx is clamped at 0 so a
                    // drag back past the start does not move it left.
                    scrollTo(-(int) Math.max(0, dx), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Integer third, e.g. width 1080 gives 360 px; a cancel or a shorter release snaps
                // back.
                if (dragging && event.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3) {
                    scrollTo(-getWidth(), 0);
                    listener.onBack();
                } else if (dragging) {
                    scrollTo(0, 0);
                }
                break;
        }
        // false before a drag lets the list handle taps and scrolls; true afterwards consumes the
        // rest.
        return dragging;
    }
}
