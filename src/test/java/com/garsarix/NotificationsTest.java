/*
 * Drives NotificationsActivity under Robolectric against the database that StandIns resets before
 * each test. Each test writes notification children under getReference(""), builds the activity,
 * and idles the main looper so the database listeners deliver before anything is asserted. Rows
 * are inflated on demand through the adapter's getView, which row() wraps. Glide is torn down
 * after every test so that image loads started by one test cannot reach the next.
 */
package com.garsarix;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Before
    public void setUp() throws Exception {
        // Clears the FirebaseDatabase and FirebaseAuth singletons, so every ref() in this test
        // starts on an empty database; it must run before any seeding.
        StandIns.reset();
    }

    @After
    public void tearDown() {
        // Glide keeps one instance per process, so requests queued on rows of this test are
        // dropped here rather than carried into the next test.
        Glide.tearDown();
    }

    private static View row(NotificationsActivity activity, int position) {
        // A null convertView makes the adapter inflate a fresh row each time, so no test here sees
        // a recycled view unless it passes one in.
        return activity.notificationList.getAdapter().getView(position, null, activity.notificationList);
    }

    @Test
    public void listsFollowsChangesAndRemovalsLoadsImagesAndGoesBack() {
        String image = "android.resource://com.garsarix/drawable/logo";
        // Child n1's only field is empty, so its row hides the image; n2's field holds a resource
        // URI, which its row shows as subtext and loads into the image view.
        StandIns.ref("").updateChildren(StandIns.map("n1", StandIns.map("", ""), "n2", StandIns.map("", image)));
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The value and child listeners post their events to the main looper, and nothing is in
        // the adapter until they run.
        ShadowLooper.idleMainLooper();

        assertEquals(2, activity.notificationList.getAdapter().getCount());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.rowprofile_notification).getVisibility());
        View imageRow = row(activity, 1);
        assertEquals(image, ((TextView) imageRow.findViewById(R.id.subtext_notification)).getText().toString());
        assertEquals(View.VISIBLE, imageRow.findViewById(R.id.rowprofile_notification).getVisibility());
        // DrawableImageViewTarget reads the request Glide stored on that ImageView, so a non-null
        // result means a load was started on the row's own image view.
        assertNotNull(new DrawableImageViewTarget(imageRow.findViewById(R.id.rowprofile_notification)).getRequest());

        // Changes n1's field and then removes n2 by writing null under its key, so after one idle
        // the list must show the change and the removal: one row, with "Hello" in its date field.
        StandIns.ref("", "n1").updateChildren(StandIns.map("", "Hello"));
        StandIns.ref("").updateChildren(StandIns.map("n2", null));
        ShadowLooper.idleMainLooper();
        ListAdapter adapter = activity.notificationList.getAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals("Hello", ((TextView) row(activity, 0).findViewById(R.id.date_notification)).getText().toString());

        Toolbar toolbar = activity.findViewById(2131230761);
        // The navigation icon is the toolbar's ImageButton child, so clicking every ImageButton
        // child presses it without knowing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecycledRowWithoutImageShowsTheImageOfItsNewRow() {
        StandIns.ref("").updateChildren(StandIns.map("n1", StandIns.map("", ""),
                "n2", StandIns.map("", "android.resource://com.garsarix/drawable/logo")));
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Row 0 has no image and its image view is GONE; reusing it as the convertView for row 1
        // checks that getView sets the view VISIBLE again instead of keeping the recycled state.
        View recycled = activity.notificationList.getAdapter().getView(1, row(activity, 0), activity.notificationList);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.rowprofile_notification).getVisibility());
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheNotifications() {
        StandIns.ref("").updateChildren(StandIns.map("n1", StandIns.map("", "")));
        ActivityController<NotificationsActivity> controller = Robolectric.buildActivity(NotificationsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Running through destroy lets the activity drop its listeners, so the n2 written
        // afterwards must not be added and notificationItems keeps only the seeded n1.
        controller.pause().stop().destroy();
        StandIns.ref("").updateChildren(StandIns.map("n2", StandIns.map("", "")));
        ShadowLooper.idleMainLooper();
        assertEquals(1, controller.get().notificationItems.size());
    }
}
