// Stand-in for the AdsMogo ad SDK, which is not served here: what the SDK tells the app about an interstitial.
package com.adsmogo.interstitial;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoInterstitialListener {
    void onShowInterstitialScreen(String platform);

    boolean onInterstitialStaleDated(String platform);

    boolean onInterstitialClickCloseButton();

    void onInterstitialRealClickAd(String platform);

    void onInterstitialClickAd(String platform);

    void onInterstitialCloseAd(boolean closedByUser);

    void onInitFinish();

    void onVideoReward(String platform, double reward);

    Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform);

    View onInterstitialGetView();
}
