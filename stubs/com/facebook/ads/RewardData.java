// Stand-in for the Facebook Audience Network SDK: only what the adapters call.
package com.facebook.ads;

public class RewardData
{
    public RewardData( String _userId , String _currency , int _amount )
    {
    }
}
