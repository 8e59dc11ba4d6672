package unnamed;

// The app's ad unit ids and the store page of the maker's other apps.
public class AppConfig
{
    public static final AppConfig adIds = new AppConfig();

    public String getAdMobInter()
    {
        return "ca-app-pub-3940256099942544/1033173712";
    }

    public String getFbInter()
    {
        return "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    }

    public String getMoreapp()
    {
        return "https://play.google.com/store/apps/developer?id=Dralatec";
    }
}
