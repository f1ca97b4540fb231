/*
 * Base for rewarded adapters; it only passes the game's callback up to ExampleAdUnit.
 */
package com.prinera.yovoplugin.exampleNetworks;

import com.prinera.yovoplugin.common.IExampleAdUnit;

public abstract class ExampleReward extends ExampleAdUnit
{
    protected ExampleReward( IExampleAdUnit _callback )
    {
        super( _callback );
    }
}
