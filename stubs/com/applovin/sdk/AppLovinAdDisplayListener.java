// Stand-in for the AppLovin SDK: only what the adapters call.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener
{
    void adDisplayed( AppLovinAd _ad );

    void adHidden( AppLovinAd _ad );
}
