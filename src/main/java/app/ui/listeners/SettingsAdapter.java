/*
 * Supplies the rows of a settings list. The row count comes from the list passed in, but rows 0 to
 * 3 are filled from AppConfig values; the list's entries are never read by getView. Every getView
 * call inflates a fresh row and sets its label and status text.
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

public class SettingsAdapter extends BaseAdapter {
	public Context context;
	public LayoutInflater mInflater;
	public ArrayList<HashMap<String, Object>> list;
	
	public SettingsAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
		this.context = context;
		this.list = list;
		mInflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int index) {
		return list.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The position doubles as the id, so ids stay stable only while rows keep their order.
		return index;
	}

	@Override
	public View getView(int index, View mView, ViewGroup parent) {
		// Each of the first four rows has a fixed label. Row 0 shows AppConfig.mattressName. Rows
		// 1 to 3 show the close string when their AppConfig flag is false and the open string when
		// it is true.
		if(index == 0) {
			// The recycled view is ignored and a new row is inflated. With a null parent, the root
			// layout params from the XML are not applied.
			mView = mInflater.inflate(R.layout.setting_item_general, null);
			((TextView) mView.findViewById(R.id.item_general_name)).setText("床墊名稱");
			((TextView) mView.findViewById(R.id.item_general_status)).setText(AppConfig.mattressName);
			
		} else if(index == 1) {
			mView = mInflater.inflate(R.layout.setting_item_general, null);
			((TextView) mView.findViewById(R.id.item_general_name)).setText("Demo模式");
			((TextView) mView.findViewById(R.id.item_general_status)).setText(!AppConfig.demoMode ? context.getResources().getString(R.string.close) : context.getResources().getString(R.string.open));
			
		} else if(index == 2) {
			mView = mInflater.inflate(R.layout.setting_item_general, null);
			((TextView) mView.findViewById(R.id.item_general_name)).setText("曲線數值");
			((TextView) mView.findViewById(R.id.item_general_status)).setText(!AppConfig.showCurveValues ? context.getResources().getString(R.string.close) : context.getResources().getString(R.string.open));
			
		} else if(index == 3) {
			mView = mInflater.inflate(R.layout.setting_item_general, null);
			((TextView) mView.findViewById(R.id.item_general_name)).setText("記錄Rawdata");
			((TextView) mView.findViewById(R.id.item_general_status)).setText(!AppConfig.recordRawData ? context.getResources().getString(R.string.close) : context.getResources().getString(R.string.open));
			
		}
			
		// For an index above 3, the view passed in is returned unchanged.
		return mView;
	}
}
