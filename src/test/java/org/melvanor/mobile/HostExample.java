// Plays the engine runner: calls the three hooks and prints what they did.
package org.melvanor.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hdsans.game.DemoRenderer;
import com.yoyogames.runner.RunnerJNILib;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvolin.melvanor.Entry;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/**
 * Robolectric's runner shadows Android, so the activity, toasts, logs and clock below work on a
 * plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        // Sends android.util.Log output, including the stubs' GAMEPAD and UPDATE-CHECK lines, to
        // standard output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The share hook starts its chooser from this context; if it is null, the hook only logs
        // an error.
        RunnerJNILib.ms_context = activity;
        Entry.onResumed(activity);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // Poll enumerates devices only while the state is Process.
        DemoRenderer.m_state = DemoRenderer.eState.Process;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        PortGamepad.poll();
        // Override the text with -Dlog; the SHARE: prefix does not appear in the shared text.
        PortShare.share(System.getProperty("log", "SHARE:example"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        System.out.println(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
