/*
 * Builds a plain-text diagnostic report and opens the Android share chooser with it. It adds a
 * trimmed label, the device model and Android release, then this app's recent logcat output, or a
 * fallback note if logcat fails. Failures while sharing are logged, not thrown.
 */
package org.melvanor.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.yoyogames.runner.RunnerJNILib;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PortShare {
    public static void share(String logName) {
        StringBuilder log = new StringBuilder();
        // Drops the first six characters, e.g. "abcdefXYZ" gives "XYZ"; a shorter logName throws
        // before anything is shared.
        log.append(logName.substring(6));
        log.append("\nDevice: ").append(Build.MODEL)
           .append(" / Android ").append(Build.VERSION.RELEASE)
           .append("\n--- Application log ---\n");

        try {
            // -d dumps and exits so the read loop ends, -t keeps the last 1200 lines, and --uid
            // limits output to this app.
            Process process = Runtime.getRuntime().exec(new String[]{
                "logcat", "-d", "-t", "1200",
                "--uid=" + android.os.Process.myUid()
            });
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream()));
            String line;
            // Stop once the collected text reaches 128 KiB
            while ((line = reader.readLine()) != null && log.length() < 131072) {
                // The size check runs before each append, so the text can overshoot 131072 by one
                // line.
                log.append(line).append('\n');
            }
            reader.close();
            // Also ends logcat if reading stopped early at the size cap.
            process.destroy();
        } catch (Exception ignored) {
            log.append("\nSystem log unavailable; diagnostic summary included.\n");
        }

        try {
            Context context = RunnerJNILib.ms_context;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, log.toString());
            intent.putExtra(Intent.EXTRA_SUBJECT, "Melvanor diagnostic log");
            Intent chooser = Intent.createChooser(intent, "Share Melvanor log");
            // Needed to start an activity from a context that may not be an Activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception error) {
            Log.e("MELVANOR_PORT", "Unable to open log sharing", error);
        }
    }
}
