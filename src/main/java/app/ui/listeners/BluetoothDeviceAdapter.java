/*
 * Adapts a list of device maps for a Bluetooth device list. Position 0 is always drawn as a search
 * row, and every other position shows its map's "name" and "address" entries. The search button
 * starts discovery on the static adapter of Mat_Bluetooth_Setting_Activity, shows that activity's
 * progress dialog, and stops both 5000 ms later. The list is kept by reference, so getCount
 * follows whatever the caller adds; the map at position 0 is counted but never displayed.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.Mat_Bluetooth_Setting_Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class BluetoothDeviceAdapter extends BaseAdapter{
	public ArrayList<HashMap<String, Object>> devices;
	public Context context;
	public LayoutInflater inflater;
	
	public BluetoothDeviceAdapter(Context context,
			ArrayList<HashMap<String, Object>> devices) {
		super();
		this.context = context;
		this.devices = devices;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return devices.size();
	}
	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Each call inflates a new row and ignores convertView, so rows of the two layouts are
		// never reused for each other.
		if (position == 0) {
			view = inflater.inflate(R.layout.bluetooth_search_item,
					null);
			Button searchButton = view.findViewById(R.id.button_bluetooth_search);
			// 按钮触发事件
			searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 启动搜索
					Mat_Bluetooth_Setting_Activity.bluetoothAdapter.startDiscovery();
					// 显示进度对话框
					Mat_Bluetooth_Setting_Activity.progressDialog.show();
					// 5秒钟后取消搜索
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// 取消搜索
							Mat_Bluetooth_Setting_Activity.bluetoothAdapter.cancelDiscovery();
							// 隐藏对话框
							Mat_Bluetooth_Setting_Activity.progressDialog.cancel();
						}
					}, 5000);
				}
			});
		} else {
			view = inflater.inflate(R.layout.bluetooth_device_item, null);
			TextView name = view
					.findViewById(R.id.textView_bt_device_name);
			TextView address = view
					.findViewById(R.id.textView_bt_device_address);
			// Concatenating with "" turns a missing key into the text "null" rather than throwing.
			name.setText(""
					+ devices.get(position).get("name"));
			address.setText(""
					+ devices.get(position).get("address"));
		}
		return view;
	}

}
