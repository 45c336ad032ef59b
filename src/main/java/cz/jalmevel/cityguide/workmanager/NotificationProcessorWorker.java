/*
 * Runs the notification handling once a day. reschedule() replaces any job tagged
 * NotificationProcessorWorker with a daily periodic request, and each run of doWork() passes the
 * application context to NotificationCreator.handleAlarm.
 */
package cz.jalmevel.cityguide.workmanager;

import android.support.annotation.NonNull;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;

import com.crashlytics.android.Crashlytics;

import java.util.concurrent.TimeUnit;

public class NotificationProcessorWorker extends Worker {

    @NonNull
    @Override
    public Result doWork() {
        Crashlytics.log("NotificationProcessorWorker:doWork()");
        NotificationCreator.handleAlarm(getApplicationContext());
        return Result.SUCCESS;
    }

    public static void reschedule() {
        Crashlytics.log("NotificationProcessorWorker:reschedule()");
        // Cancelling first means repeated calls replace the periodic job instead of stacking more
        // of them under this tag.
        WorkManager.getInstance().cancelAllWorkByTag("NotificationProcessorWorker");

        PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(NotificationProcessorWorker.class, 1, TimeUnit.DAYS)
                .addTag("NotificationProcessorWorker")
                .build();
        WorkManager.getInstance().enqueue(periodicWork);
    }
}
