/*
 * Serves Audience Network rewarded video, with this object as the SDK listener that relays load,
 * click, impression, completion and close events to IExampleAdUnit. Each Load builds a fresh
 * RewardedVideoAd unless a loaded one is waiting, so Create has nothing to do. Show runs on the UI
 * thread and plays only a loaded ad that is still valid. The reward comes from video completion,
 * not from the server reward callbacks.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.S2SRewardedVideoAdListener;
import com.prinera.yovoplugin.common.EAdUnitLoadFailed;
import com.prinera.yovoplugin.common.EAdUnitLoadStatus;
import com.prinera.yovoplugin.common.IExampleAdUnit;
import com.prinera.yovoplugin.core.DevInfo;

public class ExampleRewardFacebook extends ExampleReward implements S2SRewardedVideoAdListener
{
    private RewardedVideoAd m_reward = null;
    /**
     * Placement id from the constructor, used each time Load builds a new ad object.
     */
    private String m_adUnitId = "";

    public ExampleRewardFacebook( IExampleAdUnit _callback , String _adUnit )
    {
        super( _callback );
        m_adUnitId = _adUnit;
    }

    @Override
    public void Create(String _adUnit ) {
    }

    @Override
    protected void OnAdFailedToLoad( int _errorCode ) {
        me_isAdUnitlLoadStatus = EAdUnitLoadStatus._FAILED;

        m_callback.OnExampleAdUnitFailedToLoad( EAdUnitLoadFailed.GetName( _errorCode ) , EAdUnitLoadFailed.GetString( _errorCode ) );
    }

    @Override
    public void Load( int _timeOutSeconds )
    {
        if( IsLock() )
        {
            OnAdFailedToLoad( EAdUnitLoadFailed.GetIndex( EAdUnitLoadFailed._ERROR_IS_LOCK_LOCAL ) );
            return;
        }

        // A loaded ad is kept and Load returns without any callback; one that is not loaded is
        // destroyed and replaced.
        if( m_reward != null )
        {
            if (m_reward.isAdLoaded()) {
                return;
            }

            m_reward.destroy();
            m_reward = null;
        }

        me_isAdUnitlLoadStatus = EAdUnitLoadStatus._LOADING;
        m_reward = new RewardedVideoAd( DevInfo.getInstance().m_activity, m_adUnitId );

        // Events come back to this object, and failing on cache failure makes a failed media cache
        // end in onError rather than in a loaded ad.
        final RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = m_reward.buildLoadAdConfig()
                .withAdListener(this)
                .withFailOnCacheFailureEnabled(true)
                .withRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD", 10))
                .build();

        // Runs on the calling thread, unlike Show.
        m_reward.loadAd( loadAdConfig );
    }

    @Override
    public void Show(final int _timeToClose) {
        DevInfo.getInstance().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if( m_reward != null )
                {
                    if( m_reward.isAdLoaded() )
                    {
                        // An invalidated ad is not shown and no callback fires.
                        if( m_reward.isAdInvalidated() ) {
                            return;
                        }

                        m_reward.show();
                    }
                }
            }
        });
    }

    @Override
    public void onRewardedVideoCompleted()
    {
        // The only place in this class that reports a reward.
        m_callback.OnExampleAdUnitRewarded();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Any listener error locks the unit and is reported as a load failure.
        // Facebook error codes are mapped to an EAdUnitLoadFailed index before the name and text
        // lookup, as Load's local lock error already is one.
        SetLock();
        OnAdFailedToLoad( EAdUnitLoadFailed.ConvertionFB( error.getErrorCode() ) );
    }

    @Override
    public void onAdLoaded(Ad ad) {
        m_callback.OnExampleAdUnitLoaded();
        me_isAdUnitlLoadStatus = EAdUnitLoadStatus._READY;
    }

    @Override
    public void onAdClicked(Ad ad) {
        m_callback.OnExampleAdUnitClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The impression log event is what the caller receives as showing.
        m_callback.OnExampleAdUnitShowing();
    }

    /**
     * Server-side reward results are ignored, here and in onRewardServerFailed.
     */
    @Override
    public void onRewardServerSuccess() {

    }

    @Override
    public void onRewardServerFailed() {

    }

    @Override
    public void onRewardedVideoClosed()
    {
        // The ad object is destroyed but the field keeps it, so the next Load finds it non-null
        // and checks it before building a new one.
        m_reward.destroy();

        m_callback.OnExampleAdUnitClosed();
        m_callback.OnExampleAdUnitDestroy();
    }
}
