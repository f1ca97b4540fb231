// Stand-in for the Unity Ads SDK: only what the adapters call.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public class UnityAdsImplementation
{
    // Without a game id from initialize nothing loads.
    public static void load( String _placementId )
    {
        boolean ready = !UnityAds.ms_gameId.isEmpty();
        if( ready )
        {
            UnityAds.ms_readyPlacements.add( _placementId );
        }
        for( IUnityAdsListener listener : new ArrayList<>( UnityAds.ms_listeners ) )
        {
            if( ready )
            {
                listener.onUnityAdsReady( _placementId );
            }
            else
            {
                listener.onUnityAdsError( UnityAds.UnityAdsError.NOT_INITIALIZED , "Unity Ads is not initialized" );
            }
        }
    }
}
