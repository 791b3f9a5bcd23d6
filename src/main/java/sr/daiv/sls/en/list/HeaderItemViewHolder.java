/*
 * Caches a row's text and count views for StickyHeaderAdapter.getView, alongside the owning
 * adapter.
 */
package sr.daiv.sls.en.list;

import android.widget.TextView;

class HeaderItemViewHolder {
    TextView text;
    TextView favorText;
    final StickyHeaderAdapter adapter;

    HeaderItemViewHolder(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }
}
