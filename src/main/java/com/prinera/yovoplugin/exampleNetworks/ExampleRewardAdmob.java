/*
 * Serves rewarded video through the Google Mobile Ads singleton rewarded ad, turning its listener
 * events into IExampleAdUnit callbacks and tracking the load status. Create fetches the shared
 * instance for the DevInfo activity. Each Load, on the UI thread, installs the listener and
 * requests an ad for the unit id given at construction. Show plays the ad only when the SDK
 * reports it loaded.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.prinera.yovoplugin.common.EAdUnitLoadFailed;
import com.prinera.yovoplugin.common.EAdUnitLoadStatus;
import com.prinera.yovoplugin.common.IExampleAdUnit;
import com.prinera.yovoplugin.core.DevInfo;

public class ExampleRewardAdmob extends ExampleReward
{
    private RewardedVideoAd m_reward = null;
    /**
     * Kept from the constructor, since Create ignores its argument and is called with an empty
     * string.
     */
    private String m_adUnitId = "";

    public ExampleRewardAdmob( IExampleAdUnit _callback , String _adUnit )
    {
        super( _callback );
        m_adUnitId = _adUnit;

        Create( "" );
    }

    @Override
    public void Create(String _adUnit )
    {
        m_reward = MobileAds.getRewardedVideoAdInstance( DevInfo.getInstance().m_activity );
    }

    private void SetRewardCallback()
    {
        // Does nothing while Create has not yet set m_reward.
        if( m_reward != null )
        {
            m_reward.setRewardedVideoAdListener( new RewardedVideoAdListener(){
                @Override public void onRewardedVideoAdLoaded() {
                    m_callback.OnExampleAdUnitLoaded();
                    // Set after the caller is told, so the callback still sees the earlier status.
                    me_isAdUnitlLoadStatus = EAdUnitLoadStatus._READY;
                }
                @Override public void onRewardedVideoAdOpened() { m_callback.OnExampleAdUnitShowing(); }
                @Override public void onRewardedVideoStarted() { }
                // The SDK error code is used directly as the EAdUnitLoadFailed index, with no
                // network-specific mapping, after the lock is set.
                @Override public void onRewardedVideoAdFailedToLoad( int errorCode ) { SetLock(); OnAdFailedToLoad( errorCode ); }
                @Override public void onRewardedVideoAdLeftApplication() { m_callback.OnExampleAdUnitClicked(); }
                // A close both closes and ends the unit, so callers get closed and then destroy.
                @Override public void onRewardedVideoAdClosed() { m_callback.OnExampleAdUnitClosed(); m_callback.OnExampleAdUnitDestroy(); }
                @Override public void onRewarded( RewardItem rewardItem ) { m_callback.OnExampleAdUnitRewarded(); }
                @Override public void onRewardedVideoCompleted() { }
            });
        }
    }

    @Override
    protected void OnAdFailedToLoad( int _errorCode )
    {
        me_isAdUnitlLoadStatus = EAdUnitLoadStatus._FAILED;
        m_callback.OnExampleAdUnitFailedToLoad( EAdUnitLoadFailed.GetName( _errorCode ) , EAdUnitLoadFailed.GetString( _errorCode ) );
    }

    @Override
    public void Load( int _timeOutSeconds)
    {
        if( !IsLock() )
        {
            DevInfo.getInstance().m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // When an ad is already loaded nothing happens: no callback fires and the
                    // status keeps its value.
                    if( !m_reward.isLoaded() )
                    {
                        me_isAdUnitlLoadStatus = EAdUnitLoadStatus._LOADING;
                        // The listener is set again before each request, replacing the earlier
                        // one.
                        SetRewardCallback();

                        m_reward.loadAd( m_adUnitId , new AdRequest.Builder().build());
                    }
                }
            });
        }
        else
        {
            // Reported on the calling thread, while a real load request runs on the UI thread.
            OnAdFailedToLoad( EAdUnitLoadFailed.GetIndex( EAdUnitLoadFailed._ERROR_IS_LOCK_LOCAL ) );
        }
    }

    @Override
    public void Show(final int _timeToClose) {
        DevInfo.getInstance().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // If nothing is loaded the call ends with no callback.
                if( m_reward.isLoaded() )
                {
                    m_reward.show();
                }
            }
        });
    }
}
