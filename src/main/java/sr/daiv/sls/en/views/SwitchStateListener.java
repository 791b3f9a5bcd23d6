/*
 * open means now on, close now off; getState already matches.
 */
package sr.daiv.sls.en.views;

/**
 * Told when a SlideSwitch is flipped by the user.
 */
public interface SwitchStateListener {
    void open();

    void close();
}
