// Stand-in for the Facebook Audience Network SDK: only what the adapters call.
package com.facebook.ads;

public class AdError
{
    private final int m_errorCode;

    public AdError( int _errorCode )
    {
        m_errorCode = _errorCode;
    }

    public int getErrorCode()
    {
        return m_errorCode;
    }
}
