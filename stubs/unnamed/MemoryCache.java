/* Stand-in for an image-loading library's memory cache: keeps up to the given number of bitmaps, least recently used first out. */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCache extends LruCache<String, Bitmap>
{
    public MemoryCache(int maxBitmaps)
    {
        super(maxBitmaps);
    }
}
