/*
 * RecyclerView adapter over a raw list of WordItem choices, each shown in an inflated
 * layout_choice_item whose root must be a TextView. updateItems swaps the list and redraws every
 * row, and getItem maps a tapped position back to its WordItem.
 */
package sr.daiv.sls.en.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sr.daiv.sls.en.R;
import sr.daiv.sls.en.model.WordItem;

/**
 * The listening test's choices, each a TextView with its Chinese.
 */
public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every element must be a WordItem, or getItem's cast fails.
     */
    private List items;

    public ChoiceAdapter(List items) {
        this.items = items;
    }

    public void updateItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public WordItem getItem(int position) {
        return (WordItem) items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_choice_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getItem(position).getChinese().trim());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
