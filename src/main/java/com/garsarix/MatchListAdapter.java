/*
 * Binds a list of string-keyed maps to rows inflated from home_item: each row shows a title taken
 * from one map field and an image that Glide loads from another, and tapping a row hands its
 * position to MatchListClickListener, which reads the same list back through this adapter's items
 * field.
 */
package com.garsarix;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class MatchListAdapter extends BaseAdapter {

    final HomeActivity activity;
    ArrayList<HashMap<String, Object>> items;

    public MatchListAdapter(HomeActivity activity, ArrayList<HashMap<String, Object>> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Ids are simply positions, so an id follows the index rather than the map at that index.
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A recycled row is reused as is; title, image and click listener are all rebound below,
        // so nothing from its earlier position survives.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_item, null);
        }

        LinearLayout rowLayout = convertView.findViewById(R.id.home_item_layout);
        ImageView rowImage = convertView.findViewById(R.id.home_item_image);
        TextView rowTitle = convertView.findViewById(R.id.home_item_title);

        rowTitle.setText(items.get(position).get(StringDecoder.decode("")).toString());
        // The map value is turned into text and parsed as a URI, so every entry must hold this key
        // as well as the title key.
        Glide.with(activity.getApplicationContext()).load(Uri.parse(items.get(position).get(StringDecoder.decode("")).toString())).into(rowImage);
        rowLayout.setOnClickListener(new MatchListClickListener(this, position));

        return convertView;
    }
}
