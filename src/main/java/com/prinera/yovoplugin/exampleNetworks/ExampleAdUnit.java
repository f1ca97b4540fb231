package com.prinera.yovoplugin.exampleNetworks;

import android.os.SystemClock;

import com.prinera.yovoplugin.common.EAdUnitLoadStatus;
import com.prinera.yovoplugin.common.IExampleAdUnit;

/**
 * What every adapter holds: the game's callback, the load status and the lock after a failed load.
 */
public abstract class ExampleAdUnit
{
    // How long SetLock keeps a unit from requesting again.
    public static final int LOCK_SECONDS = 60;

    public EAdUnitLoadStatus me_isAdUnitlLoadStatus = EAdUnitLoadStatus._NONE;

    protected IExampleAdUnit m_callback = null;
    private long m_lockEndMillis = 0;

    protected ExampleAdUnit( IExampleAdUnit _callback )
    {
        m_callback = _callback;
    }

    protected void SetLock()
    {
        m_lockEndMillis = SystemClock.elapsedRealtime() + LOCK_SECONDS * 1000L;
    }

    protected boolean IsLock()
    {
        return SystemClock.elapsedRealtime() < m_lockEndMillis;
    }

    public abstract void Create( String _adUnit );

    public abstract void Load( int _timeOutSeconds );

    public abstract void Show( int _timeToClose );

    protected abstract void OnAdFailedToLoad( int _errorCode );
}
