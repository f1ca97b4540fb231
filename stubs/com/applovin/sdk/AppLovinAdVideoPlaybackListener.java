// Stand-in for the AppLovin SDK: only what the adapters call.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener
{
    void videoPlaybackBegan( AppLovinAd _ad );

    void videoPlaybackEnded( AppLovinAd _ad , double _percentViewed , boolean _fullyWatched );
}
