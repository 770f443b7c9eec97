/*
 * Robolectric check of the app's entry point. It asks the package manager for the app's launch
 * intent and checks that the intent targets MainActivity. It then builds that activity through
 * setup and asserts that a fixed set of views is on screen, one of them a ShimmerTextView.
 */
package com.garsarix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    @Test
    public void launcherIntentOpensTheSplashWithItsViews() throws Exception {
        // The launch intent is resolved the way the system does it for the app's own package, so
        // this fails if the launcher entry points at another activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The splash task is cancelled right after setup so it cannot run while the views are
        // checked.
        activity.splashTask.cancel();

        // isShown is true only when the view and every ancestor are visible and attached. Each raw
        // id must therefore resolve to a shown view, and an id with no view gives null and a
        // NullPointerException.
        for (int id : new int[]{2131231073, 2131231083, 2131231008, 2131231370, 2131231381, 2131231017, 2131231391}) {
            View view = activity.findViewById(id);
            assertTrue(view.isShown());
        }
        // That same view must be built as a ShimmerTextView, not just any view.
        assertTrue(activity.findViewById(2131231370) instanceof ShimmerTextView);
    }
}
