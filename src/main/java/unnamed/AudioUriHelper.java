/*
 * Returns the current row's MediaStore _ID as a string, and throws if the column is missing.
 */
package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;

public class AudioUriHelper
{
    public static String getAudioId(Cursor cursor)
    {
        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
    }
}
