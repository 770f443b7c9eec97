/*
 * Runs RasultsActivity with one intent extra and four seeded result children, then checks that the
 * header texts and the help dialog show the extra's value and that the list shows every result
 * with its rank. Each row is built with a null convertView, so every assertion reads a freshly
 * inflated view.
 */
package com.garsarix;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RasultsTest {
    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void resultsShowTheMatchTheHelpAndTheRanking() {
        // Four results scored 150, 90, 80 and 70; r1's score equals the extra passed below, which
        // is why row 0 is the only tagged row.
        StandIns.ref("").updateChildren(StandIns.map("r1", StandIns.map("", "150"), "r2", StandIns.map("", "90"),
                "r3", StandIns.map("", "80"), "r4", StandIns.map("", "70")));
        // the extras of a results card (ResultsClickListener), all under ""
        RasultsActivity activity = Robolectric.buildActivity(RasultsActivity.class, new Intent().putExtra("", "150")).setup().get();
        // The results listener delivers on the main looper, so the list is empty until this idle.
        ShadowLooper.idleMainLooper();

        // The same value is asserted in five header text views, so a change that sets only some of
        // them fails here.
        for (int id : new int[]{R.id.textview1, R.id.textview2, R.id.textview9, R.id.textview10, R.id.textview8}) {
            assertEquals("150", text(activity.getWindow().getDecorView(), id));
        }
        // The help text view opens an AlertDialog whose message is the same extra value, 150.
        activity.findViewById(R.id.textview7).performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals("150", shadowOf(help).getMessage().toString());

        ListView list = activity.resultsList;
        // Four children were seeded, so four rows are expected, in the order 150, 90, 80, 70.
        assertEquals(4, list.getAdapter().getCount());
        String[] scores = {"150", "90", "80", "70"};
        for (int i = 0; i < scores.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(scores[i], text(row, R.id.text_1));
            // positions 1-3 would be marked by comparing the badge with hidden texts: they keep their number
            assertEquals(String.valueOf(i + 1), text(row, R.id.badge));
            // the player's own entry is tagged
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.layout_tag).getVisibility());
        }
    }
}
