// Stand-in for the Google Mobile Ads SDK (AdMob legacy rewarded video): only what the adapters call.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds
{
    public static RewardedVideoAd getRewardedVideoAdInstance( Context _context )
    {
        return new RewardedVideoAd();
    }
}
