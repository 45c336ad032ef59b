package cz.jalmevel.cityguide.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cz.jalmevel.cityguide.LoginActivity;
import cz.jalmevel.cityguide.R;
import cz.jalmevel.cityguide.util.AppUtils;
import cz.jalmevel.cityguide.util.VectorUtils;
import cz.jalmevel.util.Intents;
import cz.jalmevel.util.Toasts;

/**
 * This button requires a logged-in user before it starts its intent.
 */
public class MakeBookingButtonWidget extends IntentButtonWidget
{
    /**
     * Book button constructor
     */
    public MakeBookingButtonWidget(String name, int icon, Intent intent)
    {
        super(name, icon, intent);
    }

    @Override
    public void onClick(View v)
    {
        // The Activity is looked up from the clicked view, not stored in the widget.
        Activity activity = VectorUtils.getActivity(v);
        //check if user is logged
        if (!AppUtils.isLogged())
        {
            //display that he is not logged
            Toasts.showLongToast(R.string.error_not_logged);
            //open login activity
            activity.startActivity(LoginActivity.intent(v.getContext()));
            // Returning here means a user who is not logged in never reaches the booking intent.
            return;
        }

        //Start safe the intent!
        Intents.startSafe(activity, intent);
    }
}
