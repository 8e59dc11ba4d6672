/*
 * A mutable holder filled through its setters; each field stays null until it is set.
 * VideoGridAdapter reads the duration as milliseconds in a string and leaves the label blank while
 * it is null.
 */
package unnamed;

// One video of the phone's media store, as the video grid shows it.
public class VideoItem
{
    private String path;
    private String title;
    private String duration;
    private String size;

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDuration()
    {
        return duration;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public String getSize()
    {
        return size;
    }

    public void setSize(String size)
    {
        this.size = size;
    }
}
