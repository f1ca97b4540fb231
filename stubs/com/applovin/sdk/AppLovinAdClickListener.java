// Stand-in for the AppLovin SDK: only what the adapters call.
package com.applovin.sdk;

public interface AppLovinAdClickListener
{
    void adClicked( AppLovinAd _ad );
}
