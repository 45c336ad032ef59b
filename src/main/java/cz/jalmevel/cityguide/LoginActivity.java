package cz.jalmevel.cityguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cz.jalmevel.cityguide.util.AppUtils;

/**
 * Login screen. No sign-in server exists here, so its sign-in is a plain stand-in: the button
 * records the user as signed in and closes the screen.
 */
public class LoginActivity extends Activity
{
    public static Intent intent(Context context)
    {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login).setOnClickListener(v ->
        {
            AppUtils.preferences().edit().putBoolean(AppUtils.PREF_LOGGED, true).apply();
            finish();
        });
    }
}
