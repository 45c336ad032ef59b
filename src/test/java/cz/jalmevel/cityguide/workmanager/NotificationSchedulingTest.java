/*
 * Checks the daily notification chain against the WorkManager stub, using Robolectric's main
 * looper as the clock. App start must leave one pending start request. The start worker must fire
 * at the configured hour in Prague time and hand over to a NotificationProcessorWorker that posts
 * a notification each day. Schedule must also clear duplicates of both tags.
 */
package cz.jalmevel.cityguide.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkStatus;

import cz.jalmevel.cityguide.Application;
import cz.jalmevel.cityguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulingTest {

    private static int unfinished(String tag) {
        int count = 0;
        // The stub fills the LiveData at once, so getValue works without an observer.
        for (WorkStatus status : WorkManager.getInstance().getStatusesByTag(tag).getValue()) {
            if (!status.getState().isFinished()) {
                count++;
            }
        }
        return count;
    }

    private static int notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
    }

    @Test
    public void startSchedulesTheDailyNotificationAtItsHourInPrague() {
        // Robolectric already ran Application.onCreate, and its schedule call made the request
        // counted below.
        assertSame(RuntimeEnvironment.getApplication(), Application.App);
        assertEquals(1, unfinished("NotificationProcessorStartWorker"));
        NotificationProcessorStartWorker.schedule();
        assertEquals(1, unfinished("NotificationProcessorStartWorker"));

        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Prague"));
        // This finds the next start of the configured hour. At 14:30 with hour 9 it gives 09:00
        // today, which is past, so 09:00 tomorrow is used; a time exactly on the hour also moves a
        // day.
        ZonedDateTime due = now.withHour(Application.App.getResources().getInteger(R.integer.notification_hour)).truncatedTo(ChronoUnit.HOURS);
        if (!due.isAfter(now)) {
            due = due.plusDays(1);
        }
        long delay = Duration.between(now, due).toMillis();
        // Two seconds on each side of the due time absorb the gap between the app computing its
        // delay and this test computing its own.
        ShadowLooper.idleMainLooper(delay - 2000, TimeUnit.MILLISECONDS);
        assertEquals(1, unfinished("NotificationProcessorStartWorker"));
        assertEquals(0, notifications());

        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals(0, unfinished("NotificationProcessorStartWorker"));
        assertEquals(1, unfinished("NotificationProcessorWorker"));
        assertEquals(1, notifications());

        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
        // After clearing, one more day of looper time must bring exactly one new notification.
        ShadowLooper.idleMainLooper(1, TimeUnit.DAYS);
        assertEquals(1, notifications());
    }

    @Test
    public void scheduleWithDuplicatesCancelsBothTagsAndLeavesOne() {
        NotificationProcessorWorker.reschedule();
        WorkManager.getInstance().enqueue(new OneTimeWorkRequest.Builder(NotificationProcessorStartWorker.class)
                .addTag("NotificationProcessorStartWorker").build());
        assertEquals(2, unfinished("NotificationProcessorStartWorker"));

        // Together with the start request from app start, the manual enqueue makes two; schedule
        // must cancel both tags and enqueue just one start request.
        NotificationProcessorStartWorker.schedule();
        assertEquals(1, unfinished("NotificationProcessorStartWorker"));
        assertEquals(0, unfinished("NotificationProcessorWorker"));
    }
}
