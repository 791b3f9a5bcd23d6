/*
 * Adapts WordItem rows to a list whose rows show the Chinese and foreign text with a voice switch.
 * playingId records the one item whose audio is playing: VoiceSwitchListener sets and clears it,
 * and getView uses it to turn that row's switch on and the others off across view recycling.
 * Favourite and other rows use separate view types.
 */
package sr.daiv.sls.en.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import sr.daiv.sls.en.R;
import sr.daiv.sls.en.model.WordItem;
import sr.daiv.sls.en.util.AppLogger;
import sr.daiv.sls.en.views.SlideSwitch;

public class DetailAdapter extends BaseAdapter {
    Context context;
    /**
     * -1 means no item is playing; otherwise it holds the playing item's id, not a position.
     */
    int playingId = -1;
    private List items;
    private LayoutInflater inflater;

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged.
     */
    public DetailAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    final void clearPlaying() {
        playingId = -1;
    }

    public void updateItems(List items) {
        this.items = items;
        notifyDataSetChanged();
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
        // Every list element must be a WordItem, or the cast throws ClassCastException.
        return ((WordItem) items.get(i)).getId();
    }

    @Override
    public int getItemViewType(int i) {
        // Favourites use type 1 (the collected menu item) and all others type 0. getViewTypeCount
        // must return 2 to match.
        return ((WordItem) items.get(i)).isFavorite() ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final DetailViewHolder holder;
        WordItem item = (WordItem) items.get(position);
        if (view == null) {
            holder = new DetailViewHolder();
            view = inflater.inflate(R.layout.layout_detail_adapter_item, null);
            holder.chineseText = (TextView) view.findViewById(R.id.text_chin);
            holder.foreignText = (TextView) view.findViewById(R.id.text_foregin);
            holder.voiceSwitch = (SlideSwitch) view.findViewById(R.id.layout_voice);
            view.setTag(holder);
        } else {
            holder = (DetailViewHolder) view.getTag();
        }
        // A fresh listener on each bind ties the switch to this position's item, since a recycled
        // holder's previous listener would point at an older item.
        holder.voiceSwitch.setSlideListener(new VoiceSwitchListener(this, item, holder));
        // A null Chinese or foreign text would throw NullPointerException here.
        holder.chineseText.setText(item.getChinese().trim());
        holder.foreignText.setText(item.getForeign().trim());
        // With nothing playing, no switch is touched here. The playing row's own switch is turned
        // on, as a recycled row may show it off.
        if (playingId != -1) {
            if (item.getId() == playingId) {
                AppLogger.log("playingId is " + playingId + ",position is " + position);
                holder.voiceSwitch.setState(true);
            } else {
                // recycled rows that are not the playing item must show the switch off
                if (holder.voiceSwitch.getState()) {
                    holder.voiceSwitch.setState(false);
                }
            }
        }
        return view;
    }
}
