/*
 * Receives interstitial ad events from the AdsMogo SDK for the main activity and acts on none of
 * them. Every void callback is empty. The remaining callbacks return fixed values: false for the
 * stale-dated check, true for the close-button click, and null for both the custom platform
 * adapter class and the custom view.
 */
package sr.daiv.sls.en.activity;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;

class InterstitialAdListenerAdapter implements AdsMogoInterstitialListener {
    final MainActivity activity;

    InterstitialAdListenerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowInterstitialScreen(String s) {

    }

    @Override
    public boolean onInterstitialStaleDated(String s) {
        return false;
    }

    /**
     * Returns true on every close-button click without checking any state.
     */
    @Override
    public boolean onInterstitialClickCloseButton() {
        return true;
    }

    @Override
    public void onInterstitialRealClickAd(String s) {

    }

    @Override
    public void onInterstitialClickAd(String s) {

    }

    @Override
    public void onInterstitialCloseAd(boolean b) {

    }

    @Override
    public void onInitFinish() {

    }

    @Override
    public void onVideoReward(String s, double v) {

    }

    @Override
    public Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum adsMogoCustomEventPlatformEnum) {
        return null;
    }

    @Override
    public View onInterstitialGetView() {
        return null;
    }
}
