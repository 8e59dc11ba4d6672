/*
 * Robolectric tests for the screen that previews a trimmed video and chooses its sound before
 * saving. Each test starts from a fake media store with two songs, cleared AudioSettings, and the
 * screen opened on ReverseVideo/temp/Trim_1.mp4 with a 3000 ms length. The tests cover playback
 * and seeking, that no task stays scheduled after the screen is gone, the four sound buttons and
 * the mode each saves, and a song picked in SelectAudio reaching the save with the range dragged
 * on its bar. They also cover backing out of that list, the range bar's clamping and reports, and
 * time formatting.
 */
package dralatec.reversevideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dralatec.reversevideo.activity.SaveActivity;
import dralatec.reversevideo.adapter.ReverseActivity;
import dralatec.reversevideo.audiofile.SelectAudio;
import dralatec.reversevideo.audiofile.VideoSliceSeekBar;
import unnamed.AudioSettings;

@RunWith(RobolectricTestRunner.class)
public class ReverseActivityTest
{
    private final TestMedia.MediaProvider media = new TestMedia.MediaProvider();
    private final String videoPath = new File(Environment.getExternalStorageDirectory(), "ReverseVideo/temp/Trim_1.mp4").getPath();
    private ActivityController<ReverseActivity> controller;
    private ReverseActivity screen;
    private VideoView player;

