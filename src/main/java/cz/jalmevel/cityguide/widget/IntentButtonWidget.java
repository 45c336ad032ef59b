package cz.jalmevel.cityguide.widget;

import android.content.Intent;
import android.view.View;

import cz.jalmevel.cityguide.util.VectorUtils;
import cz.jalmevel.util.Intents;

/**
 * Dashboard button with a name and an icon that starts its intent when clicked.
 */
public class IntentButtonWidget implements View.OnClickListener
{
    protected final String name;
    protected final int icon;
    protected final Intent intent;

    public IntentButtonWidget(String name, int icon, Intent intent)
    {
        this.name = name;
        this.icon = icon;
        this.intent = intent;
    }

    @Override
    public void onClick(View v)
    {
        Intents.startSafe(VectorUtils.getActivity(v), intent);
    }
}
