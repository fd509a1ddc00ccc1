/*
 * On an item tap, records the position and rebuilds the activity's listItem from
 * MainActivity.wifiInfoList, then tells wifiListAdapter the data changed. Each row map holds the
 * ssid plus one more entry whose key and value depend on whether it is the tapped row.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.res.StringDecoder;
import com.syrorel.usleepcloud.BRE_WiFi_Setting_Second_Activity;
import com.syrorel.usleepcloud.MainActivity;

import java.util.HashMap;

public class WifiListItemClickListener implements AdapterView.OnItemClickListener {

    public final BRE_WiFi_Setting_Second_Activity activity;

    public WifiListItemClickListener(BRE_WiFi_Setting_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectedPosition = position;

        // Rebuilding from scratch removes the previous selection's entry, and keeps row i aligned
        // with wifiInfoList index i.
        this.activity.listItem.clear();
        for (int i = 0; i < MainActivity.wifiInfoList.size(); i++) {

            HashMap<String, Object> map = new HashMap<>();
            map.clear();
            map.put(StringDecoder.decode(2407), MainActivity.wifiInfoList.get(i).ssid);
            // The tapped row gets key decode(2408) with value decode(2409); every other row gets
            // decode(2410) with decode(2411). Example: tapping position 2 of four networks marks
            // only the third map.
            map.put(
                    i == position
                            ? StringDecoder.decode(2408)
                            : StringDecoder.decode(2410),
                    i == position
                            ? StringDecoder.decode(2409)
                            : StringDecoder.decode(2411));

            this.activity.listItem.add(map);
        }
        // Notified once, after the whole list is rebuilt.
        this.activity.wifiListAdapter.notifyDataSetChanged();
    }
}
