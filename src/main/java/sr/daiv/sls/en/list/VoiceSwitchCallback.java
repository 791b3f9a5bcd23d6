/*
 * Callbacks for a voice row's switch change and playback end, keyed by item id.
 */
package sr.daiv.sls.en.list;

public interface VoiceSwitchCallback {
    void onSwitchChange(int itemId);
    void onAudioFinish(int itemId);
}
