/*
 * Connects one bound row's voice switch to ActionDispatcher playback and to the adapter's
 * playingId.
 */
package sr.daiv.sls.en.list;

import sr.daiv.sls.en.model.WordItem;
import sr.daiv.sls.en.util.ActionDispatcher;
import sr.daiv.sls.en.util.AppLogger;
import sr.daiv.sls.en.views.SwitchStateListener;

class VoiceSwitchListener implements VoiceSwitchCallback, SwitchStateListener {
    final DetailAdapter adapter;
    WordItem item;
    int itemId;
    DetailViewHolder holder;

    public VoiceSwitchListener(DetailAdapter adapter, WordItem item, DetailViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.itemId = item.getId();
        this.holder = holder;
    }

    @Override
    public void open() {
        AppLogger.log("open = " + itemId);
        // Registers this listener as the dispatcher's callback before playing, so playback events
        // for this item reach this row's holder and adapter.
        ActionDispatcher.getInstance(adapter.context).setCallback(this);
        ActionDispatcher.getInstance(adapter.context).play(itemId);
    }

    @Override
    public void onSwitchChange(int itemId) {
        // A change for the item already playing stops playback, turns the switch off and clears
        // playingId; any other id becomes the playing item, and a redraw makes getView switch the
        // other rows off.
        if (adapter.playingId == itemId) {
            ActionDispatcher.getInstance(adapter.context).stop();
            holder.voiceSwitch.setState(false);
            adapter.clearPlaying();
        } else {
            adapter.playingId = itemId;
            AppLogger.log("onChange = " + itemId);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void close() {
        AppLogger.log("close = " + itemId);
    }

    @Override
    public void onAudioFinish(int itemId) {
        AppLogger.log("onAudioFinish = " + itemId);
        // Only this row's switch is turned off directly; playingId goes back to -1, so later binds
        // leave switches untouched.
        holder.voiceSwitch.setState(false);
        adapter.notifyDataSetChanged();
        adapter.clearPlaying();
    }
}
