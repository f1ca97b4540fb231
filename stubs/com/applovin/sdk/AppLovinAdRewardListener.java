// Stand-in for the AppLovin SDK: only what the adapters call.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener
{
    void userRewardVerified( AppLovinAd _ad , Map<String, String> _response );

    void userOverQuota( AppLovinAd _ad , Map<String, String> _response );

    void userRewardRejected( AppLovinAd _ad , Map<String, String> _response );

    void validationRequestFailed( AppLovinAd _ad , int _errorCode );

    void userDeclinedToViewAd( AppLovinAd _ad );
}
