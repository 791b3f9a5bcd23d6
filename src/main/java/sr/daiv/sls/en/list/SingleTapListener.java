/*
 * Reports true only from onSingleTapUp, which makes RecyclerItemClickListener treat that event as
 * a click; other gestures keep the default false.
 */
package sr.daiv.sls.en.list;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener owner;

    SingleTapListener(RecyclerItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
