/*
 * Shows a string resource as a long toast through the application context, so callers need no
 * context.
 */
package cz.jalmevel.util;

import android.widget.Toast;

import cz.jalmevel.cityguide.Application;

public class Toasts
{
    public static void showLongToast(int stringRes)
    {
        Toast.makeText(Application.App.getContext(), stringRes, Toast.LENGTH_LONG).show();
    }
}
