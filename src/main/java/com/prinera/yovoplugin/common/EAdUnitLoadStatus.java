/*
 * Load states held in each adapter's me_isAdUnitlLoadStatus, starting at _NONE.
 */
package com.prinera.yovoplugin.common;

public enum EAdUnitLoadStatus
{
    _NONE,
    _LOADING,
    _READY,
    _FAILED
}
