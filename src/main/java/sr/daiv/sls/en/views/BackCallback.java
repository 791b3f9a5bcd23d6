/*
 * SildingFinishLayout calls onBack after scrolling its content fully off to the right.
 */
package sr.daiv.sls.en.views;

/**
 * Called when a SildingFinishLayout has been slid out and the screen should close.
 */
public interface BackCallback {
    void onBack();
}
