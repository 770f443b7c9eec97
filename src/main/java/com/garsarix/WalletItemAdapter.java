/*
 * Backs a list of wallet transactions. The row count comes from the items list given to the
 * constructor, while each row's texts and colors are read by position from the activity's
 * historyList, so both lists must stay the same length. getView reuses a recycled row or inflates
 * the transaction_list layout. It then fills the descriptor, amount, date and status texts and
 * shows an icon when a row field equals a value stored in preferences. Finally it colors the
 * amount and status by comparing row fields with decoded strings.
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

public class WalletItemAdapter extends BaseAdapter {
    final WalletActivity activity;
    
    ArrayList<HashMap<String, Object>> items;

    
    /**
     * The raw list is assigned to a generic field without checks; an element that is not a HashMap
     * fails with a ClassCastException only when it is read.
     */
    public WalletItemAdapter(final WalletActivity activity, final ArrayList items) {
        this.activity = activity;
        
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
     */
    public HashMap<String, Object> getItemMap(final int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.getItemMap(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are only positions, so they change whenever rows are inserted or removed.
        return (long)position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final LayoutInflater inflater = this.activity.getLayoutInflater();
        View view = convertView;
        
        // A null convertView means there is no row to recycle. Inflating without a parent means
        // the layout root's own layout parameters are not applied.
        if(convertView == null) {
            view = inflater.inflate(R.layout.transaction_list, null);
        }
        
        final LinearLayout profileMainTransactionWrapper = (LinearLayout) view.findViewById(R.id.profileMainTransactionWrapper);
        final LinearLayout availableIcon = (LinearLayout) view.findViewById(R.id.availableIcon);
        final LinearLayout transactionIconWrapper = (LinearLayout) view.findViewById(R.id.transactionIconWrapper);
        final LinearLayout transactionTypeIcon = (LinearLayout) view.findViewById(R.id.transactionTypeIcon);
        final TextView pendingAmount = (TextView) view.findViewById(R.id.pendingAmount);
        final TextView transactionDescriptor = (TextView) view.findViewById(R.id.transactionDescriptor);
        final TextView transactionAmount = (TextView) view.findViewById(R.id.transactionAmount);
        final TextView transactionDate = (TextView) view.findViewById(R.id.transactionDate);
        final LinearLayout transactionType = (LinearLayout) view.findViewById(R.id.transactionType);
        final TextView transactionTypeText = (TextView) view.findViewById(R.id.transactionTypeText);
        final TextView transactionStatus = (TextView) view.findViewById(R.id.transactionStatus);

        // Each lookup calls toString on the map value, so a missing key throws
        // NullPointerException.
        transactionDescriptor.setText(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString());
        transactionAmount.setText(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString());
        transactionDate.setText(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString());
        transactionStatus.setText(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString());

        
        // When the preference is absent, getString returns the empty default, and the icon then
        // shows only for rows whose field is empty.
        if(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString().equals(this.activity.preferences.getString(StringDecoder.decode(""), ""))) {
            availableIcon.setVisibility(View.VISIBLE);
        } else {
            availableIcon.setVisibility(View.GONE);
        }
        
        // Only one branch runs, so it always sets the amount prefix, the type label and the text
        // color. The color is 0xFF4CAF50 when the field matches the decoded value and 0xFFFF9800
        // otherwise, and both branches overwrite colors left on a recycled row.
        if(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            pendingAmount.setText(StringDecoder.decode("").concat(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString()));
            transactionTypeText.setText(StringDecoder.decode("").concat(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString()));
            
            pendingAmount.setTextColor(0xFF4CAF50);
            transactionDescriptor.setTextColor(0xFF4CAF50);

        } else {
            pendingAmount.setText(StringDecoder.decode("").concat(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString()));
            transactionTypeText.setText(StringDecoder.decode("").concat(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString()));
            
            pendingAmount.setTextColor(0xFFFF9800);
            transactionDescriptor.setTextColor(0xFFFF9800);
        }
        
        
        // The first match wins. A status equal to neither decoded value gets opaque black, which
        // also clears a color a recycled row kept from an earlier position.
        if(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            transactionStatus.setTextColor(0xFF00E676);
        } else if(this.activity.historyList.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            transactionStatus.setTextColor(0xFFF44336);
        } else {
            transactionStatus.setTextColor(0xFF000000);
        }
        
        return view;
    }
}
