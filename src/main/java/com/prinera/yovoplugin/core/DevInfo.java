package com.prinera.yovoplugin.core;

import android.app.Activity;

/**
 * The game's activity and mode, set by the game.
 */
public class DevInfo
{
    private static final DevInfo ms_instance = new DevInfo();

    public Activity m_activity = null;
    public boolean m_isTesting = false;

    public static DevInfo getInstance()
    {
        return ms_instance;
    }
}
