/*
 * Creates UpdateActivity with the download link already in the preferences and requires create()
 * to throw StringIndexOutOfBoundsException from inside styleUi. It then checks that the views
 * inflated before that point still work: the link row opens the stored link and a back press
 * finishes the activity. The activity is taken from the controller after the throw, so its layout
 * has to be set before styleUi runs.
 */
package com.garsarix;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    @Test
    public void stopsOnlyAtLine92WithItsButtonAndBackPressJoined() {
        // the link the splash copied from the settings record (every preference key is the hidden "")
        RuntimeEnvironment.getApplication().getSharedPreferences("", Activity.MODE_PRIVATE).edit()
                .putString("", "https://example.com/app.apk").commit();
        ActivityController<UpdateActivity> controller = Robolectric.buildActivity(UpdateActivity.class);
        try {
            controller.create();
            // Reached only if create returns normally, which fails the test.
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            StackTraceElement top = null;
            // Stack traces list the innermost call first, so the first frame from UpdateActivity
            // is where the exception passed through the activity's own code.
            for (StackTraceElement element : e.getStackTrace()) {
                if (element.getClassName().equals(UpdateActivity.class.getName())) {
                    top = element;
                    break;
                }
            }
            // If no frame of UpdateActivity were found, top stays null and this line fails with a
            // NullPointerException.
            assertEquals("styleUi", top.getMethodName());
            assertEquals(92, top.getLineNumber());
        }
        // The controller still holds the activity that create built before it threw.
        UpdateActivity activity = controller.get();
        for (int id : new int[]{R.id.linear1, R.id.imageview3, R.id.textview3, 2131231381, R.id.textview11,
                R.id.linear21, R.id.imageview1, 2131231370}) {
            // Every one of these ids must resolve, which shows the layout was inflated before the
            // exception.
            assertNotNull(activity.findViewById(id));
        }

        activity.findViewById(R.id.linear21).performClick();
        ShadowLooper.idleMainLooper();
        // The click starts an activity whose data is the link read from the preferences.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/app.apk", link.getDataString());

        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
