/*
 * Replacement for the early WorkManager API (androidx.work, not served here): the work that a
 * request runs. WorkManager makes a new instance for each run and hands it the application.
 */
package androidx.work;

import android.content.Context;

public abstract class Worker {

    public enum Result { SUCCESS }

    Context applicationContext;

    public abstract Result doWork();

    public final Context getApplicationContext() {
        return applicationContext;
    }
}
