// Stand-in for the Google Mobile Ads SDK (AdMob legacy rewarded video): only what the adapters call.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener
{
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdFailedToLoad( int _errorCode );

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed();

    void onRewarded( RewardItem _item );

    void onRewardedVideoCompleted();
}
