/*
 * Click listener that asks the main activity to load one preference, whose key is the shared key
 * prefix followed by the text decoded from index 5054.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class ActionClickListener7 implements View.OnClickListener
{
    public final MainActivity mainActivity;

    public ActionClickListener7(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v)
    {
        mainActivity.loadPreference(AppConfig.keyPrefix + StringDecoder.decode(5054));
    }
}
