/*
 * Receives a tapped child view and its adapter position from RecyclerItemClickListener.
 */
package sr.daiv.sls.en.list;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
