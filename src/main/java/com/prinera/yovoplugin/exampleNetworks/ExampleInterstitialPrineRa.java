/*
 * Wraps a YInterstitial for the given network type behind the example interstitial interface,
 * relaying its events to the caller's IExampleAdUnit and tracking the load status. The constructor
 * builds the YInterstitial before calling Create, which adds the relaying listener to it, so
 * Create must not run before that object exists. Load either starts a load or reports the local
 * lock failure, and Show hands the display to the UI thread.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.prinera.yovoplugin.channels.ChannelHandler;
import com.prinera.yovoplugin.common.EAdNetworkType;
import com.prinera.yovoplugin.common.EAdUnitLoadFailed;
import com.prinera.yovoplugin.common.EAdUnitLoadStatus;
import com.prinera.yovoplugin.common.IExampleAdUnit;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.yovoImplementations.AdUnits.YInterstitial;

public class ExampleInterstitialPrineRa extends ExampleInterstitial
{
    /**
     * Built once in the constructor and never replaced, so the one listener added in Create serves
     * every load.
     */
    private YInterstitial m_interstitial = null;

    public ExampleInterstitialPrineRa( IExampleAdUnit _callback , EAdNetworkType _adType )
    {
        super( _callback );

        m_interstitial = new YInterstitial( _adType );

        Create( "" );
    }

    @Override
    public void Create( String _adUnit )
    {
        m_interstitial.AddListner( new IExampleAdUnit()
        {
            @Override
            public void OnExampleAdUnitLoaded()
            {
                // The status turns _READY only after the caller's callback returns, so code inside
                // that callback still sees the earlier status.
                m_callback.OnExampleAdUnitLoaded();
                me_isAdUnitlLoadStatus = EAdUnitLoadStatus._READY;
            }

            @Override
            public void OnExampleAdUnitShowing() {
                m_callback.OnExampleAdUnitShowing();
            }

            @Override
            public void OnExampleAdUnitClicked() {
                m_callback.OnExampleAdUnitClicked();
            }

            @Override
            public void OnExampleAdUnitClosed() {
               m_callback.OnExampleAdUnitClosed();
            }

            @Override
            public void OnExampleAdUnitDestroy() {
                // Clears the channel handler's active interstitial reference before the caller
                // hears of the destroy.
                ChannelHandler.getInstance().mc_yInterstitialActive = null;
                m_callback.OnExampleAdUnitDestroy();
            }

            // Interstitials give no reward, so this event is dropped.
            @Override
            public void OnExampleAdUnitRewarded() {

            }

            @Override
            public void OnExampleAdUnitCrossData( int _id , String _data) {
                m_callback.OnExampleAdUnitCrossData( _id , _data);
            }

            @Override
            public void OnExampleAdUnitFailedToLoad( EAdUnitLoadFailed _error , String _text ) {
                // Locks before reporting, so the lock is already set when the caller reacts to the
                // failure.
                SetLock();
                OnAdFailedToLoad( _error , _text );
            }
        });
    }

    /**
     * Shared end of both failure paths: marks the unit _FAILED, then forwards the error and its
     * text.
     */
    protected void OnAdFailedToLoad( EAdUnitLoadFailed _error , String _text ) {
        me_isAdUnitlLoadStatus = EAdUnitLoadStatus._FAILED;
        m_callback.OnExampleAdUnitFailedToLoad( _error , _text );
    }

    /**
     * Hands an EAdUnitLoadFailed index, such as Load's local lock error, on to the overload above.
     */
    @Override
    protected void OnAdFailedToLoad( int _errorCode )
    {
        OnAdFailedToLoad( EAdUnitLoadFailed.GetName( _errorCode ) , EAdUnitLoadFailed.GetString( _errorCode ) );
    }

    @Override
    public void Load( int _timeOutSeconds)
    {
        // When locked, no request reaches YInterstitial and the failure is reported at once on the
        // calling thread.
        if( !IsLock() )
        {
            me_isAdUnitlLoadStatus = EAdUnitLoadStatus._LOADING;
            m_interstitial.Load( _timeOutSeconds );
        }
        else
        {
            OnAdFailedToLoad( EAdUnitLoadFailed.GetIndex( EAdUnitLoadFailed._ERROR_IS_LOCK_LOCAL ) );
        }
    }

    @Override
    public void Show(final int _timeToClose)
    {
        // Runs on the UI thread of the activity held by DevInfo, while Load stays on the caller's
        // thread.
        DevInfo.getInstance().m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                m_interstitial.Show( _timeToClose );
            }
        });
    }
}
