/*
 * Installs a process-wide handler for uncaught exceptions when the application starts, and turns
 * each crash into a full stack trace string for the report screen.
 */
package com.garsarix;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import unnamed.StringDecoder;

/** Opens DebugActivity with the report of an uncaught exception, then hands on to the previous handler. */
public class GarsarixApplication extends Application {
    private Thread.UncaughtExceptionHandler previousHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // The earlier default handler is saved before it is replaced, so it still receives the
        // crash after the report screen has been started.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
            // NEW_TASK is required when starting an activity from the application context.
            // CLEAR_TASK removes the existing activity stack, so the report screen opens on its
            // own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(StringDecoder.decode(""), Log.getStackTraceString(error));
            startActivity(intent);
            // This is null when no default handler was set before onCreate ran.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, error);
            }
        });
    }
}
