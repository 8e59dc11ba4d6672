/*
 * Passes start and pause on to VideoView and then, if a listener is set, tells it to hide the play
 * controls on start and show them on pause. Only these two calls report, and with no listener they
 * report nothing.
 */
package dralatec.reversevideo.tovideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

// A VideoView that tells its listener when playback starts and when it pauses.
public class MyVideoView extends VideoView
{
    public interface PlayPauseListner
    {
        void showPlayControls();

        void hidePlayControls();
    }

    private PlayPauseListner playPauseListner;

    public MyVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnPlayPauseListner(PlayPauseListner listener)
    {
        playPauseListner = listener;
    }

    @Override
    public void start()
    {
        super.start();
        if (playPauseListner != null)
        {
            playPauseListner.hidePlayControls();
        }
    }

    @Override
    public void pause()
    {
        super.pause();
        if (playPauseListner != null)
        {
            playPauseListner.showPlayControls();
        }
    }
}
