package sr.daiv.sls.en.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sr.daiv.sls.en.R;
import sr.daiv.sls.en.model.WordItem;

/**
 * The listening test's choices, each shown by its Chinese.
 */
public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceViewHolder> {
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
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_choice_item, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        holder.chineseText.setText(getItem(position).getChinese().trim());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
