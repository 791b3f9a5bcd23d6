/*
 * Drawn as a rounded track with a round knob at one end. Touches decide on ACTION_UP: a horizontal
 * slide past touch slop sets the state from its direction, and a small movement is a tap that
 * toggles through performClick. User changes go through flip, and the knob jumps rather than
 * following the finger.
 */
package sr.daiv.sls.en.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An on/off switch flipped by a tap or a horizontal slide. Only user flips reach the listener;
 * setState does not.
 */
public class SlideSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int touchSlop;
    private boolean state;
    private SwitchStateListener listener;
    private float downX;
    private float downY;
    private boolean sliding;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean getState() {
        return state;
    }

    /** Sets the state and redraws, without calling the listener. */
    public void setState(boolean state) {
        this.state = state;
        invalidate();
    }

    public void setSlideListener(SwitchStateListener listener) {
        this.listener = listener;
    }

    /**
     * Sets and redraws before notifying, so the listener already sees the new state.
     */
    private void flip(boolean on) {
        setState(on);
        if (listener != null) {
            if (on) {
                listener.open();
            } else {
                listener.close();
            }
        }
    }

    @Override
    public boolean performClick() {
        // super keeps click listeners and accessibility events working; flip then toggles.
        super.performClick();
        flip(!state);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size 52 x 28 dp, e.g. 104 x 56 px at density 2; resolveSize lets an exact or
        // tighter layout size win.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Half the height rounds the track ends and centres the knob, whose radius is 80% of it.
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(state ? 0xFF4CAF50 : 0xFFBDBDBD);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float knobX = state ? w - radius : radius;
        canvas.drawCircle(knobX, radius, radius * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!sliding && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    // Keeps a scrolling parent from taking the gesture once it is a horizontal
                    // slide.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (sliding) {
                    // Only a slide toward the other state flips; sliding right while already on
                    // changes nothing and calls no listener.
                    if ((dx > 0) != state) {
                        flip(dx > 0);
                    }
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    performClick();
                }
                break;
        }
        // Consumes every event, ACTION_DOWN included, so the rest of the gesture arrives here.
        return true;
    }
}
