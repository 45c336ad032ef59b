/*
 * Arranges the daily notification cycle in two stages. schedule() checks pending work tagged
 * NotificationProcessorStartWorker and, unless exactly one is still unfinished, enqueues a
 * one-time run of this worker, delayed until the next configured hour in Prague time. When that
 * run fires, doWork() hands off to NotificationProcessorWorker.reschedule(), which sets up the
 * repeating daily job, so the periodic job starts near that hour.
 */
package cz.jalmevel.cityguide.workmanager;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkStatus;
import androidx.work.Worker;

import com.crashlytics.android.Crashlytics;

import cz.jalmevel.cityguide.Application;
import cz.jalmevel.cityguide.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

// One-time run
public class NotificationProcessorStartWorker extends Worker {

    public NotificationProcessorStartWorker() {
        super();
    }

    public static void schedule() {
        Crashlytics.log("NotificationProcessorStartWorker:schedule()");
        final LiveData<List<WorkStatus>> works = WorkManager.getInstance().getStatusesByTag("NotificationProcessorStartWorker");
        // The status list arrives asynchronously through LiveData, so the decision is made inside
        // the observer. observeForever needs no lifecycle owner, and the observer removes itself
        // on the first non-null list, so it acts only once.
        works.observeForever(new Observer<List<WorkStatus>>() {
            @Override
            public void onChanged(@Nullable List<WorkStatus> workStatuses) {
                Crashlytics.log("NotificationProcessorStartWorker:schedule() { works.observeForever }");
                if (workStatuses != null) {
                    works.removeObserver(this);
                    int notFinishedStatusesCnt = 0;
                    for (WorkStatus ws : workStatuses) {
                        if (!ws.getState().isFinished()) {
                            notFinishedStatusesCnt++;
                        }
                    }
                    Crashlytics.log("(not finished/all): " + notFinishedStatusesCnt +"/" + workStatuses.size());
                    // Exactly one unfinished start run means the chain is already pending, so
                    // nothing is added. Two or more are duplicates: both tags are cancelled and a
                    // single fresh start run is enqueued below. Zero unfinished (an empty list or
                    // all finished) goes straight to enqueueing, without any cancelling.
                    if (notFinishedStatusesCnt == 1) {
                        return;
                    } else if (notFinishedStatusesCnt > 1) {
                        WorkManager.getInstance().cancelAllWorkByTag("NotificationProcessorWorker");
                        WorkManager.getInstance().cancelAllWorkByTag("NotificationProcessorStartWorker");
                    }

                    // The target hour comes from the notification_hour resource. For example, with
                    // hour 9 and the time now 20:30, the delay ends at 09:00 tomorrow.
                    long diff = getRemainingTimeInMsToSpecificHour(Application.App.getContext().getResources().getInteger(R.integer.notification_hour));
                    OneTimeWorkRequest mywork =
                            new OneTimeWorkRequest.Builder(NotificationProcessorStartWorker.class)
                                    .setInitialDelay(diff, TimeUnit.MILLISECONDS)
                                    .addTag("NotificationProcessorStartWorker")
                                    .build();
                    Crashlytics.log("NotificationProcessorStartWorker:schedule(){ WorkManager.getInstance().enqueue(mywork) }");
                    WorkManager.getInstance().enqueue(mywork);
                }
            }
        });
    }

    /**
     * Returns the milliseconds from now until the next hour:00:00.000 in Europe/Prague. When now
     * is exactly at or after today's target, before() is false and tomorrow's target is used, so
     * the result is always positive. For example, with hour 8 and now 07:30, the result is
     * 1,800,000.
     */
    private static long getRemainingTimeInMsToSpecificHour(int hour) {
        //localization
        Locale locale = new Locale("cs", "CZ");
        TimeZone tz = TimeZone.getTimeZone("Europe/Prague");

        //Calculate now actual time (hour,min)
        Calendar now = Calendar.getInstance(tz,locale);
        now.setTime(new Date());
        long nowMs = now.getTimeInMillis();

        //Calculate today's specific hour time (today's hour_of:day:00)
        Calendar todayAtSpecificHour = Calendar.getInstance(tz,locale);
        todayAtSpecificHour.setTime(new Date());
        todayAtSpecificHour.set(Calendar.HOUR_OF_DAY, hour);
        todayAtSpecificHour.set(Calendar.MINUTE, 0);
        todayAtSpecificHour.set(Calendar.SECOND, 0);
        todayAtSpecificHour.set(Calendar.MILLISECOND, 0);
        long todayAtSpecificHourMs = todayAtSpecificHour.getTimeInMillis();

        //Difference in milliseconds
        long remainingMs;

        //Is now before todays the hour_of_day:00 ?
        if(now.before(todayAtSpecificHour)) {
            //Yes, then take the difference of this hour minus actual time - so we get remaining msec's
            remainingMs = (todayAtSpecificHourMs - nowMs);
        }else {
            //No, so get the time for tommorrows hour_of_day:00
            Calendar tommorowAtSpecificHour = Calendar.getInstance(tz,locale);
            tommorowAtSpecificHour.setTime(new Date());
            tommorowAtSpecificHour.set(Calendar.HOUR_OF_DAY, hour);
            tommorowAtSpecificHour.set(Calendar.MINUTE, 0);
            tommorowAtSpecificHour.set(Calendar.SECOND, 0);
            tommorowAtSpecificHour.set(Calendar.MILLISECOND, 0);
            // Adding one day carries across month and year ends, and the target keeps the same
            // wall-clock hour in the Prague zone.
            tommorowAtSpecificHour.add(Calendar.DAY_OF_MONTH, 1);
            long tommorowAtSpecificHourMs = tommorowAtSpecificHour.getTimeInMillis();

            remainingMs = (tommorowAtSpecificHourMs - nowMs);
        }
        return remainingMs;
    }

    @NonNull
    @Override
    public Result doWork() {
        Crashlytics.log("NotificationProcessorStartWorker:doWork()");
        // Only the periodic stage is started here; this worker does not re-enqueue itself.
        NotificationProcessorWorker.reschedule();
        return Result.SUCCESS;
    }
}
