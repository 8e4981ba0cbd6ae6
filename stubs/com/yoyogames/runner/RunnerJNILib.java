// Stand-in for the engine runner's bridge; the runner sets ms_context to its activity.
package com.yoyogames.runner;

import android.content.Context;

public class RunnerJNILib {
    public static Context ms_context;
}
