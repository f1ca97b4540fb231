// Stand-in for the AppLovin SDK: only what the adapters call.
package com.applovin.sdk;

public class AppLovinAd
{
}
