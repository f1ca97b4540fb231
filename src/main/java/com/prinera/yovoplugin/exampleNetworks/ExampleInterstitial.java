/*
 * Base for interstitial adapters; it only passes the game's callback up to ExampleAdUnit.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.prinera.yovoplugin.common.IExampleAdUnit;

public abstract class ExampleInterstitial extends ExampleAdUnit
{
    protected ExampleInterstitial( IExampleAdUnit _callback )
    {
        super( _callback );
    }
}
