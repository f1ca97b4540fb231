/*
 * Checks that indexes outside the enum, positive or negative, give _ERROR_UNKNOWN and its text,
 * and that the Audience Network and Unity Ads converters give the expected indexes, with unlisted
 * codes as unknown.
 */
package com.prinera.yovoplugin.common;

import static com.prinera.yovoplugin.common.EAdUnitLoadFailed.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EAdUnitLoadFailedTest
{
    @Test
    public void ConversionsAndIndexesOutsideTheEnum()
    {
        // Index 3 is no fill, in AdMob's code order.
        assertEquals( _ERROR_NO_FILL , GetName( 3 ) );
        assertEquals( _ERROR_UNKNOWN , GetName( 204 ) );
        assertEquals( _ERROR_UNKNOWN , GetName( -103 ) );
        assertEquals( GetString( GetIndex( _ERROR_UNKNOWN ) ) , GetString( 11111 ) );

        assertEquals( GetIndex( _ERROR_NETWORK ) , ConvertionFB( 1000 ) );
        assertEquals( GetIndex( _ERROR_NO_FILL ) , ConvertionFB( 1001 ) );
        assertEquals( GetIndex( _ERROR_INTERNAL ) , ConvertionFB( 2000 ) );
        assertEquals( GetIndex( _ERROR_INTERNAL ) , ConvertionFB( 2001 ) );
        assertEquals( GetIndex( _ERROR_UNKNOWN ) , ConvertionFB( 7 ) );

        assertEquals( GetIndex( _ERROR_INTERNAL ) , ConvertionUnityAds( 1 ) );
        assertEquals( GetIndex( _ERROR_INVALID_REQUEST ) , ConvertionUnityAds( 2 ) );
        assertEquals( GetIndex( _ERROR_UNKNOWN ) , ConvertionUnityAds( 9 ) );
    }
}
