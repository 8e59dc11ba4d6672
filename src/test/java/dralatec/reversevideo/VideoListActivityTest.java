/*
 * Checks that the video list screen reads its videos through the MediaStore authority, shows only
 * some of them in a grid, and opens the tapped one in the trimming screen. setUp registers a fake
 * media provider and, for each of three videos, writes a file of that size and adds a matching
 * row. One test starts with the storage read permission already granted. The other two start
 * without it: one grants it through the permission callback, and one checks that a denial or a
 * cancelled request leaves the grid unloaded and asks nothing more.
 */
package dralatec.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import dralatec.reversevideo.activity.TrimmingActivity;
import dralatec.reversevideo.activity.VideoListActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest
{
    /**
     * JUnit builds a new test instance for each test, so each test gets its own provider and its
     * own three rows.
     */
    private final TestMedia.MediaProvider media = new TestMedia.MediaProvider();

    @Before
    public void setUp() throws IOException
    {
        // Registered under the real MediaStore authority, so the activity's queries through its
        // content resolver reach these rows.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        addVideo("first.mp4", 4096, 3000);
        addVideo("tiny.mp4", 100, 1000);
        addVideo("third.mp4", 8192, 65000);
    }

    /**
     * Writes a real file of the given length and a row whose SIZE matches it. A size check that
     * reads either the row or the file therefore sees the same value.
     */
    private void addVideo(String name, int bytes, int durationMs) throws IOException
    {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), new byte[bytes]);
        Map<String, Object> row = new HashMap<>();
        // Gives the ids 1, 2 and 3 in insertion order: first, tiny, then third.
        row.put(MediaStore.Video.Media._ID, media.videoRows.size() + 1);
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.TITLE, name);
        row.put(MediaStore.Video.Media.DURATION, String.valueOf(durationMs));
        row.put(MediaStore.Video.Media.SIZE, String.valueOf(bytes));
        media.videoRows.add(row);
    }

    @Test
    public void gridShowsVideosOf2KbOrMoreAndATapOpensTheTappedOneInTheTrimmer()
    {
        // Granting the permission before the activity is built lets it load the grid during setup,
        // with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.grid_view);
        // Only two of the three rows are shown; the 100-byte tiny.mp4 is the one left out. That
        // leaves first.mp4 at position 0 and third.mp4 at position 1.
        assertEquals(2, grid.getAdapter().getCount());
        TextView duration = grid.getAdapter().getView(1, null, grid).findViewById(R.id.duration);
        // third.mp4 lasts 65000 ms, which is 65 s. Shown as minutes and seconds, that reads 01:05.
        assertEquals("01:05", duration.getText().toString());

        // The id argument 1 is first.mp4's _ID. The check below passes only if the tapped video is
        // found by its grid position, not by this id.
        grid.performItemClick(null, 1, 1);
        Intent trim = shadowOf(list).getNextStartedActivity();
        assertEquals(TrimmingActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "third.mp4").getPath(), trim.getStringExtra("song"));

        list.findViewById(R.id.imgBackOther).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void withoutPermissionItIsAskedForAndTheGridLoadsOnceGranted()
    {
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.grid_view);
        assertNull(grid.getAdapter());
        // Without a grant, setup asks for the permission with request code 5 and leaves the grid
        // without an adapter.
        assertEquals(5, shadowOf(list).getLastRequestedPermission().requestCode);

        // The app's permission state is granted first, so it agrees with the GRANTED result passed
        // to the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void aPermanentDenialOrACancelledRequestIsNotAskedAgain()
    {
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // Kept so the test can later check, by identity, that no newer request replaced it.
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        list.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Empty arrays are what Android passes when the permission dialog is interrupted, which
        // counts as a cancelled request.
        list.onRequestPermissionsResult(5, new String[0], new int[0]);
        assertSame(asked, shadowOf(list).getLastRequestedPermission());
        assertNull(((GridView) list.findViewById(R.id.grid_view)).getAdapter());
    }
}
