/*
 * Tests each adapter against the stub SDKs and the local ad server under Robolectric. Every test
 * runs Host.Start and gets two fresh hosts, one for the working unit and one for the broken one,
 * so each event list holds only its own unit's events. AssertPlays checks a full load, show and
 * reload; AssertFails checks that two loads of a badly set-up unit give the listed failures and
 * leave it _FAILED. Other tests cover a skipped AppLovin video, the end of the lock period and the
 * PrineRa dialog's close time.
 */
package com.prinera.yovoplugin.exampleNetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.prinera.yovoplugin.Host;
import com.prinera.yovoplugin.adUnit.AdNetworkData;
import com.prinera.yovoplugin.channels.ChannelHandler;
import com.prinera.yovoplugin.common.EAdNetworkType;
import com.prinera.yovoplugin.common.EAdUnitLoadStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith( RobolectricTestRunner.class )
public class ExampleNetworksTest
{
    /**
     * A working rewarded unit: load, show with reward, close, then the reload.
     */
    private static final String[] PLAYED = { "Loaded" , "Showing" , "Rewarded" , "Closed" , "Destroy" , "Loaded" };

    private final Host m_host = new Host();
    private final Host m_failedHost = new Host();

    @Before
    public void SetUp() throws Exception
    {
        Host.Start();
    }

    // Load, Show and Load again give _expected, with the unit _READY after the first Load.
    private void AssertPlays( ExampleAdUnit _unit , String... _expected ) throws Exception
    {
        _unit.Load( 5 );
        // Waits for the first event so the status is checked after the load has answered.
        m_host.WaitFor( 1 );
        assertEquals( EAdUnitLoadStatus._READY , _unit.me_isAdUnitlLoadStatus );
        // Close time 0, so nothing holds the ad open before the reload.
        _unit.Show( 0 );
        _unit.Load( 5 );
        // Waits for the whole list, then compares it exactly, so an extra or missing event fails.
        m_host.WaitFor( _expected.length );
        assertEquals( Arrays.asList( _expected ) , m_host.m_events );
    }

    // Two Loads of a unit set up wrong give _expected, and leave it _FAILED.
    private void AssertFails( ExampleAdUnit _unit , String... _expected ) throws Exception
    {
        _unit.Load( 5 );
        // The first failure sets the lock, so the second Load falls inside it.
        m_failedHost.WaitFor( 1 );
        _unit.Load( 5 );
        m_failedHost.WaitFor( _expected.length );
        assertEquals( Arrays.asList( _expected ) , m_failedHost.m_events );
        assertEquals( EAdUnitLoadStatus._FAILED , _unit.me_isAdUnitlLoadStatus );
    }

    @Test
    public void AdMob() throws Exception
    {
        AssertPlays( new ExampleRewardAdmob( m_host , "admob-unit" ) , PLAYED );
        AssertFails( new ExampleRewardAdmob( m_failedHost , "" ) , "FailedToLoad _ERROR_INVALID_REQUEST" , "FailedToLoad _ERROR_IS_LOCK_LOCAL" );
    }

    @Test
    public void AppLovin() throws Exception
    {
        AssertPlays( new ExampleRewardAppLovin( m_host , "zone" ) , PLAYED );
        // A video the user skips pays no reward.
        AppLovinIncentivizedInterstitial.ms_userSkips = true;
        ExampleReward skipped = new ExampleRewardAppLovin( m_host , "zone" );
        skipped.Load( 5 );
        skipped.Show( 0 );
        // Ten events in all: six from AssertPlays and four here.
        m_host.WaitFor( 10 );
        AppLovinIncentivizedInterstitial.ms_userSkips = false;
        // No Rewarded between Showing and Closed.
        assertEquals( Arrays.asList( "Loaded" , "Showing" , "Closed" , "Destroy" ) , m_host.m_events.subList( 6 , 10 ) );
        // An adapter without a zone does not lock.
        AssertFails( new ExampleRewardAppLovin( m_failedHost , "" ) , "FailedToLoad _ERROR_UNKNOWN" , "FailedToLoad _ERROR_UNKNOWN" );
    }

    @Test
    public void FacebookAndLockPeriod() throws Exception
    {
        AssertPlays( new ExampleRewardFacebook( m_host , "placement" ) , PLAYED );
        ExampleReward unit = new ExampleRewardFacebook( m_failedHost , "" );
        AssertFails( unit , "FailedToLoad _ERROR_NO_FILL" , "FailedToLoad _ERROR_IS_LOCK_LOCAL" );

        // Advances the clock by the whole lock time, so the next Load asks the network again
        // instead of getting _ERROR_IS_LOCK_LOCAL.
        shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( ExampleAdUnit.LOCK_SECONDS ) );
        unit.Load( 5 );
        // Read without WaitFor, which relies on the stub answering inside loadAd.
        assertEquals( "FailedToLoad _ERROR_NO_FILL" , m_failedHost.m_events.get( 2 ) );
    }

    @Test
    public void UnityAds() throws Exception
    {
        AssertPlays( new ExampleRewardUnityAds( m_host , "unity-placement" ) , PLAYED );
        AdNetworkData.getInstance().m_unityGameId = "";
        // One failure is expected, so the second Load must add no event before the list is
        // compared.
        AssertFails( new ExampleRewardUnityAds( m_failedHost , "" ) , "FailedToLoad _ERROR_INTERNAL" );
    }

    @Test
    public void PrineRaInterstitialClosesOnlyAfterItsTime() throws Exception
    {
        ExampleInterstitial unit = new ExampleInterstitialPrineRa( m_host , EAdNetworkType._PRINERA );
        unit.Load( 5 );
        m_host.WaitFor( 1 );
        assertEquals( EAdUnitLoadStatus._READY , unit.me_isAdUnitlLoadStatus );
        // Five seconds before the dialog may close.
        unit.Show( 5 );
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) ( (ViewGroup) dialog.findViewById( android.R.id.content ) ).getChildAt( 0 );
        // Child 1 is the ad and child 0 the X; the tap, the X and the back key all come before the
        // five seconds, so the dialog must still be up.
        layout.getChildAt( 1 ).performClick();
        layout.getChildAt( 0 ).performClick();
        dialog.onBackPressed();
        assertTrue( dialog.isShowing() );

        // Advances the looper clock by the close time, after which the X closes the dialog.
        shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 5 ) );
        layout.getChildAt( 0 ).performClick();
        // Closed and Destroy come by posted message, so this waits for them.
        m_host.WaitFor( 6 );
        assertEquals( Arrays.asList( "Loaded" , "Showing" , "Clicked" , "CrossData 7 Play Yovo Racing" , "Closed" , "Destroy" ) , m_host.m_events );
        assertNull( ChannelHandler.getInstance().mc_yInterstitialActive );

        // The shown ad was used up, so this Load fetches a new one.
        unit.Load( 5 );
        m_host.WaitFor( 7 );
        assertEquals( "Loaded" , m_host.m_events.get( 6 ) );
    }

    @Test
    public void PrineRaInterstitialWithoutAnAdLocks() throws Exception
    {
        // The server has no _UNITY_ADS ad, so the request gets no fill and the second Load meets
        // the lock.
        AssertFails( new ExampleInterstitialPrineRa( m_failedHost , EAdNetworkType._UNITY_ADS ) , "FailedToLoad _ERROR_NO_FILL" , "FailedToLoad _ERROR_IS_LOCK_LOCAL" );
    }
}
