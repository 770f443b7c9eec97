/*
 * Binds match rows to the matchrow layout, showing only the row whose field equals the extra
 * passed to MatchesActivity and whose second field equals a fixed decoded value. Every bound row
 * fills two logos, two name texts, subtext, score, status, date, time and venue from the
 * activity's matchItems list, and attaches a details listener and a link listener that each get
 * this adapter and the row position. The adapter's own items list supplies only the count and
 * getItem, while the shown data comes from activity.matchItems at the same index.
 */
package com.garsarix;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class MatchesLinkAdapter extends BaseAdapter {

    final MatchesActivity activity;
    ArrayList<HashMap<String, Object>> items;

    /**
     * The raw ArrayList is stored unchecked as a list of maps; an element of another type fails
     * with ClassCastException only when getItemMap returns it.
     */
    public MatchesLinkAdapter(MatchesActivity matchesActivity, ArrayList arrayList ) {
        this.activity = matchesActivity;
        this.items = arrayList;
    }

    /**
     * getItem delegates here, so both hand out the same map instance from items.
     */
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
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // getView indexes activity.matchItems with the position, while getCount comes from items,
        // so matchItems must have an entry at every position below getCount().
        View view;
        final LayoutInflater inflater = activity.getLayoutInflater();

        // Recycled views are rebound fully below, visibility included, so a reused row never keeps
        // the shown or hidden state of its old position.
        if (convertView == null) {
            view = inflater.inflate(R.layout.matchrow, null);
        } else {
            view = convertView;
        }

        final LinearLayout parentLayout = view.findViewById(R.id.linear_row);

        final CardView parentCard = view.findViewById(R.id.cardview_row);

        final LinearLayout besideScoreLinear = view.findViewById(R.id.linear_beside_score);
        final LinearLayout besideStatusLinear = view.findViewById(R.id.linear_beside_status);
        final LinearLayout besideTeamsLinear = view.findViewById(R.id.linear_teams);
        final LinearLayout textLineOne = view.findViewById(R.id.linear_text_1);
        final LinearLayout linearText2 = view.findViewById(R.id.linear_text_2);

        final LinearLayout firstLinear = view.findViewById(R.id.linear_row_frst);
        final LinearLayout secondLinear = view.findViewById(R.id.linear_row_scnd);
        final LinearLayout thirdLinear = view.findViewById(R.id.linear_row_thrd);

        final ImageView rowLogoTwo = view.findViewById(R.id.imageone_row_scnd);
        final ImageView rowLogoThree = view.findViewById(R.id.imageone_row_thrd);

        final LinearLayout linearBesideTimeDate = view.findViewById(R.id.linear_beside_time_date);
        final TextView teamOneBesideName = view.findViewById(R.id.text_teama);
        final TextView teamTwoBesideName = view.findViewById(R.id.text_teamb);
        final LinearLayout rowToDetails = view.findViewById(R.id.linear_details);

        final TextView textOne = view.findViewById(R.id.textone_2);
        final TextView textTwo = view.findViewById(R.id.texttwo_2);
        final TextView textThree = view.findViewById(R.id.textthree_2);

        final ImageView rowImage = view.findViewById(R.id.imgrow_matchcard);
        final TextView rowSubtext = view.findViewById(R.id.subtext_matchcard);
        final TextView score_text = view.findViewById(R.id.score_text);
        final TextView status_text = view.findViewById(R.id.status_text);
        final TextView headerText = view.findViewById(R.id.header_matchcard);
        final TextView subheadText = view.findViewById(R.id.subheader_matchcard);
        final TextView captionText = view.findViewById(2131231372);

        final TextView dateText = view.findViewById(R.id.date_text);
        final TextView timeText = view.findViewById(R.id.time_text);
        final TextView rowVenue = view.findViewById(R.id.venue_text);
        final LinearLayout rowViewLinear = view.findViewById(R.id.linear_row_botn);

        final Button Okay_btn = view.findViewById(R.id.Okay_btn);
        final ProgressBar ovrprogress = view.findViewById(R.id.ovrprogress);
        final LinearLayout oddslinear = view.findViewById(R.id.linear_odds);

        final TextView odds_textamt = view.findViewById(R.id.odds_textamt);
        final TextView odds_textresult = view.findViewById(R.id.odds_textresult);
        final Button linkButton = view.findViewById(R.id.btn_matchcard);
        final Button payflw_btn = view.findViewById(R.id.payflw_btn);
        final Button try_btn = view.findViewById(R.id.try_btn);


        // The row is only shown for the entry requested by the intent
        if (activity.getIntent().getStringExtra(StringDecoder.decode("")).equals(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode(""))
                .toString())) {
            // Inside the matching entry, a second field must also equal a decoded constant; only
            // then is the middle of the three inner sections shown and the first and third
            // collapsed. Every branch sets parentLayout's visibility explicitly.
            if (((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                parentLayout.setVisibility(View.VISIBLE);
                firstLinear.setVisibility(View.GONE);
                secondLinear.setVisibility(View.VISIBLE);
                thirdLinear.setVisibility(View.GONE);
            } else {
                parentLayout.setVisibility(View.GONE);
            }
        } else {
            parentLayout.setVisibility(View.GONE);
        }


        // New drawables are built on every bind and set even on hidden rows; setElevation takes
        // pixels.
        parentLayout.setBackground(new HighlightBackgroundDrawable(this).styled(10, 0, 0xFF2196F3, 0xFFFFF9C4));
        parentLayout.setElevation(20);
        linkButton.setBackground(new OutlineBackgroundDrawable(this).styled(10, 2, 0xFF2196F3, 0xFFFFFFFF));
        linkButton.setElevation(10);

        // Both logos are loaded for every row, hidden or not, from map values parsed as URIs,
        // using the application context.
        Glide.with(activity.getApplicationContext()).load(Uri.parse(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString())).into
                (rowLogoTwo);

        Glide.with(activity.getApplicationContext()).load(Uri.parse(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString())).into
                (rowLogoThree);

        teamOneBesideName.setText(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());

        // Each text is a decoded prefix joined with the map value, so only the value part varies
        // per row.
        teamTwoBesideName.setText(StringDecoder.decode("").concat(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString()));

        rowSubtext.setText(StringDecoder.decode("").concat(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString()));

        score_text.setText(StringDecoder.decode("").concat(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString()));

        // Text and colour are both set in each branch: a status equal to the decoded constant gets
        // a fixed label and one colour, any other status is shown after a prefix in a second
        // colour, so a recycled row never keeps the old colour.
        if (((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            status_text.setText(StringDecoder.decode(""));
            status_text.setTextColor(0xFF00E676);
        } else {
            status_text.setText(StringDecoder.decode("").concat(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString()));
            status_text.setTextColor(0xFF607D8B);
        }



        // Date, time and venue are shown straight from the map; toString is called on each value,
        // so every entry must hold these keys.
        dateText.setText(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());

        timeText.setText(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());

        rowVenue.setText(((HashMap) activity.matchItems.get(position)).get(StringDecoder.decode("")).toString());

        rowToDetails.setOnClickListener(new DetailsButtonClickListener(this, position));
        linkButton.setOnClickListener(new LinkClickListener(this, position));
        return view;
    }
}
