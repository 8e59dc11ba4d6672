/* Stand-in for the AdMob ad listener: the callbacks the screens override, each doing nothing by default. */
package unnamed;

public abstract class AdMobListener
{
    public void onAdLoaded()
    {
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdClosed()
    {
    }

    public void onAdLeftApplication()
    {
    }
}
