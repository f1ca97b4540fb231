/*
 * Serves Unity Ads rewarded video for one placement and keeps two load states: the inherited one
 * the caller sees and a local one driven by SDK events. Create, on the UI thread, registers one
 * global listener and initializes the SDK with the game id from AdNetworkData and the DevInfo test
 * flag. Load reconciles the two states and requests the placement when needed. The listener
 * reports readiness, start, completion and errors, and Show plays the placement only when the SDK
 * says it is ready.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.prinera.yovoplugin.PrineRa;
import com.prinera.yovoplugin.adUnit.AdNetworkData;
import com.prinera.yovoplugin.common.EAdUnitLoadFailed;
import com.prinera.yovoplugin.common.EAdUnitLoadStatus;
import com.prinera.yovoplugin.common.IExampleAdUnit;
import com.prinera.yovoplugin.core.DevInfo;

public class ExampleRewardUnityAds extends ExampleReward
{
    /**
     * Default placement, used when the constructor gets an empty id.
     */
    private String m_placementId = "rewardedVideo";
    // Load state reported by the Unity Ads SDK for this placement
    private EAdUnitLoadStatus me_isAdUnitlLoadStatusLocal = EAdUnitLoadStatus._NONE;

    public ExampleRewardUnityAds( IExampleAdUnit _callback , String _placementId )
    {
        super( _callback );
        // Example: an empty string keeps "rewardedVideo", and any other string replaces it.
        m_placementId = _placementId.length() <= 0 ? m_placementId : _placementId;

        Create("");
    }

    @Override
    public void Create( String _adUnit )
    {
        DevInfo.getInstance().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The local state is _LOADING before the listener is registered and the SDK is
                // initialized.
                me_isAdUnitlLoadStatusLocal = EAdUnitLoadStatus._LOADING;

                // The listener gets events for every placement, so each handler filters on
                // m_placementId, but for the error one: its second argument is a message.
                UnityAds.addListener( new IUnityAdsListener()
                {
                    @Override
                    public void onUnityAdsReady(String placementId)
                    {
                        if( placementId.contentEquals( m_placementId ) )
                        {
                            // Readiness is always recorded locally, but the caller is told only
                            // while its status is _LOADING; a ready event before the first Load
                            // stays silent and is picked up later through Load's _READY branch.
                            me_isAdUnitlLoadStatusLocal = EAdUnitLoadStatus._READY;

                            if( me_isAdUnitlLoadStatus == EAdUnitLoadStatus._LOADING ) {
                                m_callback.OnExampleAdUnitLoaded();
                                me_isAdUnitlLoadStatus = EAdUnitLoadStatus._READY;
                            }
                        }
                    }

                    @Override
                    public void onUnityAdsStart(String placementId) {

                        if( placementId.contentEquals( m_placementId ) )
                        {
                            m_callback.OnExampleAdUnitShowing();
                        }
                    }

                    @Override
                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState)
                    {
                        if (finishState == UnityAds.FinishState.COMPLETED)
                        {
                            if( placementId.contentEquals( m_placementId ) )
                            {
                                // Both states go back to _LOADING, so the next Load takes the
                                // branch that requests the placement again.
                                me_isAdUnitlLoadStatusLocal = EAdUnitLoadStatus._LOADING;
                                me_isAdUnitlLoadStatus = EAdUnitLoadStatus._LOADING;

                                // Callbacks fire in the order reward, close, destroy.
                                m_callback.OnExampleAdUnitRewarded();
                                m_callback.OnExampleAdUnitClosed();
                                m_callback.OnExampleAdUnitDestroy();
                            }
                        }
                        else if (finishState == UnityAds.FinishState.SKIPPED)
                        {
                            // Skipped and errored views are only logged, for any placement;
                            // neither state changes and no close or destroy callback fires.
                            PrineRa.Log(false, false, getClass().getName(),"45414" , "SKIPPED");
                        }
                        else if ( finishState == UnityAds.FinishState.ERROR )
                        {
                            PrineRa.Log(false, false, getClass().getName(),"455563" , "ERROR" );
                        }
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

                        // Unlike the other reward units, no lock is set here; both states simply
                        // turn _FAILED.
                        me_isAdUnitlLoadStatusLocal = EAdUnitLoadStatus._FAILED;
                        me_isAdUnitlLoadStatus = EAdUnitLoadStatus._FAILED;

                        // The Unity error's ordinal is mapped to an EAdUnitLoadFailed index before
                        // the name and text lookup.
                        int index = EAdUnitLoadFailed.ConvertionUnityAds( unityAdsError.ordinal() );
                        m_callback.OnExampleAdUnitFailedToLoad( EAdUnitLoadFailed.GetName( index ) , EAdUnitLoadFailed.GetString( index ) );
                    }
                });

                UnityAds.initialize( DevInfo.getInstance().m_activity, AdNetworkData.getInstance().m_unityGameId, DevInfo.getInstance().m_isTesting , true );
            }
        });
    }

    @Override
    protected void OnAdFailedToLoad( int _errorCode ) { }

    @Override
    public void Load( int _timeOutSeconds)
    {
        // The first Load requests the placement, and so does a Load while it is loading, as after a
        // completed view. Later calls copy the local state, and a local _FAILED or _NONE leaves the
        // caller's status unchanged with no callback.
        if( me_isAdUnitlLoadStatus == EAdUnitLoadStatus._NONE )
        {
            me_isAdUnitlLoadStatus = EAdUnitLoadStatus._LOADING;
            // Example: a ready event before any Load sets only the local state to _READY; this
            // first Load still requests the placement and sets _LOADING, and a later Load that
            // finds the local state _READY copies it and calls OnExampleAdUnitLoaded.
            UnityAdsImplementation.load( m_placementId );
        }
        else
        {
            if( me_isAdUnitlLoadStatusLocal == EAdUnitLoadStatus._LOADING )
            {
                me_isAdUnitlLoadStatus = EAdUnitLoadStatus._LOADING;
                UnityAdsImplementation.load( m_placementId );
            }
            else if( me_isAdUnitlLoadStatusLocal == EAdUnitLoadStatus._READY )
            {
                me_isAdUnitlLoadStatus = EAdUnitLoadStatus._READY;
                m_callback.OnExampleAdUnitLoaded();
            }
        }
    }

    @Override
    public void Show(final int _timeToClose) {
        DevInfo.getInstance().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the placement is not ready the call ends with no callback.
                if (UnityAds.isReady( m_placementId) )
                {
                    UnityAds.show( DevInfo.getInstance().m_activity, m_placementId );
                }
            }
        });
    }
}
