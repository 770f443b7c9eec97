package com.garsarix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

import unnamed.StringDecoder;

public class DebugActivity extends Activity {

    // Maps a known first line to a header shown above the details
    private static final Map<String, String> titleMap = new DefaultStringMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        Intent intent = getIntent();
        String debugInfo = "";

        if (intent != null) {
            debugInfo = intent.getStringExtra(StringDecoder.decode(""));
        }

        // If debugInfo is not empty, process the lines
        if (debugInfo != null && !debugInfo.isEmpty()) {
            String[] lines = debugInfo.split("\n");

            // Look up a header for the first line
            String firstLine = lines[0];
            String header;
            if (titleMap.containsKey(firstLine)) {
                header = titleMap.get(firstLine);
            } else {
                header = "";
            }

            // Add header if it exists
            if (!header.isEmpty()) {
                builder.append(header);
            }

            // Append the remaining lines
            for (int i = 1; i < lines.length; i++) {
                builder.append(lines[i]).append("\n");
            }
        } else {
            // Default message if no info is passed
            builder.append(StringDecoder.decode(""));
        }

        setTitle(getTitle() + StringDecoder.decode(""));

        TextView textView = new TextView(this);
        textView.setText(builder);

        // Allow user to select/copy text
        textView.setTextIsSelectable(true);

        // Layout setup: Horizontal scroll view containing Vertical scroll view
        HorizontalScrollView hsv = new HorizontalScrollView(this);
        ScrollView vsv = new ScrollView(this);

        hsv.addView(vsv);
        vsv.addView(textView);

        setContentView(hsv);
    }

}
