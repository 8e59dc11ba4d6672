package dralatec.reversevideo.splash.utils;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

public class MyApplication extends Application
{
    // There is no ad network: the ad containers are hidden and the screens' own views keep the room.
    public static void loadBannerAd(Activity activity, FrameLayout container)
    {
        container.setVisibility(View.GONE);
    }

    public static void loadNativeAd(Activity activity, FrameLayout container)
    {
        container.setVisibility(View.GONE);
    }
}
