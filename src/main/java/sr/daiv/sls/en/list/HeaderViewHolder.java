/*
 * Caches a header's name and count views for StickyHeaderAdapter.getHeaderView, alongside the
 * owning adapter.
 */
package sr.daiv.sls.en.list;

import android.widget.TextView;

class HeaderViewHolder {
    TextView headerText;
    TextView favorText;
    final StickyHeaderAdapter adapter;

    HeaderViewHolder(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }
}
