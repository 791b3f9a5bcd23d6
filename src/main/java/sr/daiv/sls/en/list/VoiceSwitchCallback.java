package sr.daiv.sls.en.list;

/**
 * VoiceSwitchListener treats both arguments as item ids, whatever the parameter name says.
 */
public interface VoiceSwitchCallback {
    void onSwitchChange(int position);
    void onAudioFinish(int position);
}
