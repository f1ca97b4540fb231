package com.prinera.yovoplugin;

import android.util.Log;

import com.prinera.yovoplugin.core.DevInfo;

public class PrineRa
{
    /**
     * One line to the Android log, tagged with the class name. Lines are printed only while
     * testing, unless _always is set.
     */
    public static void Log( boolean _isError , boolean _always , String _className , String _code , String _text )
    {
        if( !_always && !DevInfo.getInstance().m_isTesting )
        {
            return;
        }

        if( _isError )
        {
            Log.e( _className , _code + " " + _text );
        }
        else
        {
            Log.d( _className , _code + " " + _text );
        }
    }
}
