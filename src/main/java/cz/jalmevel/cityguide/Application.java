package cz.jalmevel.cityguide;

import android.content.Context;

import cz.jalmevel.cityguide.workmanager.NotificationProcessorStartWorker;

/**
 * The app's application class: keeps itself in App for code without a context, and sets the daily
 * notification processing going at start.
 */
public class Application extends android.app.Application
{
    public static Application App;

    public Context getContext()
    {
        return this;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        App = this;
        NotificationProcessorStartWorker.schedule();
    }
}