    @Before
    public void setUp()
    {
        // The AudioSettings fields are static and outlive any one screen, so each test starts with
        // no song chosen.
        AudioSettings.audioSelected = 0;
        AudioSettings.audioName = null;
        AudioSettings.audioPath = null;
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        for (String name : new String[]{"first.m4a", "song.m4a"})
        {
            Map<String, Object> row = new HashMap<>();
            // Ids count up from 1, so song.m4a is 2. Both songs last 6000 ms, which the screen
            // shows as 00:06.
            row.put(MediaStore.Audio.Media._ID, media.audioRows.size() + 1);
            row.put(MediaStore.Audio.Media.DATA, new File(Environment.getExternalStorageDirectory(), name).getPath());
            row.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
            row.put(MediaStore.Audio.Media.SIZE, 48000);
            row.put(MediaStore.Audio.Media.DURATION, 6000L);
            row.put(MediaStore.Audio.Media.ALBUM_ID, 7L);
            media.audioRows.add(row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReverseActivity.class).putExtra("videouri", videoPath);
        controller = Robolectric.buildActivity(ReverseActivity.class, intent).setup();
        screen = controller.get();
        player = screen.findViewById(R.id.addcutsvideoview);
        // save() expects a duration of 3, which is this 3000 ms in whole seconds.
        shadowOf(player).setDuration(3000);
    }

    /**
     * Presses save and checks that SaveActivity is started for a result with this video's path and
     * its 3 s length.
     */
    private Intent save()
    {
        screen.findViewById(R.id.CompressButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SaveActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(videoPath, started.intent.getStringExtra("videopath"));
        assertEquals(3, started.intent.getIntExtra("duration", -1));
        return started.intent;
    }

    /**
     * Presses one sound button and checks that it alone turns white while the other three stay
     * grey. Mode 2 isn't saved here, because adding a song first opens the song list.
     */
    private void choose(int button, int mode)
    {
        screen.findViewById(button).performClick();
        for (int other : new int[]{R.id.btnwith, R.id.btnwithout, R.id.btnmute, R.id.btnadd})
        {
            int color = screen.getColor(other == button ? R.color.white : R.color.grayy);
            assertEquals(color, ((Button) screen.findViewById(other)).getCurrentTextColor());
        }
        if (mode != 2)
        {
            // isMute carries the mode: 3 for btnmute, 1 for btnwithout and 0 for btnwith.
            assertEquals(mode, save().getIntExtra("isMute", -1));
        }
    }

    @Test
    public void previewPlaysPausesAndSeeks()
    {
        assertEquals("Trim_1.mp4", ((TextView) screen.findViewById(R.id.textfilename)).getText().toString());
        assertEquals(videoPath, shadowOf(player).getVideoPath());
        View play = screen.findViewById(R.id.videoplaybtn);
        play.performClick();
        assertTrue(player.isPlaying());
        play.performClick();
        assertFalse(player.isPlaying());

        SeekBar seekBar = screen.findViewById(R.id.seekVideo);
        // A change made by the user seeks the player to 1500 ms, and the time label shows 00:01
        // because seconds are truncated.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 1500, true);
        assertEquals(1500, player.getCurrentPosition());
        assertEquals("00:01", ((TextView) screen.findViewById(R.id.txtDurationleft)).getText().toString());
    }

    @Test
    public void nothingKeepsTickingOnceTheScreenIsGone()
    {
        screen.findViewById(R.id.videoplaybtn).performClick();
        screen.findViewById(R.id.videoplaybtn).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of idle time no task may remain queued on the main looper; an empty queue
        // reports Duration.ZERO.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void eachSoundChoiceIsShownChosenAndSavedAsItsMode()
    {
        choose(R.id.btnmute, 3);
        choose(R.id.btnwithout, 1);
        choose(R.id.btnwith, 0);
        assertNull(save().getStringExtra("audio"));
    }

    @Test
    public void aSongChosenInTheListReachesTheSaveWithItsRange()
    {
        String songPath = new File(Environment.getExternalStorageDirectory(), "song.m4a").getPath();
        // Gives the shadow player a 6000 ms length for the song file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songPath), new ShadowMediaPlayer.MediaInfo(6000, 0));
        choose(R.id.btnadd, 2);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectAudio.class.getName(), pick.intent.getComponent().getClassName());

        SelectAudio songs = Robolectric.buildActivity(SelectAudio.class, pick.intent).setup().get();
        ListView list = songs.findViewById(R.id.listview);
        // The test waits until the list has an adapter before counting its rows.
        TestMedia.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).performClick();
        assertTrue(songs.isFinishing());
        // Delivers the list's result code as the platform would, with no result data, so the
        // choice can't travel in the result.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(songs).getResultCode(), null);
        TestMedia.waitFor(() -> "00:06".equals(((TextView) screen.findViewById(R.id.tvEndAudio)).getText().toString()));
        assertEquals("song.m4a", ((TextView) screen.findViewById(R.id.audio_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnr_audio_select).getVisibility());

        VideoSliceSeekBar range = screen.findViewById(R.id.audioSeekBar);
        // At the default density of 1 the thumbs are 10 px, so this 620 px bar has a 600 px track,
        // which is 10 ms per pixel.
        range.layout(0, 0, 620, 40);
        // A press at x 10 is 0 ms and takes the left thumb, which moves to (210 - 10) × 10 = 2000
        // ms.
        drag(range, 10, 210);
        // A press at x 610 is 6000 ms and takes the right thumb, which moves to 5000 ms.
        drag(range, 610, 510);
        Intent save = save();
        assertEquals(2, save.getIntExtra("isMute", -1));
        assertEquals(songPath, save.getStringExtra("audio"));
        // The range is stored in whole seconds, so 2000 ms and 5000 ms give 2 and 5.
        assertEquals(2, AudioSettings.audioStart);
        assertEquals(5, AudioSettings.audioEnd);
    }

    @Test
    public void backInTheSongListChoosesNothing()
    {
        screen.findViewById(R.id.btnadd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        SelectAudio songs = Robolectric.buildActivity(SelectAudio.class, pick.intent).setup().get();
        songs.findViewById(R.id.imgBackOther).performClick();
        assertTrue(songs.isFinishing());
        shadowOf(screen).receiveResult(pick.intent, shadowOf(songs).getResultCode(), null);
        assertEquals(0, AudioSettings.audioSelected);
        // With no song chosen, the selection row stays INVISIBLE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.lnr_audio_select).getVisibility());
        assertNull(save().getStringExtra("audio"));
    }

    /**
     * Sends a press, one move and a release at y 20, mid-height of the 40 px bars. They go through
     * dispatchTouchEvent so the view's own touch handling runs.
     */
    private static void drag(View view, float fromX, float toX)
    {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 20, 0));
    }

    @Test
    public void rangeBarKeepsItsThumbsInOrderAndTellsEveryChange()
    {
        VideoSliceSeekBar bar = new VideoSliceSeekBar(screen, null);
        List<String> heard = new ArrayList<>();
        bar.setSeekBarChangeListener((left, right) -> heard.add(left + "-" + right));
        // Heard in order: max 10000 gives 0-0 because right was 0, right 20000 caps at 10000, and
        // left 9500 stops at 10000 - 1000 = 9000. Right 500 is pushed back to 10000 but is still
        // reported, and -5 floors to 0.
        bar.setMaxValue(10000);
        bar.setRightProgress(20000);
        bar.setProgressMinDiff(1000);
        bar.setLeftProgress(9500);
        bar.setRightProgress(500);
        bar.setLeftProgress(-5);
        assertArrayEquals(new String[]{"0-0", "0-10000", "9000-10000", "9000-10000", "0-10000"}, heard.toArray());

        bar.layout(0, 0, 1020, 40);
        heard.clear();
        // At 10 units per pixel, the press at x 10 takes the left thumb, and its move to 10000
        // stops at 9000; the release clears the selection.
        drag(bar, 10, 1010);
        assertEquals(VideoSliceSeekBar.SELECT_THUMB_NONE, bar.getSelectedThumb());
        assertEquals("9000-10000", heard.get(heard.size() - 1));
        // The press at x 1010 takes the right thumb, and its move to 0 is pushed back to 9000 +
        // 1000.
        drag(bar, 1010, 10);
        assertEquals("9000-10000", heard.get(heard.size() - 1));
        bar.setLeftProgress(0);
        bar.reset();
        assertEquals("0-10000", heard.get(heard.size() - 1));
    }

    @Test
    public void durationsAreFormattedAsMinutesAndSeconds()
    {
        // Seconds are truncated and minutes don't roll into hours: 999 ms is 00:00 and 3661000 ms
        // is 61:01.
        assertEquals("00:00", AudioSettings.formatDuration(999));
        assertEquals("01:05", AudioSettings.formatDuration(65000));
        assertEquals("61:01", AudioSettings.formatDuration(3661000));
    }
}
