// Stand-in for the AdsMogo ad SDK, which is not served here: an ad service is not rebuilt, so this
// interstitial fetches and shows no ad; it only tells its listener that none was shown.
package com.adsmogo.interstitial;

import android.app.Activity;

public class AdsMogoInterstitial {
    private final AdsMogoInterstitialListener listener;

    public AdsMogoInterstitial(Activity activity, String appKey, AdsMogoInterstitialListener listener) {
        this.listener = listener;
        listener.onInitFinish();
    }

    public void showInterstitialAD() {
        listener.onInterstitialCloseAd(false);
    }
}
