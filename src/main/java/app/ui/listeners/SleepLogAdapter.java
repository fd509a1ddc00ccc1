/*
 * Feeds a ListView with one sleep-log row per map in the given list, showing the map's "time" and
 * "status" values in the row layout's two text views. The list is kept by reference, so changes to
 * it show once the view redraws its rows. getItemId is simply the position.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huijia.health12.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SleepLogAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<HashMap<String, Object>> mylist;

    public SleepLogAdapter(Context c, ArrayList<HashMap<String, Object>> mylist) {
        this.context = c;
        this.mylist = mylist;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return this.mylist.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled one is passed in. Recycled rows are refilled
        // below, so both texts must be set on every call.
        if (convertView == null)
            convertView = this.inflater.inflate(R.layout.sleeplog_list_day_item, null);
        TextView tv_sleeplog_time = (TextView) convertView.findViewById(R.id.textView_sleeplog_list_day_time);
        TextView tv_sleeplog_status = (TextView) convertView.findViewById(R.id.textView_Status);
        // Concatenating with "" turns a missing key into the text "null" instead of throwing.
        tv_sleeplog_time.setText("" + this.mylist.get(position).get("time"));
        tv_sleeplog_status.setText("" + this.mylist.get(position).get("status"));
        return convertView;
    }
}
