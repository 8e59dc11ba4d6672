/*
 * An immutable song entry: its name and path, duration and size already formatted as display
 * strings, and the album id that AudioFileAdapter turns into the row's album-art uri.
 */
package unnamed;

// One song of the phone's media store, as the song list shows it.
public class AudioFile
{
    private final String name;
    private final String path;
    private final String duration;
    private final String size;
    private final long albumId;

    public AudioFile(String name, String path, String duration, String size, int position, boolean playing, long albumId)
    {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.albumId = albumId;
    }

    public String getName()
    {
        return name;
    }

    public String getPath()
    {
        return path;
    }

    public String getDuration()
    {
        return duration;
    }

    public String getSize()
    {
        return size;
    }

    public long getAlbumId()
    {
        return albumId;
    }
}
