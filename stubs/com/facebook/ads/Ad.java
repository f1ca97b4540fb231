// Stand-in for the Facebook Audience Network SDK: only what the adapters call.
package com.facebook.ads;

public interface Ad
{
}
