/*
 * On each activity resume, shows a long toast once and makes one guarded call to s.g, logging a
 * warning if it throws; static flags keep both to one run per process.
 */
package org.lorvolin.melvanor;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import io.avm.r7.s;

public final class Entry {
    private static boolean toastShown;
    private static boolean updateCheckStarted;

    public static void onResumed(Activity activity) {
        if (!toastShown) {
            Toast.makeText(activity, "PORTSITE.EXAMPLE", Toast.LENGTH_LONG).show();
            toastShown = true;
        }
        if (!updateCheckStarted) {
            // The flag is set before the call, so a call that throws is not retried on later
            // resumes.
            updateCheckStarted = true;
            try {
                s.g(activity);
            } catch (Throwable error) {
                Log.w("AV-MELVANOR", "Update check unavailable", error);
            }
        }
    }
}
