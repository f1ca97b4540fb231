// Stand-in for the Unity Ads SDK: only what the adapters call.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds
{
    public enum FinishState
    {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError
    {
        NOT_INITIALIZED,
        INITIALIZE_FAILED,
        INVALID_ARGUMENT
    }

    public static final List<IUnityAdsListener> ms_listeners = new ArrayList<>();
    public static final Set<String> ms_readyPlacements = new HashSet<>();
    public static String ms_gameId = "";

    public static void addListener( IUnityAdsListener _listener )
    {
        ms_listeners.add( _listener );
    }

    public static void initialize( Activity _activity , String _gameId , boolean _testMode , boolean _enablePerPlacementLoad )
    {
        ms_gameId = _gameId;
    }

    public static boolean isReady( String _placementId )
    {
        return ms_readyPlacements.contains( _placementId );
    }

    // Plays the ad to the end. With per-placement loading the placement is not ready again until
    // it is loaded.
    public static void show( Activity _activity , String _placementId )
    {
        if( !ms_readyPlacements.remove( _placementId ) )
        {
            return;
        }
        for( IUnityAdsListener listener : new ArrayList<>( ms_listeners ) )
        {
            listener.onUnityAdsStart( _placementId );
            listener.onUnityAdsFinish( _placementId , FinishState.COMPLETED );
        }
    }
}
