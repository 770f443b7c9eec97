/*
 * Two static helpers: one shows a short toast with the given text, the other picks a random int
 * from a closed range.
 */
package com.garsarix;

import android.content.Context;
import android.widget.Toast;

import java.util.Random;

class ToastHelper {
    static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A random whole number from min to max, both included. */
    static int getRandom(int min, int max) {
        // The bound is the range size. For example, min 3 and max 5 give nextInt(3), which is 0 to
        // 2, and adding 3 makes 3 to 5. Any max below min makes the bound zero or less, which
        // Random.nextInt rejects with IllegalArgumentException.
        return new Random().nextInt(max - min + 1) + min;
    }
}
