/*
 * Ad networks; YInterstitial sends a value's name as its request type.
 */
package com.prinera.yovoplugin.common;

public enum EAdNetworkType
{
    _ADMOB,
    _APPLOVIN,
    _FACEBOOK,
    _UNITY_ADS,
    _PRINERA
}
