package com.prinera.yovoplugin.adUnit;

/**
 * The ad networks' settings, set by the game.
 */
public class AdNetworkData
{
    private static final AdNetworkData ms_instance = new AdNetworkData();

    public String m_unityGameId = "";
    // Address of the PrineRa ad server that YInterstitial asks for ads.
    public String m_prineRaServerUrl = "";

    public static AdNetworkData getInstance()
    {
        return ms_instance;
    }
}
