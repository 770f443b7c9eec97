/*
 * ListView adapter for the results rows. getCount uses the list passed to the constructor, while
 * getView reads each row from activity.resultItems, so the two must be the same list, as the load
 * listeners arrange. Each row fills three text fields, shows a tag when a row field equals an
 * intent extra, and sets a badge to the 1-based position. Decoded text can replace that number.
 */
package com.garsarix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class ResultsListAdapter extends BaseAdapter
{
	/**
	 * The list that sets the row count; getView indexes activity.resultItems with the same
	 * positions.
	 */
	ArrayList<HashMap<String, Object>> items;
	final RasultsActivity activity;

	public ResultsListAdapter(RasultsActivity instance, ArrayList<HashMap<String, Object>> list)
	{
		activity = instance;
		items = list;
	}

	public HashMap<String, Object> getEntry(int position)
	{
        return items.get(position);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
        return getEntry(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids shift when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (activity).getLayoutInflater();
		// A row is inflated only when no recycled view is given; a recycled row has its views
		// rebound below.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.listitem_results, null);

		LinearLayout tag = convertView.findViewById(R.id.layout_tag);
		TextView badge = convertView.findViewById(R.id.badge);
		TextView name = convertView.findViewById(R.id.text_1);
		TextView team = convertView.findViewById(R.id.text_2);
		TextView score = convertView.findViewById(R.id.text_3);

		// Visibility is set in both branches because a recycled row keeps the tag state of the row
		// it last showed.
		if (activity.getIntent().getStringExtra(StringDecoder.decode("")).equals(activity.resultItems.get(position).get(StringDecoder.decode("")).toString()))
		{
			tag.setVisibility(View.VISIBLE);

		}
		else
		{
			tag.setVisibility(View.GONE);
		}

		name.setText(activity.resultItems.get(position).get(StringDecoder.decode("")).toString());
		team.setText(activity.resultItems.get(position).get(StringDecoder.decode("")).toString());
		score.setText(StringDecoder.decode("") + activity.resultItems.get(position).get(StringDecoder.decode("")).toString());

		// The badge shows position plus one: position 0 shows "1" and position 2 shows "3".
		badge.setText(String.valueOf((long) (position + 1)));

		// The three checks run in order on the current badge text, so a replacement can itself
		// match a later check.
		if (badge.getText().toString().equals(StringDecoder.decode("")))
		{
			badge.setText(StringDecoder.decode(""));
		}

		if (badge.getText().toString().equals(StringDecoder.decode("")))
		{
			badge.setText(StringDecoder.decode(""));
		}

		if (badge.getText().toString().equals(StringDecoder.decode("")))
		{
			badge.setText(StringDecoder.decode(""));
		}

		// The same view comes back, recycled or newly inflated, with every field rebound.
		return convertView;
	}
}
