// Stand-in for the Unity Ads SDK: only what the adapters call.
package com.unity3d.ads;

public interface IUnityAdsListener
{
    void onUnityAdsReady( String _placementId );

    void onUnityAdsStart( String _placementId );

    void onUnityAdsFinish( String _placementId , UnityAds.FinishState _result );

    void onUnityAdsError( UnityAds.UnityAdsError _error , String _message );
}
