package unnamed;

import dralatec.reversevideo.adapter.ReverseActivity;

// The chosen song and its range, shared between the screens.
public class AudioSettings
{
    public static int audioSelected = 0;
    public static String audioName;
    public static String audioPath;
    public static int cutStart;
    public static int cutEnd;
    public static int audioStart;
    public static int audioEnd;

    public static String formatDuration(int ms)
    {
        return ReverseActivity.formatTime(ms);
    }
}
