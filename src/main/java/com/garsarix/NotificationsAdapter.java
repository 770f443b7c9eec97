/*
 * List adapter that draws notification rows from a list of string-keyed maps. getView reuses a
 * recycled row or inflates a new one, fills three text views from decoded keys, and gives the row
 * a white rounded background whose radius and elevation scale with screen density. The row's image
 * is hidden when its value is empty; otherwise Glide loads it from a URI.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class NotificationsAdapter extends BaseAdapter {

    final NotificationsActivity activity;
    /**
     * The constructor stores the caller's list as is, so changes the caller makes to it appear
     * here.
     */
    ArrayList<HashMap<String, Object>> items;

    public NotificationsAdapter(NotificationsActivity notificationsActivity, ArrayList arrayList ) {
        this.activity = notificationsActivity;
        this.items = arrayList;
    }

    public HashMap<String,Object> getItemMap(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return this.getItemMap(index);
    }

    @Override
    public long getItemId(int index) {
        // The position is used as the id, so ids shift when items are inserted or removed.
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        final LayoutInflater inflater = activity.getLayoutInflater();

        // convertView is a recycled row from the list view. Reusing it avoids inflating the layout
        // again for every row.
        if (convertView == null) {
            view = inflater.inflate(R.layout.notiflayout, null);
        } else {
            view = convertView;
        }

        LinearLayout parentLayout = view.findViewById(R.id.linear_row);
        TextView notificationText = view.findViewById(R.id.subtext_notification);
        CardView parentCard = view.findViewById(R.id.cardview_row);
        TextView notificationSubtext = view.findViewById(R.id.subsubtext_notification);
        TextView notificationDate = view.findViewById(R.id.date_notification);
        ImageView rowImage = view.findViewById(R.id.rowprofile_notification);

        // Each lookup assumes the key exists; a missing key gives null and toString throws.
        notificationText.setText(items.get(position).get(StringDecoder.decode("")).toString());
        notificationSubtext.setText(items.get(position).get(StringDecoder.decode("")).toString());
        notificationDate.setText(items.get(position).get(StringDecoder.decode("")).toString());

        GradientDrawable gd = new GradientDrawable();
        // density converts dp to pixels. With a density of 2.0, the corner radius is 12 px and the
        // elevation 4 px.
        float dp = activity.getApplicationContext().getResources().getDisplayMetrics().density;
        int color = 0xFFFFFFFF;
        gd.setColor(color);
        gd.setCornerRadius(6 * dp);
        parentLayout.setElevation(2 * dp);
        parentLayout.setBackground(gd);

        // Visibility is set in both branches because a recycled row may still be hidden from an
        // earlier item.
        if (items.get(position).get(StringDecoder.decode("")).toString().equals("")) {
            rowImage.setVisibility(View.GONE);
        } else {
            rowImage.setVisibility(View.VISIBLE);
            Glide.with(activity.getApplicationContext()).load(Uri.parse(items.get(position).get(StringDecoder.decode("")).toString()))
                    .into(rowImage);
        }

        return view;
    }
}
