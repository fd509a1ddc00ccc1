/*
 * Lists Wi-Fi networks for a ListView, one map per row, showing its "SSID" value and colouring it
 * by its "clicked" flag. Rows are recycled through convertView and the list is held by reference,
 * and getItemId returns the position.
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

public class WifiListAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<HashMap<String, Object>> mylist;

    public WifiListAdapter(Context c, ArrayList<HashMap<String, Object>> mylist) {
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
        if (convertView == null)
            convertView = this.inflater.inflate(R.layout.bre_wifi_list_item, null);
        TextView tv_wifi_ssid = (TextView) convertView.findViewById(R.id.textView_wifi_ssid);

        // Concatenating with "" shows "null" for a missing SSID rather than throwing.
        tv_wifi_ssid.setText("" + this.mylist.get(position).get("SSID"));
        // equals is called on the stored value, so every map needs a "clicked" entry. -65536 is
        // opaque red (0xFFFF0000) and -16777216 opaque black (0xFF000000). Setting a colour in
        // both branches keeps a recycled row from keeping the previous one.
        if (this.mylist.get(position).get("clicked").equals("true")) {
            tv_wifi_ssid.setTextColor(-65536);
        } else {
            tv_wifi_ssid.setTextColor(-16777216);
        }
        return convertView;
    }
}
