// Stand-in for the AppLovin SDK: only what the adapters call.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial
{
    // Set by a test: the user closes the video before it ends.
    public static boolean ms_userSkips = false;

    // The ad ready to display, or null.
    private AppLovinAd m_ad = null;

    public static AppLovinIncentivizedInterstitial create( String _zoneId , AppLovinSdk _sdk )
    {
        return new AppLovinIncentivizedInterstitial();
    }

    /**
     * Succeeds at once on the caller's thread, unlike the SDK, which loads over the network and
     * answers later.
     */
    public void preload( AppLovinAdLoadListener _listener )
    {
        m_ad = new AppLovinAd();
        _listener.adReceived( m_ad );
    }

    public boolean isAdReadyToDisplay()
    {
        return m_ad != null;
    }

    /**
     * Displays nothing and never calls _reward, unlike the SDK.
     */
    public void show( Context _context , AppLovinAdRewardListener _reward , AppLovinAdVideoPlaybackListener _playback ,
                      AppLovinAdDisplayListener _display , AppLovinAdClickListener _click )
    {
        AppLovinAd ad = m_ad;
        if( ad == null )
        {
            return;
        }
        m_ad = null;
        _display.adDisplayed( ad );
        _playback.videoPlaybackBegan( ad );
        _playback.videoPlaybackEnded( ad , ms_userSkips ? 40 : 100 , !ms_userSkips );
        _display.adHidden( ad );
    }
}
