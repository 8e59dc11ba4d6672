/* Stand-in for an image-loading library's display options: memory and disk caching and the bitmap config. */
package unnamed;

import android.graphics.Bitmap;

public class DisplayOptions
{
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final Bitmap.Config bitmapConfig;
    final MemoryCache memoryCache;

    private DisplayOptions(Builder builder)
    {
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        bitmapConfig = builder.bitmapConfig;
        memoryCache = builder.memoryCache;
    }

    public static class Builder
    {
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private MemoryCache memoryCache;

        public Builder cacheInMemory()
        {
            cacheInMemory = true;
            return this;
        }

        public Builder cacheOnDisk()
        {
            cacheOnDisk = true;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config bitmapConfig)
        {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder memoryCache(MemoryCache memoryCache)
        {
            this.memoryCache = memoryCache;
            return this;
        }

        public DisplayOptions build()
        {
            return new DisplayOptions(this);
        }
    }
}
