// Stand-in for the Google Mobile Ads SDK (AdMob legacy rewarded video): only what the adapters call.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd
{
    private RewardedVideoAdListener m_listener = null;
    private boolean m_isLoaded = false;

    public void setRewardedVideoAdListener( RewardedVideoAdListener _listener )
    {
        m_listener = _listener;
    }

    // An empty ad unit id is an invalid request (code 1); any other loads an ad.
    public void loadAd( String _adUnitId , AdRequest _request )
    {
        if( _adUnitId.isEmpty() )
        {
            m_listener.onRewardedVideoAdFailedToLoad( 1 );
            return;
        }
        m_isLoaded = true;
        m_listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded()
    {
        return m_isLoaded;
    }

    public void show()
    {
        if( !m_isLoaded )
        {
            return;
        }
        m_isLoaded = false;
        m_listener.onRewardedVideoAdOpened();
        m_listener.onRewardedVideoStarted();
        m_listener.onRewardedVideoCompleted();
        m_listener.onRewarded( new RewardItem() );
        m_listener.onRewardedVideoAdClosed();
    }
}
