/*
 * Polls for gamepads only while the renderer is in its Process state, at most once per 500 ms of
 * uptime, logging enumeration failures instead of propagating them.
 */
package org.melvanor.mobile;

import android.os.SystemClock;
import android.util.Log;

import com.hdsans.game.DemoRenderer;
import com.hdsans.game.Gamepad;

public class PortGamepad {
    private static long lastPoll;

    public static void poll() {
        if (DemoRenderer.m_state != DemoRenderer.eState.Process) return;
        long now = SystemClock.uptimeMillis();
        if (now - lastPoll < 500) return;
        // Updated before enumerating, so a failed attempt still waits the full interval.
        lastPoll = now;
        try {
            Gamepad.EnumerateDevices();
        } catch (Throwable error) {
            Log.e("MELVANOR_PORT", "Gamepad enumeration failed", error);
        }
    }
}
