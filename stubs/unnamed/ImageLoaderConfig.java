/* Stand-in for an image-loading library's configuration: the disk cache's file names and the default display options. */
package unnamed;

import android.content.Context;

import java.io.File;

public class ImageLoaderConfig
{
    final Context context;
    final File cacheDir;
    final FileNameGenerator fileNameGenerator;
    final DisplayOptions displayOptions;

    private ImageLoaderConfig(Builder builder)
    {
        context = builder.context;
        cacheDir = new File(builder.context.getCacheDir(), "images");
        fileNameGenerator = builder.fileNameGenerator;
        displayOptions = builder.displayOptions;
    }

    public static class Builder
    {
        private final Context context;
        private FileNameGenerator fileNameGenerator = new FileNameGenerator();
        private DisplayOptions displayOptions = new DisplayOptions.Builder().build();

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator)
        {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder defaultDisplayOptions(DisplayOptions displayOptions)
        {
            this.displayOptions = displayOptions;
            return this;
        }

        public ImageLoaderConfig build()
        {
            return new ImageLoaderConfig(this);
        }
    }
}
