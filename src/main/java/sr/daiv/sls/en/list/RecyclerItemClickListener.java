/*
 * Turns single taps on RecyclerView children into OnItemClickListener calls: each intercepted
 * event over a child goes to a GestureDetector whose SingleTapListener returns true only on
 * tap-up, and that tap is reported and consumed.
 */
package sr.daiv.sls.en.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener itemListener;
    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener clickListener) {
        this.itemListener = clickListener;
        gestureDetector = new GestureDetector(context, new SingleTapListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The detector only sees events over a child; a tap reports the child and its adapter
        // position, which can be RecyclerView.NO_POSITION.
        if (childView != null && itemListener != null && gestureDetector.onTouchEvent(event)) {
            itemListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
        
    }
}
