/*
 * Copies the ffmpeg asset in 8 KB chunks to a fixed path under the app's data folder, then marks
 * it executable for every user, not just the owner. An existing executable file skips all the
 * work. A copy failure is logged and leaves the file without the execute bit, so the next init
 * call copies it again over whatever partial file remains.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StartupHelper
{
    // The screens exec ffmpeg from this path.
    private static final String FFMPEG_PATH = "/data/data/dralatec.reversevideo/ffmpeg";

    // Installs the ffmpeg binary from the app's assets when it isn't there yet.
    public static void init(Context context)
    {
        File ffmpeg = new File(FFMPEG_PATH);
        if (ffmpeg.canExecute())
        {
            return;
        }
        ffmpeg.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("ffmpeg");
             OutputStream out = new FileOutputStream(ffmpeg))
        {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, read);
            }
        } catch (IOException e)
        {
            Log.e("StartupHelper", "ffmpeg not installed", e);
            return;
        }
        ffmpeg.setExecutable(true, false);
    }
}
