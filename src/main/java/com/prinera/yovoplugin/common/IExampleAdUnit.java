package com.prinera.yovoplugin.common;

/**
 * The events of one ad unit, implemented by the game that loads the plug-in.
 */
public interface IExampleAdUnit
{
    void OnExampleAdUnitLoaded();

    void OnExampleAdUnitShowing();

    void OnExampleAdUnitClicked();

    void OnExampleAdUnitClosed();

    void OnExampleAdUnitDestroy();

    void OnExampleAdUnitRewarded();

    void OnExampleAdUnitCrossData( int _id , String _data );

    void OnExampleAdUnitFailedToLoad( EAdUnitLoadFailed _error , String _text );
}
