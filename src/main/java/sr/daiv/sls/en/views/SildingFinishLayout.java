package sr.daiv.sls.en.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A layout that follows a rightward drag started on its touch view, and calls the BackCallback
 * once the drag is released far enough to the right.
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener {
    private final int touchSlop;
    private BackCallback listener;
    private float downX;
    private float downY;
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

    /** Drags that start on this view (usually the list) slide the layout. */
    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates, because scrolling this layout moves the touch view under the finger.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dx > touchSlop && dx > Math.abs(dy)) {
                    dragging = true;
                    // Let the touch view drop its press, so the list does not click or scroll.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    v.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    scrollTo(-(int) Math.max(0, dx), 0);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dx >= threshold()) {
                    scrollTo(-getWidth(), 0);
                    if (listener != null) {
                        listener.onBack();
                    }
                } else {
                    scrollTo(0, 0);
                }
                return true;
            default:
                return dragging;
        }
    }

    private float threshold() {
        int width = getWidth();
        return width > 0 ? width / 3f : 100 * getResources().getDisplayMetrics().density;
    }
}
