/*
 * Backs a sticky-header list built from seven string-array resources joined into one flat list,
 * where each string starts with a category digit. Rows show the text after the first two
 * characters plus an optional count from itemCounts, indexed by flat position. Headers show the
 * category name from main_items_zh and a count from headerCounts, both indexed by that digit.
 * updateCounts swaps both count arrays and redraws.
 */
package sr.daiv.sls.en.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import sr.daiv.sls.en.R;

public class StickyHeaderAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Indexed by category digit, so it needs an entry for every leading digit the items use; the
     * constructor replaces this initial array.
     */
    private int[] headerCounts = {0, 0, 0, 0, 0, 0};
    /**
     * One entry per flat item position; a shorter array throws in getView.
     */
    private int[] itemCounts;
    private LayoutInflater inflater;
    private String[] headerNames;
    private Context context;
    private ArrayList items = new ArrayList();


    public StickyHeaderAdapter(Context context,
                               int[] headerCounts, int[] itemCounts) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.headerCounts = headerCounts;
        this.itemCounts = itemCounts;
        headerNames = context.getResources().getStringArray(R.array.main_items_zh);

        // The order of these calls fixes each item's flat position, which itemCounts must follow.
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.items_class_0)));
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.items_class_1)));
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.items_class_2)));
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.items_class_3)));
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.items_class_4)));
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.items_class_5)));
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.items_class_6)));
    }

    // the first character of each item is its category digit and serves as the header id
    @Override
    public long getHeaderId(int i) {
        // The header id is the character code, not its numeric value: an item starting with '2'
        // gets id 50, while getHeaderView reads the same item as category 2.
        String item = (String) getItem(i);
        return item.charAt(0);
    }

    /**
     * Keeps the arrays passed in rather than copies, and redraws headers and rows.
     */
    public void updateCounts(int[] headerCounts, int[] itemCounts) {
        this.headerCounts = headerCounts;
        this.itemCounts = itemCounts;
        notifyDataSetChanged();
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        final HeaderViewHolder holder;
        if (view == null) {
            holder = new HeaderViewHolder(this);
            view = inflater.inflate(R.layout.layout_header, viewGroup, false);
            holder.headerText = (TextView) view.findViewById(R.id.underline_text);
            holder.favorText = (TextView) view.findViewById(R.id.kind_item_favor_text);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }
        // Character.getNumericValue turns the leading digit into the index for both headerNames
        // and headerCounts, '3' giving 3.
        int pos = Character.getNumericValue(((String) items.get(position)).charAt(0));
        holder.headerText.setText(headerNames[pos]);
        if (headerCounts[pos] > 0) {
            holder.favorText.setVisibility(View.VISIBLE);
            // Concatenating with an empty string makes a String; setText with a bare int would be
            // read as a string resource id.
            holder.favorText.setText("" + headerCounts[pos]);
        } else holder.favorText.setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are flat positions, not tied to the item text.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final HeaderItemViewHolder holder;
        if (view == null) {
            holder = new HeaderItemViewHolder(this);
            view = inflater.inflate(R.layout.layout_header_list_item, viewGroup, false);
            holder.text = (TextView) view.findViewById(R.id.text);
            holder.favorText = (TextView) view.findViewById(R.id.item_favor_text);
            view.setTag(holder);
        } else {
            holder = (HeaderItemViewHolder) view.getTag();
        }
        String item = (String) getItem(position);
        // Skips the leading digit and the character after it, so every string must be at least two
        // characters long.
        holder.text.setText(item.substring(2));
        if (itemCounts[position] > 0) {
            holder.favorText.setVisibility(View.VISIBLE);
            holder.favorText.setText("" + itemCounts[position]);
        } else holder.favorText.setVisibility(View.GONE);
        return view;
    }
}
