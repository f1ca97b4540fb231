/*
 * Runs each adapter through the game's side under Robolectric and logs every event, as a
 * walk-through that asserts nothing. Host.Start sets the activity, testing mode, a Unity game id
 * and a local ad server before any adapter is made. Step calls Load or Show and then waits for one
 * more event on the given Host, so a call that raises no event makes the wait run its full five
 * seconds. Play covers a working unit and Fail a badly set-up one, whose second Load meets the
 * lock where the adapter has one.
 */
package com.prinera.yovoplugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.prinera.yovoplugin.adUnit.AdNetworkData;
import com.prinera.yovoplugin.common.EAdNetworkType;
import com.prinera.yovoplugin.exampleNetworks.ExampleAdUnit;
import com.prinera.yovoplugin.exampleNetworks.ExampleInterstitialPrineRa;
import com.prinera.yovoplugin.exampleNetworks.ExampleRewardAdmob;
import com.prinera.yovoplugin.exampleNetworks.ExampleRewardAppLovin;
import com.prinera.yovoplugin.exampleNetworks.ExampleRewardFacebook;
import com.prinera.yovoplugin.exampleNetworks.ExampleRewardUnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The example, not part of the test run: the game's part for each adapter, printing its events.
 * mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.logging=stdout
 */
@RunWith( RobolectricTestRunner.class )
public class Example
{
    private static void Step( String _network , String _call , ExampleAdUnit _unit , Host _host ) throws Exception
    {
        Log.i( "Example" , _network + ": " + _call );
        // Counted before the call, so an event raised inside the call itself is still counted.
        int count = _host.m_events.size();
        if( _call.equals( "Load" ) )
        {
            // Five seconds for the load to answer.
            _unit.Load( 5 );
        }
        else
        {
            // The ad may be closed after two seconds; the PrineRa dialog refuses to close before
            // then.
            _unit.Show( 2 );
        }
        _host.WaitFor( count + 1 );
        Log.i( "Example" , _network + ": status " + _unit.me_isAdUnitlLoadStatus );
    }

    private static void Play( String _network , ExampleAdUnit _unit , Host _host ) throws Exception
    {
        Step( _network , "Load" , _unit , _host );
        Step( _network , "Show" , _unit , _host );
        // The second Load shows the unit can load again after a show.
        Step( _network , "Load" , _unit , _host );
    }

    // The mistake the adapter checks for, with two Loads.
    private static void Fail( String _mistake , ExampleAdUnit _unit , Host _failedHost ) throws Exception
    {
        Step( _mistake , "Load" , _unit , _failedHost );
        Step( _mistake , "Load" , _unit , _failedHost );
    }

    @Test
    public void Run() throws Exception
    {
        Host.Start();
        Host host = new Host();
        Host failedHost = new Host();
        Play( "AdMob" , new ExampleRewardAdmob( host , "admob-unit" ) , host );
        Fail( "AdMob without an id" , new ExampleRewardAdmob( failedHost , "" ) , failedHost );
        Play( "AppLovin" , new ExampleRewardAppLovin( host , "zone" ) , host );
        Fail( "AppLovin without an id" , new ExampleRewardAppLovin( failedHost , "" ) , failedHost );
        Play( "Facebook" , new ExampleRewardFacebook( host , "placement" ) , host );
        Fail( "Facebook without an id" , new ExampleRewardFacebook( failedHost , "" ) , failedHost );
        Play( "Unity Ads" , new ExampleRewardUnityAds( host , "unity-placement" ) , host );
        // Clears the id Host.Start set, so the unit below has no game id.
        AdNetworkData.getInstance().m_unityGameId = "";
        Fail( "Unity Ads without a game id" , new ExampleRewardUnityAds( failedHost , "" ) , failedHost );

        // The PrineRa interstitial: Load, Show, a tap on the ad, and a close after its time.
        ExampleAdUnit interstitial = new ExampleInterstitialPrineRa( host , EAdNetworkType._PRINERA );
        Step( "PrineRa" , "Load" , interstitial , host );
        Step( "PrineRa" , "Show" , interstitial , host );
        // The dialog's content frame holds the layout Show built, with the X button at 0 and the
        // ad at 1.
        ViewGroup layout = (ViewGroup) ( (ViewGroup) ShadowDialog.getLatestDialog().findViewById( android.R.id.content ) ).getChildAt( 0 );
        // Tapping the ad gives Clicked and CrossData.
        layout.getChildAt( 1 ).performClick();
        // Moves the looper clock past the two seconds given to Show; an X before then is refused.
        shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 2 ) );
        layout.getChildAt( 0 ).performClick();
        // Dialog delivers its dismiss listener by posted message, so this makes Closed and Destroy
        // arrive before the next Load.
        shadowOf( Looper.getMainLooper() ).idle();
        Step( "PrineRa" , "Load" , interstitial , host );
        // The next unit's URL is then just the query, which is malformed, so it never reaches a
        // server.
        AdNetworkData.getInstance().m_prineRaServerUrl = "";
        Fail( "PrineRa without a server" , new ExampleInterstitialPrineRa( failedHost , EAdNetworkType._PRINERA ) , failedHost );
    }
}
