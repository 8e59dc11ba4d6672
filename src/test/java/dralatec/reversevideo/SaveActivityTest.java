/*
 * Drives the save screen under Robolectric through each value of the "isMute" extra and measures
 * the video it writes with ffmpeg through TestMedia. setUp must run first, because it makes the
 * input clip and records its first and last frames. All tests but the unreadable-input one go
 * through reverse(). It builds the intent, queues background work on a paused executor, checks
 * that back is ignored, then runs the work until the home button shows. It then asserts that one
 * reversed file was saved and scanned, that temp is empty, and that the file lasts about 3 s and
 * opens on the input's last frame.
 */
package dralatec.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import dralatec.reversevideo.activity.SaveActivity;
import dralatec.reversevideo.splash.activity.StartActivity;
import unnamed.AudioSettings;
import unnamed.StartupHelper;
import unnamed.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest
{
    /**
     * reverse() expects this folder to be empty once the result is saved, so the input placed here
     * must not remain.
     */
    private final File temp = new File(Environment.getExternalStorageDirectory(), "ReverseVideo/temp");
    private final File input = new File(temp, "Trim_1.mp4");
    /**
     * Written only when reverse(2) needs a song: 6 s, silent for 2 s and then loud.
     */
    private final File song = new File(Environment.getExternalStorageDirectory(), "song.m4a");
    /**
     * Gray pixel bytes of the input's first and last frames, compared later with the result's
     * opening frame.
     */
    private byte[] firstFrame;
    private byte[] lastFrame;
    private SaveActivity screen;

    @Before
    public void setUp()
    {
        StartupHelper.init(RuntimeEnvironment.getApplication());
        // Later share URIs must resolve against this test's storage folders rather than roots
        // cached by an earlier test.
        TestMedia.forgetFileProviderRoots();
        // The folder is made before ffmpeg writes the input into it, because ffmpeg does not
        // create parent folders.
        temp.mkdirs();
        TestMedia.makeVideo(input);
        firstFrame = TestMedia.frame(input, 0);
        // Passing -1 makes TestMedia.frame use the reverse filter, so this is the clip's final
        // frame.
        lastFrame = TestMedia.frame(input, -1);
    }

    // Opens the save screen with the extras the reverse screen gives, where back does nothing until the result shows.
    private File reverse(int mode)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("videopath", input.getPath()).putExtra("duration", 3).putExtra("isMute", mode);
        if (mode == 2)
        {
            intent.putExtra("audio", TestMedia.makeSong(song).getPath());
        }
        // the reversing (and the song merge after it) is held until back has been pressed and checked, then run below
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTask work now waits in the paused executor, so nothing runs until runAll is called.
        ShadowPausedAsyncTask.overrideExecutor(background);
        screen = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        // Back is pressed while the work is still queued and must not finish the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // runAll returns how many tasks it ran, and a task may queue another. The loop therefore
        // stops only on a pass that ran nothing and finds the home button visible.
        TestMedia.waitFor(() -> background.runAll() == 0 && screen.findViewById(R.id.iv_home).getVisibility() == View.VISIBLE);

        List<String> made = StorageHelper.getVideoPaths(StorageHelper.appFolder);
        assertEquals(1, made.size());
        File result = new File(made.get(0));
        assertTrue(result.getName().startsWith("Reverse_"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(result.getPath()));
        assertEquals(0, temp.list().length);
        // Reversing keeps the 3 s length, with a tolerance of 0.3 s.
        assertEquals(3.0, TestMedia.duration(result), 0.3);
        // The mean gray gap is on a 0–255 scale. Being under 10 from the last frame and over 10
        // from the first shows the frames were reversed and not copied.
        assertTrue(TestMedia.difference(TestMedia.frame(result, 0), lastFrame) < 10);
        assertTrue(TestMedia.difference(TestMedia.frame(result, 0), firstFrame) > 10);
        return result;
    }

    @Test
    public void reversedSoundIsLoudAtTheEndAndTheResultPlaysAndShares()
    {
        File result = reverse(0);
        double[] loudness = TestMedia.loudnessPerSecond(result);
        // The input's sine is loud in its first second only, so reversed sound must be quiet in
        // second 0 and loud in second 2. A full-scale sine has an RMS near 0.707, so 0.3 leaves a
        // wide margin.
        assertTrue(loudness[0] < 0.05 && loudness[2] > 0.3);

        VideoView player = screen.findViewById(R.id.videoView);
        assertEquals(result.getPath(), shadowOf(player).getVideoPath());
        screen.findViewById(R.id.ivPlayPause).performClick();
        assertTrue(player.isPlaying());
        screen.findViewById(R.id.ivPlayPause).performClick();
        assertFalse(player.isPlaying());

        screen.findViewById(R.id.ivsharemore).performClick();
        // The share-more button starts a chooser whose EXTRA_INTENT is the send intent.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video goes out as a content URI from the app's own FileProvider authority.
        assertEquals("content://dralatec.reversevideo.provider", stream.getScheme() + "://" + stream.getAuthority());
        screen.findViewById(R.id.ivshare2).performClick();
        assertEquals("com.whatsapp", shadowOf(screen).getNextStartedActivity().getPackage());
        // While this is on, starting an intent that no activity resolves fails, so the first share
        // button takes its toast path. It is switched off again afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.findViewById(R.id.ivshare1).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        screen.findViewById(R.id.iv_home).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keptSoundStaysLoudAtTheStart()
    {
        double[] loudness = TestMedia.loudnessPerSecond(reverse(1));
        // Mode 1 keeps the original sound unreversed, so it stays loud at the start and silent at
        // the end.
        assertTrue(loudness[0] > 0.3 && loudness[2] < 0.05);
    }

    @Test
    public void aChosenSongReplacesTheSoundFromItsStart()
    {
        // The song is cut from 2 s to 5 s, which is its loud part, so all three seconds of the
        // result must be loud.
        AudioSettings.audioStart = 2;
        AudioSettings.audioEnd = 5;
        double[] loudness = TestMedia.loudnessPerSecond(reverse(2));
        assertTrue(loudness[0] > 0.3 && loudness[1] > 0.3 && loudness[2] > 0.3);
    }

    @Test
    public void aVideoFfmpegCannotReadClosesTheScreenWithNothingMade() throws IOException
    {
        // The input is overwritten with text so that ffmpeg fails on it.
        Files.write(input.toPath(), "not a video".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("videopath", input.getPath()).putExtra("duration", 3).putExtra("isMute", 0);
        screen = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        // The wait ends either way, so the asserts below report which outcome happened.
        TestMedia.waitFor(() -> screen.isFinishing() || screen.findViewById(R.id.iv_home).getVisibility() == View.VISIBLE);
        assertTrue(screen.isFinishing());
        assertEquals("Video could not be created", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StorageHelper.getVideoPaths(StorageHelper.appFolder).size());
    }

    @Test
    public void mutedResultHasNoSound()
    {
        // Mode 3 must leave no audio stream at all.
        assertFalse(TestMedia.hasAudio(reverse(3)));
    }
}
