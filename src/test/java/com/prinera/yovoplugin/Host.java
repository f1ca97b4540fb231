/*
 * Plays the game's side for the example and the tests. Start fills the plug-in's shared settings
 * with a Robolectric activity, testing mode, a Unity game id and the address of one local PrineRa
 * ad server, and each instance records, in order, the name of each callback it gets. WaitFor lets
 * the UI thread's queued work run so results posted from worker threads can arrive.
 */
package com.prinera.yovoplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.prinera.adserver.PrineRaAdServer;
import com.prinera.yovoplugin.adUnit.AdNetworkData;
import com.prinera.yovoplugin.common.EAdUnitLoadFailed;
import com.prinera.yovoplugin.common.IExampleAdUnit;
import com.prinera.yovoplugin.core.DevInfo;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's part, for the example and the tests: sets the plug-in up and records each event.
 */
public class Host implements IExampleAdUnit
{
    public static PrineRaAdServer ms_server = null;

    public final List<String> m_events = new ArrayList<>();

    public static void Start() throws IOException
    {
        DevInfo.getInstance().m_activity = Robolectric.buildActivity( Activity.class ).setup().get();
        DevInfo.getInstance().m_isTesting = true;
        AdNetworkData.getInstance().m_unityGameId = "1234567";
        // Made only on the first Start; later calls keep this server and its ad and just reset the
        // address, which a test may have cleared.
        if( ms_server == null )
        {
            ms_server = new PrineRaAdServer();
            // The tests expect id 7 and this text back for type _PRINERA, and no fill for other
            // types.
            ms_server.AddAd( "_PRINERA" , 7 , "Play Yovo Racing" );
        }
        AdNetworkData.getInstance().m_prineRaServerUrl = ms_server.GetUrl();
    }

    // Runs the UI thread's posted work until _count events have come, or five seconds have passed.
    public void WaitFor( int _count ) throws InterruptedException
    {
        // 500 rounds of 10 ms give about five seconds; it returns early once enough events exist
        // and never fails, so callers check the events themselves.
        for( int i = 0 ; i < 500 && m_events.size() < _count ; i++ )
        {
            Thread.sleep( 10 );
            // Worker threads post results to the main looper, which Robolectric runs only when
            // told.
            shadowOf( Looper.getMainLooper() ).idle();
        }
    }

    private void Add( String _event )
    {
        m_events.add( _event );
        Log.i( "Host" , _event );
    }

    @Override public void OnExampleAdUnitLoaded() { Add( "Loaded" ); }
    @Override public void OnExampleAdUnitShowing() { Add( "Showing" ); }
    @Override public void OnExampleAdUnitClicked() { Add( "Clicked" ); }
    @Override public void OnExampleAdUnitClosed() { Add( "Closed" ); }
    @Override public void OnExampleAdUnitDestroy() { Add( "Destroy" ); }
    @Override public void OnExampleAdUnitRewarded() { Add( "Rewarded" ); }
    @Override public void OnExampleAdUnitCrossData( int _id , String _data ) { Add( "CrossData " + _id + " " + _data ); }
    /**
     * Only the enum name is kept, so tests compare against strings such as "FailedToLoad
     * _ERROR_NO_FILL".
     */
    @Override public void OnExampleAdUnitFailedToLoad( EAdUnitLoadFailed _error , String _text ) { Add( "FailedToLoad " + _error ); }
}
