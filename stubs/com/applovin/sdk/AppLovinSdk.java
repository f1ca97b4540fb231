// Stand-in for the AppLovin SDK: only what the adapters call.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk
{
    private static final AppLovinSdk ms_instance = new AppLovinSdk();

    public static AppLovinSdk getInstance( Context _context )
    {
        return ms_instance;
    }
}
