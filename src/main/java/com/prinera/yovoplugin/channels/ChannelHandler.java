/*
 * A single shared instance holds the interstitial on screen, which YInterstitial.Show sets to
 * itself when it opens.
 */
package com.prinera.yovoplugin.channels;

import com.prinera.yovoplugin.yovoImplementations.AdUnits.YInterstitial;

public class ChannelHandler
{
    private static final ChannelHandler ms_instance = new ChannelHandler();

    // The interstitial on screen, or null.
    public YInterstitial mc_yInterstitialActive = null;

    public static ChannelHandler getInstance()
    {
        return ms_instance;
    }
}
