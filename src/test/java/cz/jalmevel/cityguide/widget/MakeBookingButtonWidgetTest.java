/*
 * Drives MakeBookingButtonWidget by clicking a plain view inside a Robolectric activity. While
 * signed out, a click must show the not-logged toast and start only LoginActivity. Once that
 * screen's button sets the flag, a click starts the booking intent itself. A second test checks
 * that an intent no app handles does not crash the click.
 */
package cz.jalmevel.cityguide.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cz.jalmevel.cityguide.LoginActivity;
import cz.jalmevel.cityguide.R;
import cz.jalmevel.cityguide.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MakeBookingButtonWidgetTest
{
    private final Intent booking = new Intent(Intent.ACTION_VIEW, Uri.parse("https://booking.example/city"));
    private Activity activity;
    private View button;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        button = new View(activity);
        button.setOnClickListener(new MakeBookingButtonWidget("Booking", 0, booking));
    }

    @Test
    public void clickAsksForLoginThenStartsTheBooking()
    {
        // Robolectric gives each test fresh preferences, so this first click counts as signed out.
        button.performClick();
        assertEquals(activity.getString(R.string.error_not_logged), ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Null proves the booking intent was not started along with the login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        login.findViewById(R.id.login).performClick();
        assertTrue(login.isFinishing());
        assertTrue(AppUtils.isLogged());

        button.performClick();
        assertSame(booking, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unhandledIntentDoesNotCrash()
    {
        AppUtils.preferences().edit().putBoolean(AppUtils.PREF_LOGGED, true).apply();
        // With activity checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Intents.startSafe must catch it, so nothing is recorded as
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        button.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
