/*
 * Stand-in for the Crashlytics crash reporting service (an outside service, not served here):
 * what the app reports goes to android.util.Log, so the app's log shows it.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
