package unnamed;

// The song's range in ms, as the range bar reports it.
public class AudioCutter
{
    private String path;
    private int start;
    private int end;

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setStart(int start)
    {
        this.start = start;
    }

    public void setEnd(int end)
    {
        this.end = end;
    }

    public int getStart()
    {
        return start;
    }

    public int getEnd()
    {
        return end;
    }

    public void reset()
    {
        path = null;
        start = 0;
        end = 0;
    }
}
