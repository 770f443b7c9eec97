/*
 * Card-list adapter for matches with the same data flow as MatchesAdapter: getView inflates or
 * reuses a row and decides visibility from the launching intent and the match map. It then styles
 * the card and two buttons, fills in logos, team names, scores, result, date, time and venue, and
 * attaches three listeners that carry the position. getCount and getItem use the list passed to
 * the constructor, while getView reads activity.matchItems by position, so both must line up.
 * Unlike MatchesAdapter, it shows the detail section rather than the join section and sets no
 * progress or join-button state.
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

public class MatchesCardAdapter extends BaseAdapter {
    final MatchesActivity activity;
    ArrayList<HashMap<String, Object>> matches;

    public MatchesCardAdapter(MatchesActivity activity, ArrayList matches) {
        this.activity = activity;
        // Stores the caller's list without copying it.
        this.matches = matches;
    }

    public HashMap<String, Object> getMatch(int index) {
        // Throws IndexOutOfBoundsException when index is outside the list.
        return this.matches.get(index);
    }

    @Override
    public int getCount() {
        return this.matches.size();
    }

    @Override
    public Object getItem(int position) {
        return getMatch(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        // Reused rows keep their earlier state, so everything that varies per row is set again
        // below.
        if (convertView == null) {
            convertView = inflater.inflate(2131427383, null);
        }
        LinearLayout card = (LinearLayout) convertView.findViewById(2131231062);
        CardView cardView = (CardView) convertView.findViewById(2131230864);
        LinearLayout titleLayout = (LinearLayout) convertView.findViewById(2131231418);
        LinearLayout logoLayout = (LinearLayout) convertView.findViewById(2131231093);
        LinearLayout infoLayout = (LinearLayout) convertView.findViewById(2131231102);
        LinearLayout statusLayout = (LinearLayout) convertView.findViewById(2131231104);
        LinearLayout resultLayout = (LinearLayout) convertView.findViewById(2131231105);
        LinearLayout joinLayout = (LinearLayout) convertView.findViewById(2131231049);
        LinearLayout shareLayout = (LinearLayout) convertView.findViewById(2131231204);
        LinearLayout detailLayout = (LinearLayout) convertView.findViewById(2131231247);
        ImageView leftLogo = (ImageView) convertView.findViewById(2131230842);
        ImageView rightLogo = (ImageView) convertView.findViewById(2131231114);
        LinearLayout teamsLayout = (LinearLayout) convertView.findViewById(2131231083);
        TextView teamAText = (TextView) convertView.findViewById(2131231424);
        TextView teamBText = (TextView) convertView.findViewById(2131231419);
        LinearLayout detailsRow = (LinearLayout) convertView.findViewById(2131231234);
        TextView statusText = (TextView) convertView.findViewById(2131231401);
        TextView dateText = (TextView) convertView.findViewById(2131231411);
        TextView countdownText = (TextView) convertView.findViewById(2131231391);
        ImageView winnerIcon = (ImageView) convertView.findViewById(2131231024);
        TextView subtextView = (TextView) convertView.findViewById(2131231208);
        TextView scoreText = (TextView) convertView.findViewById(2131231221);
        TextView resultText = (TextView) convertView.findViewById(2131230960);
        TextView subtitleText = (TextView) convertView.findViewById(2131231417);
        TextView joinText = (TextView) convertView.findViewById(2131231371);
        TextView teamLabel = (TextView) convertView.findViewById(2131231372);
        TextView matchDateText = (TextView) convertView.findViewById(2131231438);
        TextView matchTimeText = (TextView) convertView.findViewById(2131231446);
        TextView venueText = (TextView) convertView.findViewById(2131231118);
        LinearLayout buttonLayout = (LinearLayout) convertView.findViewById(2131231065);
        Button joinButton = (Button) convertView.findViewById(2131230856);
        ProgressBar progressBar = (ProgressBar) convertView.findViewById(2131231239);
        LinearLayout progressLayout = (LinearLayout) convertView.findViewById(2131231066);
        TextView pointsText = (TextView) convertView.findViewById(2131231377);
        TextView totalText = (TextView) convertView.findViewById(2131231378);
        Button shareBtn = (Button) convertView.findViewById(2131231307);
        Button viewButton = (Button) convertView.findViewById(2131231460);
        Button resultBtn = (Button) convertView.findViewById(2131230858);
        // Shows the card only when the launching intent's extra matches one field and another
        // field equals a fixed text; otherwise the card is GONE but the position remains. A
        // missing extra gives null from getStringExtra, and calling equals on that null throws.
        String status = this.activity.getIntent().getStringExtra(StringDecoder.decode(""));
        if (status.equals(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString())) {
            String title = ((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString();
            String test = StringDecoder.decode("");
            if (title.equals(test)) {
                // In this adapter the visible card shows the detail section and hides the join and
                // share sections.
                card.setVisibility(View.VISIBLE);
                joinLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
            } else {
                card.setVisibility(View.GONE);
            }
        } else {
            card.setVisibility(View.GONE);
        }
        // Card background: corner radius 10, stroke width 0 so no border is drawn, then the fill
        // color; a fresh drawable is made on each bind.
        CardBackground background = new CardBackground(this);
        background.applyStyle(10, 0, -14575885, -1596);
        card.setBackground(background);
        card.setElevation(20.0f);
        // Each button gets its own drawable with radius 10 and a 2-pixel border; GradientDrawable
        // sizes are in pixels, so the border looks thinner on denser screens.
        ButtonBackground buttonBackground = new ButtonBackground(this);
        buttonBackground.applyStyle(10, 2, -14575885, -1);
        viewButton.setBackground(buttonBackground);
        viewButton.setElevation(10.0f);
        SecondaryButtonBackground secondaryButtonBackground = new SecondaryButtonBackground(this);
        secondaryButtonBackground.applyStyle(10, 2, -14575885, -1);
        resultBtn.setBackground(secondaryButtonBackground);
        resultBtn.setElevation(10.0f);
        // Glide fetches each team logo from a URI string in the match map, using the application
        // context.
        Glide.with(this.activity.getApplicationContext()).load(Uri.parse(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString())).into(leftLogo);
        Glide.with(this.activity.getApplicationContext()).load(Uri.parse(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString())).into(rightLogo);
        teamAText.setText(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString());
        teamBText.setText(StringDecoder.decode("").concat(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString()));
        subtextView.setText(StringDecoder.decode("").concat(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString()));
        scoreText.setText(StringDecoder.decode("").concat(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString()));
        String rankValue = ((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString();
        String rankLabel = StringDecoder.decode("");
        // When the field equals a fixed label, a fixed text in one color is shown; otherwise a
        // prefix and another field are shown in a second color.
        if (rankValue.equals(rankLabel)) {
            resultText.setText(StringDecoder.decode(""));
            resultText.setTextColor(-16718218);
        } else {
            resultText.setText(StringDecoder.decode("").concat(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString()));
            resultText.setTextColor(-10453621);
        }
        // Each of these calls toString() on the map value, so a missing key throws
        // NullPointerException while the row is bound.
        matchDateText.setText(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString());
        matchTimeText.setText(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString());
        venueText.setText(((HashMap) this.activity.matchItems.get(postion)).get(StringDecoder.decode("")).toString());
        // All three listeners get this adapter and the current position on every bind, so a
        // recycled row always targets the row it now shows.
        viewButton.setOnClickListener(new CardLinkClickListener(this, postion));
        detailsRow.setOnClickListener(new ItemDetailClickListener(this, postion));
        card.setOnClickListener(new ResultsClickListener(this, postion));
        return convertView;
    }
}
