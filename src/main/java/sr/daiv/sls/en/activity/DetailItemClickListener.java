/*
 * Opens TestActivity for the tapped phrase, passing its id and topic id as the itemId and cid
 * extras that TestActivity reads.
 */
package sr.daiv.sls.en.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import sr.daiv.sls.en.R;
import sr.daiv.sls.en.model.WordItem;

/**
 * 打开听力测试
 */
class DetailItemClickListener implements AdapterView.OnItemClickListener {
    final DetailActivity activity;

    DetailItemClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.words, so that list must be the one the adapter shows.
        WordItem item = (WordItem) activity.words.get(position);
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("itemId", item.getId());
        intent.putExtra("cid", item.getCid());
        activity.startActivity(intent);
        // Called right after startActivity so the slide applies to this opening.
        activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
