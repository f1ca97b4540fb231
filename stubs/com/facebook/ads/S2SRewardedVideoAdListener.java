// Stand-in for the Facebook Audience Network SDK: only what the adapters call.
package com.facebook.ads;

public interface S2SRewardedVideoAdListener
{
    void onError( Ad _ad , AdError _error );

    void onAdLoaded( Ad _ad );

    void onAdClicked( Ad _ad );

    void onLoggingImpression( Ad _ad );

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onRewardServerSuccess();

    void onRewardServerFailed();
}
