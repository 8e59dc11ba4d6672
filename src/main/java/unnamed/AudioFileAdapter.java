/*
 * Binds each AudioFile to an item_audio row, reusing a recycled row when given one. The row shows
 * the name as title, the duration and size joined by three spaces, and album art loaded through
 * ImageLoader. A tap hands the row's position to SelectAudio.selectAudio.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import dralatec.reversevideo.R;
import dralatec.reversevideo.audiofile.SelectAudio;

// A row per song: its name, duration, size and album art; a tap chooses the song.
public class AudioFileAdapter extends ArrayAdapter<AudioFile>
{
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    private final SelectAudio activity;
    private final ImageLoader imageLoader;

    public AudioFileAdapter(SelectAudio activity, ArrayList<AudioFile> audioFiles, ImageLoader imageLoader)
    {
        super(activity, 0, audioFiles);
        this.activity = activity;
        this.imageLoader = imageLoader;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_audio, parent, false);
        AudioFile audioFile = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(audioFile.getName());
        ((TextView) view.findViewById(R.id.duration)).setText(audioFile.getDuration() + "   " + audioFile.getSize());
        // The album id becomes the last path segment of the albumart uri, so album 7 loads that
        // uri with /7 appended.
        imageLoader.load(ContentUris.withAppendedId(ALBUM_ART, audioFile.getAlbumId()).toString())
                .into((ImageView) view.findViewById(R.id.thumbnail));
        // Set on every bind, so a recycled row reports the position it now shows.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                activity.selectAudio(position);
            }
        });
        return view;
    }
}
