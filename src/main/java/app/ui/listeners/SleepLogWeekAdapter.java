/*
 * Shows one row per map in items, filling the four text views of the week sleep log layout from
 * the map's DateName, AwakeTime, SleepLightTime and SleepDeepTime entries. getCount, getItem and
 * getView all index the same list, so a row's position always matches its map.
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

public class SleepLogWeekAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	public ArrayList<HashMap<String, Object>> items;

	public SleepLogWeekAdapter(Context context,
			ArrayList<HashMap<String, Object>> items) {

		this.context = context;
		this.items = items;

		inflater = LayoutInflater.from(this.context);

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused when one is offered, and a new one is inflated only otherwise;
		// all four text views are rewritten below, so no values from an earlier row remain.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sleeplog_list_week_item,
					null);
		}

		TextView nameOfDayTextView = (TextView) convertView
				.findViewById(R.id.textView_sleeplog_week_nameofday);
		TextView daytimeTextView = (TextView) convertView
				.findViewById(R.id.textView_sleeplog_week_daytime);
		TextView nighttimeTextView = (TextView) convertView
				.findViewById(R.id.textView_sleeplog_week_nighttime);
		TextView sleepdeepTimeTextView = (TextView) convertView
				.findViewById(R.id.textView_sleeplog_week_sleepdeep_time);

		// Concatenating with an empty string turns each value into text, so a missing key is shown
		// as the text null.
		nameOfDayTextView.setText("" + items.get(position).get("DateName"));
		daytimeTextView.setText("" + items.get(position).get("AwakeTime"));
		nighttimeTextView.setText("" + items.get(position).get("SleepLightTime"));
		sleepdeepTimeTextView.setText("" + items.get(position).get("SleepDeepTime"));

		return convertView;
	}
}
