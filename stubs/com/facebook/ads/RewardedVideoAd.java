// Stand-in for the Facebook Audience Network SDK: only what the adapters call.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad
{
    private final String m_placementId;
    private S2SRewardedVideoAdListener m_listener = null;
    private boolean m_isLoaded = false;
    private boolean m_isInvalidated = false;

    public RewardedVideoAd( Context _context , String _placementId )
    {
        m_placementId = _placementId;
    }

    public RewardedVideoLoadAdConfig buildLoadAdConfig()
    {
        return new RewardedVideoLoadAdConfig();
    }

    // An empty placement id has no fill (code 1001); any other loads an ad.
    public void loadAd( RewardedVideoLoadAdConfig _config )
    {
        m_listener = _config.m_listener;
        if( m_placementId.isEmpty() )
        {
            m_listener.onError( this , new AdError( 1001 ) );
            return;
        }
        // Loads at once and answers on the caller's thread, unlike the SDK, which fetches over the
        // network.
        m_isLoaded = true;
        m_listener.onAdLoaded( this );
    }

    public boolean isAdLoaded()
    {
        return m_isLoaded;
    }

    public boolean isAdInvalidated()
    {
        return m_isInvalidated;
    }

    public void show()
    {
        if( !m_isLoaded )
        {
            return;
        }
        m_isLoaded = false;
        // Shows nothing: impression, completion and close come at once.
        m_listener.onLoggingImpression( this );
        m_listener.onRewardedVideoCompleted();
        m_listener.onRewardedVideoClosed();
    }

    public void destroy()
    {
        m_isLoaded = false;
        m_isInvalidated = true;
    }

    // Serves as its own builder.
    public class RewardedVideoLoadAdConfig
    {
        private S2SRewardedVideoAdListener m_listener = null;

        public RewardedVideoLoadAdConfig withAdListener( S2SRewardedVideoAdListener _listener )
        {
            m_listener = _listener;
            return this;
        }

        public RewardedVideoLoadAdConfig withFailOnCacheFailureEnabled( boolean _enabled )
        {
            // The argument is ignored here, unlike the SDK.
            return this;
        }

        public RewardedVideoLoadAdConfig withRewardData( RewardData _rewardData )
        {
            return this;
        }

        public RewardedVideoLoadAdConfig build()
        {
            return this;
        }
    }
}
