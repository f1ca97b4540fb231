/*
 * Fetches one ad over HTTP from the server address in AdNetworkData and shows it as a full-screen
 * dialog. Load starts a worker thread that asks for the ad type by name, reads a JSON object with
 * an id and a text, and hands the result back on the UI thread of DevInfo's activity, where the ad
 * is stored and the listener is told. Show takes the stored ad and clears it, so each load is
 * shown once, registers the instance in ChannelHandler and opens a dialog that refuses to close
 * until its time has passed. AddListner must come before Load or Show, since every result and
 * event goes to that listener.
 */
package com.prinera.yovoplugin.yovoImplementations.AdUnits;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.yovoplugin.adUnit.AdNetworkData;
import com.prinera.yovoplugin.channels.ChannelHandler;
import com.prinera.yovoplugin.common.EAdNetworkType;
import com.prinera.yovoplugin.common.EAdUnitLoadFailed;
import com.prinera.yovoplugin.common.IExampleAdUnit;
import com.prinera.yovoplugin.core.DevInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Scanner;

/**
 * Interstitial of PrineRa's own ad network: fetches an ad of its type from the PrineRa ad server
 * and shows it full screen.
 */
public class YInterstitial
{
    /**
     * Its name() becomes the query, e.g. _PRINERA gives "?type=_PRINERA".
     */
    private final EAdNetworkType me_adType;
    private IExampleAdUnit m_listener = null;
    /**
     * Id from the server's JSON, handed to OnExampleAdUnitCrossData when the ad is tapped.
     */
    private int m_id = 0;
    // The loaded ad's text, null while no ad is loaded.
    private String m_data = null;

    public YInterstitial( EAdNetworkType _adType )
    {
        me_adType = _adType;
    }

    public void AddListner( IExampleAdUnit _listener )
    {
        m_listener = _listener;
    }

    public void Load( final int _timeOutSeconds )
    {
        // A new thread for each call keeps the network off the UI thread; two Loads in a row run
        // two requests, and whichever answers last sets m_id and m_data.
        new Thread( new Runnable()
        {
            @Override
            public void run()
            {
                Request( _timeOutSeconds );
            }
        }).start();
    }

    // Runs on a worker thread; the result reaches the listener on the UI thread.
    private void Request( int _timeOutSeconds )
    {
        // These stay as set when a step throws; error stays null only when the JSON was read.
        int id = 0;
        String data = null;
        EAdUnitLoadFailed error = null;
        try
        {
            // An empty or malformed address throws MalformedURLException, an IOException, so the
            // load reports _ERROR_NETWORK.
            URL url = new URL( AdNetworkData.getInstance().m_prineRaServerUrl + "?type=" + me_adType.name() );
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Seconds to milliseconds for the connect and for each read, e.g. 5 gives 5000 ms; 0
            // means no limit in HttpURLConnection.
            connection.setConnectTimeout( _timeOutSeconds * 1000 );
            connection.setReadTimeout( _timeOutSeconds * 1000 );
            try
            {
                // A 204 reply means the server has no ad of this type, reported as no fill rather
                // than as a network fault.
                if( connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT )
                {
                    error = EAdUnitLoadFailed._ERROR_NO_FILL;
                }
                else
                {
                    // The \A delimiter makes next() return the whole body as one token; another
                    // error status makes getInputStream throw IOException, and a body without an
                    // int id and a string data throws JSONException.
                    JSONObject ad = new JSONObject( new Scanner( connection.getInputStream() , "UTF-8" ).useDelimiter( "\\A" ).next() );
                    id = ad.getInt( "id" );
                    data = ad.getString( "data" );
                }
            }
            finally
            {
                // Runs on success and on failure, so the connection is released before the catch
                // clauses pick the error.
                connection.disconnect();
            }
        }
        catch( SocketTimeoutException e )
        {
            // This clause must stay ahead of the IOException one, as SocketTimeoutException is its
            // subclass and would otherwise be unreachable.
            error = EAdUnitLoadFailed._ERROR_TIMEOUT;
        }
        catch( IOException | JSONException e )
        {
            error = EAdUnitLoadFailed._ERROR_NETWORK;
        }

        // Final copies so the anonymous Runnable can capture them.
        final int loadedId = id;
        final String loadedData = data;
        final EAdUnitLoadFailed loadError = error;
        // m_activity must be set before Load; m_id and m_data are written here on the UI thread,
        // the same thread Show reads them on.
        DevInfo.getInstance().m_activity.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                if( loadError == null )
                {
                    m_id = loadedId;
                    m_data = loadedData;
                    m_listener.OnExampleAdUnitLoaded();
                }
                else
                {
                    // The text comes from the enum, e.g. _ERROR_NO_FILL gives "No ad to show".
                    m_listener.OnExampleAdUnitFailedToLoad( loadError , EAdUnitLoadFailed.GetString( EAdUnitLoadFailed.GetIndex( loadError ) ) );
                }
            }
        });
    }

    // Call on the UI thread. The ad is used up: the next Show needs a new Load.
    public void Show( int _timeToClose )
    {
        // With no loaded ad, including a second Show after one, nothing happens and no event is
        // sent.
        if( m_data == null )
        {
            return;
        }

        final int id = m_id;
        final String data = m_data;
        // Cleared at once so the ad is shown only once; the finals keep its id and text for the
        // tap handler.
        m_data = null;
        ChannelHandler.getInstance().mc_yInterstitialActive = this;

        // Elapsed realtime, so a wall-clock change cannot move the limit; e.g. _timeToClose 5 at
        // 1000 ms gives 6000 ms.
        final long closableAt = SystemClock.elapsedRealtime() + _timeToClose * 1000L;
        Activity activity = DevInfo.getInstance().m_activity;
        // The close control and the back key both cancel, which is refused until _timeToClose.
        final Dialog dialog = new Dialog( activity , android.R.style.Theme_Black_NoTitleBar_Fullscreen )
        {
            @Override
            public void cancel()
            {
                // Before closableAt the call is dropped and the dialog stays; after it, cancel
                // dismisses and the dismiss listener runs.
                if( SystemClock.elapsedRealtime() >= closableAt )
                {
                    super.cancel();
                }
            }
        };

        Button close = new Button( activity );
        close.setText( "X" );
        close.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View _view )
            {
                dialog.cancel();
            }
        });

        TextView ad = new TextView( activity );
        ad.setText( data );
        ad.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View _view )
            {
                // Each tap sends Clicked and then the ad's id and text; taps are not limited, so
                // repeat taps repeat both events.
                m_listener.OnExampleAdUnitClicked();
                m_listener.OnExampleAdUnitCrossData( id , data );
            }
        });

        LinearLayout layout = new LinearLayout( activity );
        layout.setOrientation( LinearLayout.VERTICAL );
        // The X button is child 0 and the ad child 1; the tests find them by these indexes.
        layout.addView( close );
        // Height 0 with weight 1 lets the ad take all the space under the button.
        layout.addView( ad , new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT , 0 , 1 ) );
        dialog.setContentView( layout );
        // Runs on every dismissal, so Closed and then Destroy follow each close.
        dialog.setOnDismissListener( new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss( DialogInterface _dialog )
            {
                m_listener.OnExampleAdUnitClosed();
                m_listener.OnExampleAdUnitDestroy();
            }
        });

        dialog.show();
        // Sent after show(), so the dialog is up when the game hears of it.
        m_listener.OnExampleAdUnitShowing();
    }
}
