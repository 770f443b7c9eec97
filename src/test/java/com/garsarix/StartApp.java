/*
 * Resolves the launcher activity from the package manager instead of naming a class, starts it
 * with the launch intent, and lets five seconds of real time pass while idling the main looper, so
 * timers such as the splash's get to fire. It then prints the activity's name, whether it is
 * finishing and which activity it started, the tree of visible views, and the latest dialog's
 * title, message and visible buttons.
 */
package com.garsarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as the launcher does, runs its main looper past the splash and prints
 * the screen and the dialog it reaches. Not part of the test run (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity, and
        // launch is null if the package declares no launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idles every 50 ms for five seconds, so work that timer threads post in that time runs on
        // the main looper.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        // Null when the activity has started nothing, which the message below handles by leaving
        // out the "opened" part.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Screen: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : "")
                + (next != null ? ", opened " + next.getComponent().getShortClassName() : ""));
        print(activity.getWindow().getDecorView(), "  ");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that was shown and has since been dismissed still counts as the latest one, so
        // it is printed only while it is showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: title \"" + shadowOf(dialog).getTitle() + "\", message \""
                    + shadowOf(dialog).getMessage() + "\", cancelable " + shadowOf(dialog).isCancelable());
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                // A dialog does not always have a button for every slot, so each button is checked
                // for null and for visibility before it is printed.
                if (dialog.getButton(which) != null && dialog.getButton(which).getVisibility() == View.VISIBLE) {
                    System.out.println("  button " + which + " \"" + dialog.getButton(which).getText() + "\"");
                }
            }
        } else {
            System.out.println("Dialog: none");
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE cuts off its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName is only called for views that have an id, since View.NO_ID has no
        // entry name.
        String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only views whose id is above 0x7f000000 are printed; others are still walked so their
        // children can be printed.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            System.out.println(indent + view.getClass().getSimpleName() + name + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent grows only under a printed parent, so a child with a qualifying id
                // inside an unprinted container is printed at that container's indent.
                print(((ViewGroup) view).getChildAt(i), indent + (view.getId() > 0x7f000000 ? "  " : ""));
            }
        }
    }
}
