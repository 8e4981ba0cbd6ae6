/*
 * Drives Entry.onResumed, PortGamepad.poll and PortShare.share under Robolectric and checks them
 * only by their effects: the toasts shown, the log entries per tag from the stubs, and the chooser
 * the activity started. Each test sets the engine statics m_state and ms_context that it relies
 * on.
 */
package org.melvanor.mobile;

import static org.junit.Assert.*;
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

@RunWith(RobolectricTestRunner.class)
public class PortTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void resumeShowsToastAndChecksUpdateOnce() {
        Entry.onResumed(activity);
        // The second resume of the same activity must add neither a toast nor an update-check log.
        Entry.onResumed(activity);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("PORTSITE.EXAMPLE", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logs("UPDATE-CHECK"));
    }

    @Test
    public void pollEnumeratesInProcessAtMostEvery500Ms() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        DemoRenderer.m_state = null;
        PortGamepad.poll();
        assertEquals(0, logs("GAMEPAD"));
        DemoRenderer.m_state = DemoRenderer.eState.Process;
        PortGamepad.poll();
        // The second poll, at the same clock time, is throttled, so only one GAMEPAD entry
        // appears.
        PortGamepad.poll();
        assertEquals(1, logs("GAMEPAD"));
        // Exactly 500 ms later, enumeration runs again, so the interval bound is inclusive.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        PortGamepad.poll();
        assertEquals(2, logs("GAMEPAD"));
    }

    @Test
    public void shareStartsChooserWithLogAndLogsWithoutContext() {
        RunnerJNILib.ms_context = activity;
        PortShare.share("SHARE:lost");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The SHARE: prefix is dropped, and device details follow the text on a new line.
        assertTrue(text.startsWith("lost\nDevice: "));
        assertTrue(text.contains("logcat stand-in: -d -t 1200 --uid=" + android.os.Process.myUid()));
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        RunnerJNILib.ms_context = null;
        PortShare.share("SHARE:lost");
        // Without a context, share must not throw; it logs the error as the first MELVANOR_PORT
        // entry.
        assertEquals("Unable to open log sharing", ShadowLog.getLogsForTag("MELVANOR_PORT").get(0).msg);
    }

    private static int logs(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }
}
