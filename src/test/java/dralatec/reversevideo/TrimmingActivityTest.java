/*
 * Checks the trim screen, which gets its video path in the "song" extra. Done trims the chosen
 * range and opens the reverse screen, unreadable input keeps the screen open with a toast, and an
 * empty range only shows a toast. setUp makes a 3 s clip, builds the screen and takes the player
 * and range bar from the trimmer view. The tests drive those two views directly. Robolectric's
 * VideoView never prepares media, so tests set a duration and call the prepared listener
 * themselves.
 */
package dralatec.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import dralatec.reversevideo.activity.TrimmingActivity;
import dralatec.reversevideo.adapter.ReverseActivity;
import dralatec.reversevideo.audiofile.VideoSliceSeekBar;
import dralatec.reversevideo.videotrimmer.K4LVideoTrimmer;
import unnamed.StartupHelper;

@RunWith(RobolectricTestRunner.class)
public class TrimmingActivityTest
{
    private File video;
    private TrimmingActivity screen;
    private VideoView player;
    private VideoSliceSeekBar range;

    @Before
    public void setUp()
    {
        StartupHelper.init(RuntimeEnvironment.getApplication());
        video = TestMedia.makeVideo(new File(Environment.getExternalStorageDirectory(), "clip.mp4"));
        // as VideoListActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimmingActivity.class).putExtra("song", video.getPath());
        screen = Robolectric.buildActivity(TrimmingActivity.class, intent).setup().get();
        K4LVideoTrimmer trimmer = screen.findViewById(R.id.timeLine);
        // The player is the trimmer's first child and the range bar its second, so this relies on
        // that child order.
        player = (VideoView) trimmer.getChildAt(0);
        range = (VideoSliceSeekBar) trimmer.getChildAt(1);
    }

    @Test
    public void doneTrimsThePickedRangeAndOpensTheReverseScreen()
    {
        assertEquals("clip.mp4", ((TextView) screen.findViewById(R.id.videoname)).getText().toString());
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        // Without these two calls the range stays at zero, as in the last test.
        shadowOf(player).setDuration(3000);
        shadowOf(player).getOnPreparedListener().onPrepared(null);
        assertTrue(player.isPlaying());
        // A left edge at 1000 of 3000 ms keeps 2 s, which is checked below as 2.0 ± 0.3.
        range.setLeftProgress(1000);

        screen.findViewById(R.id.btnDone).performClick();
        // Trimming runs in the background. Peeking leaves the started intent queued, so the next
        // line can take it.
        TestMedia.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent reverse = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReverseActivity.class.getName(), reverse.getComponent().getClassName());
        File trimmed = new File(reverse.getStringExtra("videouri"));
        // The trimmed file goes to the same temp folder that the save screen reads from.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ReverseVideo/temp"), trimmed.getParentFile());
        assertEquals(2.0, TestMedia.duration(trimmed), 0.3);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(trimmed.getPath()));
    }

    @Test
    public void aVideoFfmpegCannotReadStaysOnTheTrimScreen() throws IOException
    {
        // The clip is spoiled after setUp has loaded its path, so only the ffmpeg step fails.
        Files.write(video.toPath(), "not a video".getBytes());
        shadowOf(player).setDuration(3000);
        shadowOf(player).getOnPreparedListener().onPrepared(null);
        range.setLeftProgress(1000);

        screen.findViewById(R.id.btnDone).performClick();
        // The progress dialog closing marks the end of the failed trim.
        TestMedia.waitFor(() -> !ShadowProgressDialog.getLatestDialog().isShowing());
        assertEquals("Video could not be trimmed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aRangeOfZeroAsksForAVideoAndBackCloses()
    {
        // Nothing was prepared, so the range is still zero and Done only shows a toast.
        screen.findViewById(R.id.btnDone).performClick();
        assertEquals("Select Video..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
