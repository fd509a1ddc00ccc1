/*
 * List adapter that shows one row per map in the given list, filling two TextViews from each map's
 * "time" and "status" entries. The list is kept as passed, not copied, so getCount reflects its
 * current size, and positions double as item ids.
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

public class SleepLogDayAdapter extends BaseAdapter {

	public LayoutInflater inflater;

	public Context context;

	public ArrayList<HashMap<String, Object>> data;

	public SleepLogDayAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
		this.context = context;

		this.data = data;
		inflater = LayoutInflater.from(this.context);

	}

	@Override
	public int getCount() {
		return data.size();

	}

	@Override
	public Object getItem(int position) {

		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is offered; recycled rows are refilled
		// below, so both texts must be set for every row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sleeplog_list_day_item,
					null);
		}

		TextView time = (TextView) convertView
				.findViewById(R.id.textView_sleeplog_list_day_time);
		TextView status = (TextView) convertView.findViewById(R.id.textView_Status);

		// Concatenating with "" turns a missing key's null into the text "null" and any other
		// value into its toString form.
		time.setText(data.get(position).get("time") + "");

		status.setText(data.get(position).get("status") + "");

		return convertView;
	}

}
