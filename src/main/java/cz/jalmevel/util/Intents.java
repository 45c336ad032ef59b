package cz.jalmevel.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public class Intents
{
    /**
     * Starts the intent; when no app handles it, this is logged instead of crashing.
     */
    public static void startSafe(Activity activity, Intent intent)
    {
        try
        {
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException ex)
        {
            Log.w("Intents", "No activity for " + intent, ex);
        }
    }
}
