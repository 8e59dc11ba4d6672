package dralatec.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

// Test helpers: media that ffmpeg makes and measures, and the phone's media provider with rows a test gives.
final class TestMedia
{
    // A 3 s video of numbered frames whose sound is loud in its first second and silent after.
    static File makeVideo(File file)
    {
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10",
                "-f", "lavfi", "-i", "aevalsrc=if(lt(t\\,1)\\,sin(2*PI*440*t)\\,0):d=3:s=8000",
                "-c:v", "mpeg4", "-g", "1", "-c:a", "aac", "-shortest", file.getPath());
        return file;
    }

    // A 6 s song, silent for its first 2 s and loud after.
    static File makeSong(File file)
    {
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "aevalsrc=if(lt(t\\,2)\\,0\\,sin(2*PI*440*t)):d=6:s=8000",
                "-c:a", "aac", file.getPath());
        return file;
    }

    static byte[] run(String... command)
    {
        try
        {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            byte[] out;
            try (InputStream in = process.getInputStream())
            {
                out = in.readAllBytes();
            }
            assertEquals(String.join(" ", command), 0, process.waitFor());
            return out;
        } catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }

    static double duration(File file)
    {
        return Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getPath())).trim());
    }

    static boolean hasAudio(File file)
    {
        return new String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0",
                file.getPath())).contains("audio");
    }

    // Root mean square of the sound in each whole second, 0..1.
    static double[] loudnessPerSecond(File file)
    {
        byte[] pcm = run("ffmpeg", "-v", "error", "-i", file.getPath(), "-f", "s16le", "-ac", "1", "-ar", "8000", "-");
        double[] rms = new double[pcm.length / 16000];
        for (int s = 0; s < rms.length; s++)
        {
            double sum = 0;
            for (int i = 0; i < 8000; i++)
            {
                int at = s * 16000 + 2 * i;
                double v = (short) ((pcm[at] & 0xff) | (pcm[at + 1] << 8)) / 32768.0;
                sum += v * v;
            }
            rms[s] = Math.sqrt(sum / 8000);
        }
        return rms;
    }

    // Gray pixels of frame n of the video, or of its last frame when n is -1.
    static byte[] frame(File file, int n)
    {
        String select = n < 0 ? "reverse" : "select=eq(n\\," + n + ")";
        return run("ffmpeg", "-v", "error", "-i", file.getPath(), "-vf", select, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", "-");
    }

    static double difference(byte[] a, byte[] b)
    {
        assertEquals(a.length, b.length);
        long sum = 0;
        for (int i = 0; i < a.length; i++)
        {
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        return (double) sum / a.length;
    }

    // FileProvider keeps the roots it found in a static cache, while Robolectric gives each test new storage folders.
    static void forgetFileProviderRoots()
    {
        try
        {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    // Runs the main looper until the condition holds, while the app's background tasks work.
    static void waitFor(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try
            {
                Thread.sleep(20);
            } catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    // The phone's media provider: answers a query with the rows given for that table, in the columns asked for.
    static class MediaProvider extends ContentProvider
    {
        final List<Map<String, Object>> videoRows = new ArrayList<>();
        final List<Map<String, Object>> audioRows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
        {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : uri.getPath().contains("/video/") ? videoRows : audioRows)
            {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++)
                {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate()
        {
            return true;
        }

        @Override
        public String getType(Uri uri)
        {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values)
        {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs)
        {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
        {
            return 0;
        }
    }
}
