/*
 * Stand-in for an image-loading library: a small loader that really loads.
 * A video path gives a frame of the video; other paths and content URIs decode as images.
 * The display options choose the bitmap config, the memory cache and a disk cache
 * whose files are named by the config's FileNameGenerator.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageLoader
{
    private static ImageLoader instance;
    private ImageLoaderConfig config;

    public static synchronized ImageLoader getInstance()
    {
        if (instance == null)
        {
            instance = new ImageLoader();
        }
        return instance;
    }

    public static ImageLoader with(Context context)
    {
        ImageLoader loader = getInstance();
        if (loader.config == null)
        {
            loader.init(new ImageLoaderConfig.Builder(context.getApplicationContext()).build());
        }
        return loader;
    }

    public void init(ImageLoaderConfig config)
    {
        this.config = config;
    }

    public Request load(String uri)
    {
        return new Request(uri);
    }

    public class Request
    {
        private final String uri;

        Request(String uri)
        {
            this.uri = uri;
        }

        public void into(ImageView view)
        {
            view.setImageBitmap(loadBitmap(uri));
        }
    }

    private Bitmap loadBitmap(String uri)
    {
        DisplayOptions options = config.displayOptions;
        MemoryCache memoryCache = options.cacheInMemory ? options.memoryCache : null;
        Bitmap bitmap = memoryCache != null ? memoryCache.get(uri) : null;
        if (bitmap != null)
        {
            return bitmap;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = options.bitmapConfig;
        File diskFile = options.cacheOnDisk ? new File(config.cacheDir, config.fileNameGenerator.generate(uri)) : null;
        if (diskFile != null && diskFile.exists())
        {
            bitmap = BitmapFactory.decodeFile(diskFile.getPath(), decodeOptions);
        }
        if (bitmap == null)
        {
            bitmap = decode(uri, decodeOptions);
            if (bitmap != null && diskFile != null)
            {
                saveToDisk(bitmap, diskFile);
            }
        }
        if (bitmap != null && memoryCache != null)
        {
            memoryCache.put(uri, bitmap);
        }
        return bitmap;
    }

    private Bitmap decode(String uri, BitmapFactory.Options decodeOptions)
    {
        try
        {
            if (uri.contains("://"))
            {
                try (InputStream in = config.context.getContentResolver().openInputStream(Uri.parse(uri)))
                {
                    return BitmapFactory.decodeStream(in, null, decodeOptions);
                }
            }
            Bitmap frame = videoFrame(uri);
            if (frame != null)
            {
                return frame.copy(decodeOptions.inPreferredConfig, false);
            }
            return BitmapFactory.decodeFile(uri, decodeOptions);
        } catch (Exception e)
        {
            Log.w("ImageLoader", "cannot load " + uri, e);
            return null;
        }
    }

    private static Bitmap videoFrame(String path)
    {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e)
        {
            return null;
        } finally
        {
            try
            {
                retriever.release();
            } catch (Exception ignored)
            {
            }
        }
    }

    private static void saveToDisk(Bitmap bitmap, File file)
    {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e)
        {
            file.delete();
        }
    }
}
