/*
 * Shows one row per path, in the caller's order, reusing a recycled row when given one.
 * ImageLoader loads the thumbnail straight from the file path. The title is the path's last
 * segment, so a path ending in ReverseVideo/Reverse_2.mp4 shows Reverse_2.mp4.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import dralatec.reversevideo.R;

// A row per made video: its thumbnail and file name.
public class CreationAdapter extends ArrayAdapter<String>
{
    public CreationAdapter(Context context, List<String> paths)
    {
        super(context, 0, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_creation, parent, false);
        String path = getItem(position);
        ImageLoader.with(getContext()).load(path).into((ImageView) view.findViewById(R.id.thumbnail));
        ((TextView) view.findViewById(R.id.title)).setText(new File(path).getName());
        return view;
    }
}
