package com.prinera.yovoplugin.common;

/**
 * Why a load failed. The first four keep AdMob's error codes as their index.
 */
public enum EAdUnitLoadFailed
{
    _ERROR_INTERNAL( "Internal error" ),
    _ERROR_INVALID_REQUEST( "Invalid request" ),
    _ERROR_NETWORK( "Network error" ),
    _ERROR_NO_FILL( "No ad to show" ),
    _ERROR_TIMEOUT( "Request timed out" ),
    _ERROR_IS_LOCK_LOCAL( "Locked after a failed load" ),
    _ERROR_UNKNOWN( "Unknown error" );

    private final String m_text;

    EAdUnitLoadFailed( String _text )
    {
        m_text = _text;
    }

    public static int GetIndex( EAdUnitLoadFailed _error )
    {
        return _error.ordinal();
    }

    // An index outside the enum, such as another network's raw code, is _ERROR_UNKNOWN.
    public static EAdUnitLoadFailed GetName( int _index )
    {
        EAdUnitLoadFailed[] errors = values();
        return _index >= 0 && _index < errors.length ? errors[ _index ] : _ERROR_UNKNOWN;
    }

    public static String GetString( int _index )
    {
        return GetName( _index ).m_text;
    }

    // Audience Network error code to index.
    public static int ConvertionFB( int _errorCode )
    {
        switch( _errorCode )
        {
            case 1000: return GetIndex( _ERROR_NETWORK );
            case 1001: return GetIndex( _ERROR_NO_FILL );
            case 2000:
            case 2001: return GetIndex( _ERROR_INTERNAL );
            default: return GetIndex( _ERROR_UNKNOWN );
        }
    }

    // Ordinal of UnityAds.UnityAdsError to index.
    public static int ConvertionUnityAds( int _errorOrdinal )
    {
        switch( _errorOrdinal )
        {
            case 0: // NOT_INITIALIZED
            case 1: return GetIndex( _ERROR_INTERNAL ); // INITIALIZE_FAILED
            case 2: return GetIndex( _ERROR_INVALID_REQUEST ); // INVALID_ARGUMENT
            default: return GetIndex( _ERROR_UNKNOWN );
        }
    }
}
