/*
 * Binds each VideoItem to an item_video cell, reusing a recycled cell when given one. ImageLoader
 * draws the thumbnail from the video path, and the title and duration fill the two labels.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import dralatec.reversevideo.R;

// A grid cell per video: its thumbnail, title and duration.
public class VideoGridAdapter extends ArrayAdapter<VideoItem>
{
    public VideoGridAdapter(Context context, ArrayList<VideoItem> videos)
    {
        super(context, 0, videos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_video, parent, false);
        VideoItem video = getItem(position);
        ImageLoader.with(getContext()).load(video.getPath()).into((ImageView) view.findViewById(R.id.thumbnail));
        ((TextView) view.findViewById(R.id.title)).setText(video.getTitle());
        // The string holds milliseconds: "65000" shows 01:05, null shows nothing, and text that
        // isn't a whole number makes Integer.parseInt throw.
        String duration = video.getDuration();
        ((TextView) view.findViewById(R.id.duration)).setText(duration == null ? "" : AudioSettings.formatDuration(Integer.parseInt(duration)));
        return view;
    }
}
