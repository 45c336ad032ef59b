/*
 * Reads and writes the sign-in flag in the private "user" preferences, reached through
 * Application.App, so Application.onCreate must have run first.
 */
package cz.jalmevel.cityguide.util;

import android.content.Context;
import android.content.SharedPreferences;

import cz.jalmevel.cityguide.Application;

public class AppUtils
{
    /**
     * Preference that LoginActivity sets when the user signs in
     */
    public static final String PREF_LOGGED = "logged";

    public static SharedPreferences preferences()
    {
        return Application.App.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isLogged()
    {
        // An unset flag reads as false, so a fresh install counts as signed out.
        return preferences().getBoolean(PREF_LOGGED, false);
    }
}
