package cz.jalmevel.cityguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The host's part of the README's start command (not one of the tests): Robolectric starts the app
 * from its manifest; this shows the app's log, lets the clock run a little over a day, and prints
 * the notifications shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start()
    {
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName());
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
        {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        ShadowLooper.idleMainLooper(25, TimeUnit.HOURS);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(manager).getAllNotifications())
        {
            System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }
}
