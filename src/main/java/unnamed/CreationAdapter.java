package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import dralatec.reversevideo.R;

// A row per made video: its thumbnail and file name.
public class CreationAdapter extends BaseAdapter
{
    private final Context context;
    private final List<String> paths;

    public CreationAdapter(Context context, List<String> paths)
    {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount()
    {
        return paths.size();
    }

    @Override
    public String getItem(int position)
    {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false);
        String path = getItem(position);
        ImageLoader.with(context).load(path).into((ImageView) view.findViewById(R.id.thumbnail));
        ((TextView) view.findViewById(R.id.title)).setText(new File(path).getName());
        return view;
    }
}
