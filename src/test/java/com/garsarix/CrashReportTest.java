/*
 * Checks the app's crash path. After GarsarixApplication.onCreate, an exception that escapes any
 * thread must still reach the handler installed before it. It must also start DebugActivity with a
 * text report, whose lines after the first end up in one TextView. The default handler from before
 * each test is saved in setUp and put back in tearDown, so the one installed during a test does
 * not reach other tests. A second test opens DebugActivity with no report.
 */
package com.garsarix;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /**
     * Process-wide default handler from before the test; tearDown restores it because both the
     * test and onCreate replace it.
     */
    private Thread.UncaughtExceptionHandler original;

    @Before
    public void setUp() throws Exception {
        StandIns.reset();
        original = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    /**
     * Descends three levels of first children below the content frame to reach the report
     * TextView. Any change to DebugActivity's view nesting makes these casts fail.
     */
    private static String shownText(DebugActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup horizontal = (ViewGroup) content.getChildAt(0);
        ViewGroup vertical = (ViewGroup) horizontal.getChildAt(0);
        return ((TextView) vertical.getChildAt(0)).getText().toString();
    }

    @Test
    public void uncaughtExceptionOpensDebugActivityWithTheReportAndHandsOn() throws Exception {
        // the handler the process had before the app started
        List<Throwable> handedOn = new ArrayList<>();
        // This handler is installed before onCreate so the app finds it as the previous handler
        // and forwards to it; the list records what arrives.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        GarsarixApplication application = (GarsarixApplication) RuntimeEnvironment.getApplication();
        // onCreate is called directly so its handler goes in after the one set above.
        application.onCreate();

        IllegalStateException crash = new IllegalStateException("boom");
        // The exception leaves run uncaught, so it goes to the default handler on that thread.
        // join makes the assertions wait until that handling has finished.
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join();

        // Exactly one forwarded throwable, and the same object, shows the app hands the exception
        // on without wrapping or dropping it.
        assertEquals(1, handedOn.size());
        assertEquals(crash, handedOn.get(0));
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
        // The report is read from the extra under the key the app writes it to. Its first line is
        // the exception's toString, the class name, a colon and the message.
        String report = intent.getStringExtra("");
        assertTrue(report, report.startsWith("java.lang.IllegalStateException: boom\n"));

        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        // the first line only picks a header (none for this one); the lines after it are shown
        String lines = report.substring(report.indexOf('\n') + 1);
        // The remaining lines are the stack trace, which names this class because the throwing
        // lambda was defined here.
        assertTrue(lines.contains("CrashReportTest"));
        assertEquals(lines, shownText(activity));
    }

    @Test
    public void debugActivityWithoutReportShowsItsDefaultText() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        // With no intent extras the TextView keeps its empty default.
        assertEquals("", shownText(activity));
    }
}
