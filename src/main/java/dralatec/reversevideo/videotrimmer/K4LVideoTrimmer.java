/*
 * Lays itself out in code: a VideoView taking the leftover height, a 40 dp range bar and a label.
 * Setting a path makes the VideoView prepare; onPrepared sizes the bar to the video's length in
 * milliseconds, selects 0 up to maxDuration seconds, starts playback and notifies the
 * OnK4LVideoListener. Each range change rewrites the label, and a left-thumb drag seeks the video.
 * Positions come back as whole seconds, truncated.
 */
package dralatec.reversevideo.videotrimmer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import unnamed.AudioSettings;
import unnamed.OnK4LVideoListener;
import unnamed.OnTrimVideoListener;

import dralatec.reversevideo.activity.TrimmingActivity;
import dralatec.reversevideo.audiofile.VideoSliceSeekBar;

// Plays a video and lets the user pick a start and an end over its length; positions are in seconds.
public class K4LVideoTrimmer extends LinearLayout
{
    public boolean paused;
    private final VideoView videoView;
    private final VideoSliceSeekBar rangeBar;
    private final TextView rangeText;
    private int maxDuration;
    private boolean cutoutMode;
    private OnTrimVideoListener onTrimVideoListener;
    private OnK4LVideoListener onK4LVideoListener;
    private TrimmingActivity.ProgressCallback progressCallback;
    private TrimmingActivity.CompleteCallback completeCallback;

    public K4LVideoTrimmer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        // Height 0 with weight 1 hands the video whatever height the bar and label leave.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        rangeBar = new VideoSliceSeekBar(context, null);
        addView(rangeBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * getResources().getDisplayMetrics().density)));
        rangeText = new TextView(context);
        addView(rangeText);

        rangeBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener()
        {
            @Override
            public void onRangeChanged(int leftProgress, int rightProgress)
            {
                // Also runs for programmatic changes, such as the setter calls in onPrepared.
                rangeText.setText(AudioSettings.formatDuration(leftProgress) + " - " + AudioSettings.formatDuration(rightProgress));
                // Right-thumb drags and programmatic changes leave playback where it is.
                if (rangeBar.getSelectedThumb() == VideoSliceSeekBar.SELECT_THUMB_LEFT)
                {
                    videoView.seekTo(leftProgress);
                }
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                int duration = videoView.getDuration();
                // The max goes first so the next calls clamp against it, and the left end comes
                // before the right so the gap is measured from 0.
                rangeBar.setMaxValue(duration);
                rangeBar.setLeftProgress(0);
                // setMaxDuration must come before preparation: with maxDuration 0 this asks for 0,
                // and the bar lifts it to the gap, which is 1000 ms after setMinDuration(1000).
                rangeBar.setRightProgress(Math.min(duration, maxDuration * 1000));
                videoView.start();
                if (onK4LVideoListener != null)
                {
                    onK4LVideoListener.onVideoReady();
                }
            }
        });
        videoView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (videoView.isPlaying())
                {
                    videoView.pause();
                } else
                {
                    videoView.start();
                }
            }
        });
    }

    public void setVideoPath(String path)
    {
        // A null path is ignored and the current video stays.
        if (path != null)
        {
            videoView.setVideoPath(path);
        }
    }

    public void setCutoutMode(boolean cutoutMode)
    {
        this.cutoutMode = cutoutMode;
    }

    // The longest range that is first selected, in seconds.
    public void setMaxDuration(int maxDuration)
    {
        this.maxDuration = maxDuration;
    }

    // The shortest range in ms.
    public void setMinDuration(int minDuration)
    {
        rangeBar.setProgressMinDiff(minDuration);
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener)
    {
        onTrimVideoListener = listener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener)
    {
        onK4LVideoListener = listener;
    }

    public void setOnProgressCallback(TrimmingActivity.ProgressCallback callback)
    {
        progressCallback = callback;
    }

    public void setOnCompleteCallback(TrimmingActivity.CompleteCallback callback)
    {
        completeCallback = callback;
    }

    public int getLeftPos()
    {
        return rangeBar.getLeftProgress() / 1000;
    }

    public int getRightPos()
    {
        return rangeBar.getRightProgress() / 1000;
    }

    /**
     * Subtracts truncated seconds: 1500 ms to 4900 ms gives 4 - 1 = 3.
     */
    public int getDiffrence()
    {
        return getRightPos() - getLeftPos();
    }

    public void pauseVideo()
    {
        videoView.pause();
    }

    /**
     * With false, nothing changes.
     */
    public void resumeVideo(boolean play)
    {
        if (play)
        {
            videoView.start();
        }
    }
}
