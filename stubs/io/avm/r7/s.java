// Stand-in for the outside update-check library, which asks a server for updates.
package io.avm.r7;

import android.app.Activity;
import android.util.Log;

public final class s {
    public static void g(Activity activity) {
        Log.i("UPDATE-CHECK", "Update check ran for " + activity.getPackageName());
    }
}
