// Stand-in for the Google Mobile Ads SDK (AdMob legacy rewarded video): only what the adapters call.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
