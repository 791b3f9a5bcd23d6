package sr.daiv.sls.en.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import sr.daiv.sls.en.R;

/**
 * Caches a choice row's text view.
 */
final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    final TextView chineseText;

    ChoiceViewHolder(View view) {
        super(view);
        chineseText = (TextView) view.findViewById(R.id.choice_text);
    }
}
