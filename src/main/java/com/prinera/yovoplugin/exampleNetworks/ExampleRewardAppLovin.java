/*
 * Serves rewarded video through an AppLovin incentivized interstitial for one unit id, relaying
 * its events to IExampleAdUnit and tracking the load status. Create builds the ad object only for
 * a non-empty id. Load preloads it on the UI thread or reports a failure, and Show plays a ready
 * ad with four listeners that map display, hide, click and full playback onto IExampleAdUnit
 * callbacks. The load listener is attached for each preload, and the show listeners are made anew
 * for each Show.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.prinera.yovoplugin.common.EAdUnitLoadFailed;
import com.prinera.yovoplugin.common.EAdUnitLoadStatus;
import com.prinera.yovoplugin.common.IExampleAdUnit;
import com.prinera.yovoplugin.core.DevInfo;

import java.util.Map;

public class ExampleRewardAppLovin extends ExampleReward
{
    private AppLovinIncentivizedInterstitial m_reward = null;
    private String m_adUnitId = "";

    public ExampleRewardAppLovin( IExampleAdUnit _callback , String _adUnit )
    {
        super( _callback );
        // Must be set before Create, which reads this field rather than its own argument.
        m_adUnitId = _adUnit;

        Create( _adUnit );
    }

    @Override
    public void Create(String _adUnit )
    {
        // An empty id leaves m_reward null, so Load reports a failure instead of loading and Show
        // does nothing.
        if( !m_adUnitId.isEmpty() ) {
            m_reward = AppLovinIncentivizedInterstitial.create( m_adUnitId, AppLovinSdk.getInstance( DevInfo.getInstance().m_activity ) );
        }
    }

    /**
     * Starts the preload; the listener passed here covers only this one request.
     */
    private void SetRewardCallback()
    {
        m_reward.preload( new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd)
            {
                // Status becomes _READY after the caller is told, as in the other units.
                m_callback.OnExampleAdUnitLoaded();
                me_isAdUnitlLoadStatus = EAdUnitLoadStatus._READY;
            }

            @Override
            public void failedToReceiveAd(int errorCode)
            {
                // Locks first, then reports with the SDK code used directly as the
                // EAdUnitLoadFailed index.
                SetLock();
                OnAdFailedToLoad( errorCode );
            }
        });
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

                    // Checked on the UI thread because Create may have left m_reward null.
                    if (m_reward != null )
                    {
                        me_isAdUnitlLoadStatus = EAdUnitLoadStatus._LOADING;
                        SetRewardCallback();
                    }
                    else
                    {
                        // Reports the fixed code 11111 on the UI thread, unlike the lock failure,
                        // which is reported on the caller's thread; no lock is set on this path.
                        OnAdFailedToLoad( 11111 );
                    }
                }
            });
        }
        else
        {
            OnAdFailedToLoad( EAdUnitLoadFailed.GetIndex( EAdUnitLoadFailed._ERROR_IS_LOCK_LOCAL ) );
        }


    }

    @Override
    public void Show(final int _timeToClose) {
        DevInfo.getInstance().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Without an ad object Show ends with no callback.
                if( m_reward != null )
                {
                    // An ad that is not ready also ends Show silently.
                    if( m_reward.isAdReadyToDisplay() )
                    {
                        // All reward-validation callbacks are empty, so the reward is signalled
                        // from a fully watched playback instead.
                        m_reward.show( DevInfo.getInstance().m_activity, new AppLovinAdRewardListener()
                        {
                            @Override public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {}
                            @Override public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {}
                            @Override public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {}
                            @Override public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {}
                            @Override public void userDeclinedToViewAd(AppLovinAd appLovinAd) {}
                        }, new AppLovinAdVideoPlaybackListener() {
                            @Override public void videoPlaybackBegan(AppLovinAd appLovinAd) { }

                            @Override
                            public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                                // Rewards only a video watched to the end.
                                if( fullyWatched )
                                {
                                    m_callback.OnExampleAdUnitRewarded();
                                }
                            }
                        }, new AppLovinAdDisplayListener() {
                            @Override
                            public void adDisplayed(AppLovinAd ad) {
                                // Display of the ad is what the caller receives as showing.
                                m_callback.OnExampleAdUnitShowing();
                            }

                            @Override
                            public void adHidden(AppLovinAd ad) {
                                // Hiding is mapped to closed and then destroy, matching the other
                                // units.
                                m_callback.OnExampleAdUnitClosed();
                                m_callback.OnExampleAdUnitDestroy();
                            }
                        }, new AppLovinAdClickListener() {
                            @Override
                            public void adClicked(AppLovinAd ad) {
                                // Forwarded as a click on every click event.
                                m_callback.OnExampleAdUnitClicked();
                            }
                        });
                    }
                }
            }
        });
    }
}
