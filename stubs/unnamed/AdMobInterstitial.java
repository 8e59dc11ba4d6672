/*
 * Stand-in for the AdMob interstitial ad: there is no ad network here, so it never fills.
 * loadAd answers onAdFailedToLoad with "no fill", isLoaded() stays false and show() shows nothing.
 */
package unnamed;

import android.content.Context;

public class AdMobInterstitial
{
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdMobListener listener;

    public AdMobInterstitial(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdMobListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdMobRequest request)
    {
        if (listener != null)
        {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded()
    {
        return false;
    }

    public void show()
    {
    }
}
