// Stand-in for the engine's gamepad layer.
package com.hdsans.game;

import android.util.Log;

public class Gamepad {
    public static void EnumerateDevices() {
        Log.i("GAMEPAD", "Devices enumerated");
    }
}
