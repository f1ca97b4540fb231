// Stand-in for the AppLovin SDK: only what the adapters call.
package com.applovin.sdk;

public interface AppLovinAdLoadListener
{
    void adReceived( AppLovinAd _ad );

    void failedToReceiveAd( int _errorCode );
}
