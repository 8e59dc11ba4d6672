package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StorageHelper
{
    // The app's folder in external storage (R.string.folder_name names the same one) and its temporary trim folder.
    public static String appFolder = "ReverseVideo";
    public static String trimFolder = "temp";

    // Paths of the video files directly in <external storage>/<folder>, sorted by name.
    public static ArrayList<String> getVideoPaths(String folder)
    {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        if (files == null)
        {
            return paths;
        }
        Arrays.sort(files);
        for (File file : files)
        {
            if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(mp4|3gp|mkv|webm|mov)"))
            {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
