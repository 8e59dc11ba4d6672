/*
 * Robolectric tests for the screen that lists the made videos in ReverseVideo on external storage.
 * Each test starts from a folder holding an empty temp folder, a text file and three mp4 files.
 * The tests check that only the mp4 files are listed, sorted by name, that a tap opens the video
 * in a viewer, that a long press deletes only after a yes, and that an empty folder hides the
 * list.
 */
package dralatec.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import dralatec.reversevideo.activity.MycreationActivity;

@RunWith(RobolectricTestRunner.class)
public class MycreationActivityTest
{
    private final File folder = new File(Environment.getExternalStorageDirectory(), "ReverseVideo");
    private MycreationActivity screen;
    private ListView list;

    @Before
    public void setUp() throws IOException
    {
        TestMedia.forgetFileProviderRoots();
        // mkdirs also creates ReverseVideo. Of the five entries, temp is a folder and notes.txt
        // isn't a video, so three rows are expected; the files are created out of order so the
        // sorted list shows that the screen sorts.
        new File(folder, "temp").mkdirs();
        for (String name : new String[]{"Reverse_2.mp4", "notes.txt", "Reverse_1.mp4", "Reverse_3.mp4"})
        {
            new File(folder, name).createNewFile();
        }
        screen = Robolectric.buildActivity(MycreationActivity.class).setup().get();
        list = screen.findViewById(R.id.lstfavouriteVideo);
    }

    private String shown(int position)
    {
        // Binds a fresh row, with no view to reuse, and reads its title.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title)).getText().toString();
    }

    // Long presses a row and answers the confirm dialog with the given button.
    private void longPressAndAnswer(int position, int button)
    {
        // Calls the long-click listener directly, with position and id both set to the row number.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the work the button posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheMadeVideosInOrderAndATapOpensOne()
    {
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Reverse_1.mp4", shown(0));
        assertEquals("Reverse_3.mp4", shown(2));

        list.performItemClick(null, 1, 1);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("content://dralatec.reversevideo.provider/external/ReverseVideo/Reverse_2.mp4", view.getDataString());
        // The read grant lets the viewer app open a content uri that it doesn't own.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // no video player installed
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With strict activity checks, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which the screen must turn into this toast.
        list.performItemClick(null, 1, 1);
        assertEquals("No app can play this video", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void longPressDeletesOnYesAndKeepsOnNo()
    {
        longPressAndAnswer(1, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(folder, "Reverse_2.mp4").exists());
        assertEquals(3, list.getAdapter().getCount());

        // Yes deletes the file and the list drops it, so Reverse_3.mp4 moves up into row 1.
        longPressAndAnswer(1, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder, "Reverse_2.mp4").exists());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Reverse_3.mp4", shown(1));
    }

    @Test
    public void noVideosHidesTheList()
    {
        // temp is empty by now, so it is deleted along with the files.
        for (File file : folder.listFiles())
        {
            file.delete();
        }
        MycreationActivity empty = Robolectric.buildActivity(MycreationActivity.class).setup().get();
        // An empty folder must leave the list INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.lstfavouriteVideo).getVisibility());
    }
}
