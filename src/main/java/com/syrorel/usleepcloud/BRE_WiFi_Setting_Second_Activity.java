/*
 * A settings screen that connects to a device by UID and password and then sends it the Wi-Fi
 * network and password the user chooses. The UID can be typed, picked from a device search dialog
 * or read from a QR scan returned to onActivityResult. The connection test saves the credentials,
 * starts MainActivity.connectDevice and polls AppConfig.connectStatus on a background thread.
 * Results reach the UI through successHandler, failureHandler and scanHandler, and scanHandler
 * fills the Wi-Fi list from MainActivity.wifiInfoList. Confirm sends the entry at selectedPosition
 * with the typed password and closes the screen.
 */
package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.res.StringDecoder;
import app.ui.listeners.AppConfig;
import app.ui.listeners.CloseActivityClickListener;
import app.ui.listeners.WifiListAdapter;
import app.ui.listeners.WifiListItemClickListener;
import app.util.HexUtil;
import app.video.stream.ReservedHolder;
import app.video.stream.StreamSource;

import com.huijia.health12.R;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BRE_WiFi_Setting_Second_Activity extends Activity  {

	/**
	 * Keeps the connect-status poll loop running; it is set true before each thread starts, and
	 * nothing in this class sets it false, so the loop ends through its break statements.
	 */
	public boolean searching = true;
	
	public Context context;
	public EditText uidInput;
	public EditText passwordInput;
	public EditText wifiPasswordInput;
	public Button uidSearchButton;
	public Button qrcodeButton;
	public Button connectionTestButton;
	public Button confirmButton;
	public Button cancelButton;
	public ListView wifiListView;
	public TextView wifiSelectLabel;
	public TextView wifiPasswordLabel;
	public TextView connectStatusText;

	// uid search
	public List<DeviceInfo> devices = new ArrayList<DeviceInfo>();
	
	/**
	 * Index into MainActivity.wifiInfoList of the chosen network; -1 means none, and confirm
	 * refuses to send while it is negative. No code in this class assigns it.
	 */
	public int selectedPosition = -1;
	/**
	 * Rebuilt on every scan message with one map per network, in the same order as
	 * MainActivity.wifiInfoList, so a list position also indexes that list.
	 */
	public ArrayList<HashMap<String, Object>> listItem = null;
	public WifiListAdapter wifiListAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bre_wifi_setting_sub2);
		context = this;

		// current UID and password
		uidInput = (EditText)findViewById(R.id.editText_bre_uid);
		// Prefilled from the last credentials held in AppConfig, so a repeat visit needs no
		// retyping.
		uidInput.setText(AppConfig.connectedUid);
		
		passwordInput = (EditText)findViewById(R.id.editText_bre_password);
		passwordInput.setText(AppConfig.connectedSecurityCode);
		
		wifiPasswordInput = (EditText)findViewById(R.id.EditText_bre_wifi_password);
		
		// uid search/qrcode/connectionTest/confirm/cancel/
		uidSearchButton = (Button)findViewById(R.id.button_bre_ip_uid_search);
		uidSearchButton.setOnClickListener(searchClickListener);
		qrcodeButton = (Button)findViewById(R.id.button_bre_ip_uid_qrcode);
		qrcodeButton.setOnClickListener(qrcodeClickListener);
		connectionTestButton = (Button)findViewById(R.id.button_bre_connection_test);
		connectionTestButton.setOnClickListener(new ConnectTestListener());
		confirmButton = (Button)findViewById(R.id.button_confirm);
		confirmButton.setOnClickListener(new ConfirmButtonListener());
		cancelButton = (Button)findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(new CloseActivityClickListener(BRE_WiFi_Setting_Second_Activity.this));

		// wifi listview
		wifiListView = (ListView)findViewById(R.id.listView_wifi_list);
		wifiListView.setOnItemClickListener(new WifiListItemClickListener(BRE_WiFi_Setting_Second_Activity.this));
		
		// connect status text
		connectStatusText = (TextView)findViewById(R.id.textView_connect_status);
		
		// select bre wifi text
		wifiSelectLabel = (TextView)findViewById(R.id.textView_select_bre_wifi);
		wifiPasswordLabel = (TextView)findViewById(R.id.TextView_bre_wifi_password);
		// The Wi-Fi part of the screen stays hidden until a connection test succeeds; scanHandler
		// makes it visible.
		connectStatusText.setVisibility(View.INVISIBLE);
		wifiSelectLabel.setVisibility(View.INVISIBLE);
		wifiPasswordLabel.setVisibility(View.INVISIBLE);
		confirmButton.setVisibility(View.INVISIBLE);
		wifiPasswordInput.setVisibility(View.INVISIBLE);

	}
	
	/**
	 * Request code 0 is the one qrcodeClickListener passes to startActivityForResult. A result
	 * longer than 20 characters is filtered one character at a time against a pattern, and shorter
	 * results are kept whole. For example, a 25-character result in which 5 characters fail the
	 * pattern is cut to those 20 characters, appended onto the decoded starting value.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{ 
	    if (requestCode == 0) { 
	        if (resultCode == RESULT_OK) { 
	            String SCAN_RESULT = data.getStringExtra(StringDecoder.decode(2418)); 
	            // keep only the characters that match the pattern
	            if (SCAN_RESULT.length() > 20) {
	            	String actual = StringDecoder.decode(2419);
	            	for (int i=0; i < SCAN_RESULT.length(); i++) {
	            		if (SCAN_RESULT.substring(i, i+1).matches(StringDecoder.decode(2420))) {
	            			actual = HexUtil.builderFrom(actual)
	            				.append(SCAN_RESULT.substring(i, i+1))
	            				.toString();
	            		}
	            	}
	            	SCAN_RESULT = actual;
	            }
	            uidInput.setText(SCAN_RESULT);
	            // Once the UID is filled in, focus moves on so the password is the next thing
	            // typed.
	            passwordInput.requestFocus();
	        } 
	    } 
	} 
	
	// navigation back key is ignored
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the screen closes only through cancel or confirm. Every other key
		// keeps default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	// button listener
	public class ConnectTestListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			String uid = uidInput.getText().toString();
			String password = passwordInput.getText().toString();
			// Both fields are compared with decoded values, and a match on either one stops the
			// test with a toast before anything is saved.
			if(uid.equals(StringDecoder.decode(3260)) || password.equals(StringDecoder.decode(3261))) {
				// uid or password is empty
				Toast.makeText(BRE_WiFi_Setting_Second_Activity.this, getString(R.string.id_pw_can_not_empty), Toast.LENGTH_SHORT).show();
			} else {
				// The credentials go to AppConfig and are persisted in private shared preferences.
				// commit() writes synchronously, so they are stored before the connect starts.
				AppConfig.connectedUid = uid;
				AppConfig.connectedSecurityCode = password;
				
				SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(3262), Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString(StringDecoder.decode(3263), AppConfig.connectedUid);
				editor.putString(StringDecoder.decode(3264), AppConfig.connectedSecurityCode);
				editor.commit();

				// The device controller gets the UID as apiToken and the security code as userId
				// before connectDevice is called.
				MainActivity.deviceController.apiToken = AppConfig.connectedUid;
                MainActivity.deviceController.userId = AppConfig.connectedSecurityCode;
                
                // reset connect status
                AppConfig.connectStatus = 0;
				// The status was reset to 0 just above, so a 1 or -1 left from an earlier attempt
				// cannot end the new poll loop at once.
				MainActivity.connectDevice();
				
				// show connect Status
				connectStatusText.setText(getString(R.string.connecting));
				connectStatusText.setVisibility(View.VISIBLE);
				
				// thread watching the connect status
				searching = true;
				// Polls once a second. If the status is still neither 1 nor -1, searchTime grows
				// by 1000 after each sleep, and after the 12th sleep it reaches 12000 and the
				// attempt counts as failed. A status of 1 seen on the 3rd check ends the loop
				// through the success path.
				Thread searchThread = new Thread() {
					
					public void run() {
						int searchTime = 0;
						while(searching) {
							// On success, the success message is sent at once, isConnectFinished
							// is set about 2 s later, and the Wi-Fi list is requested about 10 s
							// after that, roughly 12 s in all.
							if (AppConfig.connectStatus == 1) {
								// connected
								StringDecoder.decode(4323);
								StringDecoder.decode(4324);
								
								Message message = new Message();
								// The handlers are created while the activity object is built on
								// the main thread, so their handleMessage runs there. This is why
								// the thread reports through them instead of touching views
								// itself.
								successHandler.sendMessage(message);
								
								try {
									Thread.sleep(2000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								AppConfig.isConnectFinished = true;

								// wait before showing the Wi-Fi list
								try {
									Thread.sleep(10000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
					            scanHandler.sendEmptyMessage(0);
					            
								break;
							} else if (AppConfig.connectStatus == -1) {
								// connect fail
								Message message = new Message();
								// what = 1 makes failureHandler show the failure text. The what =
								// 0 branch only sets isConnectFinished, and this class never sends
								// 0.
								message.what = 1;
								failureHandler.sendMessage(message);
								break;
							} else {
								searchTime += 1000;
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
								if(searchTime >= 12000) {
									// time out, consider connection fail
									AppConfig.connectStatus = -1;
									Message message = new Message();
									message.what = 1;
									failureHandler.sendMessage(message);
									break;
								}
								
							}
						}
					}
				};
				searchThread.start();
				
			}
		}
		
	}
	
	@SuppressLint("HandlerLeak")
	public Handler successHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			connectStatusText.setText(getString(R.string.connect_success));
			
            wifiSelectLabel.setText(getString(R.string.bre_wifi_searching));
            wifiSelectLabel.setVisibility(View.VISIBLE);
		}
		
	};
	@SuppressLint("HandlerLeak")
	public Handler failureHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 0) {
				// mark the connect as finished
				AppConfig.isConnectFinished = true;
			} else if (msg.what == 1) {
				// show connect failure
				connectStatusText.setText(getString(R.string.connect_fail));
			}
		}
		
	};

	@SuppressLint("HandlerLeak")
	public Handler scanHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		    super.handleMessage(msg);

		    List<String> list = new ArrayList<String>();

            listItem = new ArrayList<HashMap<String, Object>>();
            for(BreWifiInfo info : MainActivity.wifiInfoList){
				list.add(info.ssid);
				
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.clear();
                map.put(StringDecoder.decode(3235), info.ssid);
                map.put(StringDecoder.decode(3236), StringDecoder.decode(3237));
                listItem.add(map);
			}
			
			// for wifi list item
            wifiListAdapter = null;
            // A new adapter replaces the old one on each scan, so rows from an earlier scan do not
            // remain.
            wifiListAdapter = new WifiListAdapter(context, listItem);
            wifiListView.setAdapter(wifiListAdapter);
            wifiListAdapter.notifyDataSetChanged();

		    // show the wifi list and the wifi password input
            wifiSelectLabel.setText(getString(R.string.choose_bre_wifi));
            // The status text is shown again and the Wi-Fi inputs appear, so a network can now be
            // chosen and confirmed.
            connectStatusText.setVisibility(View.VISIBLE);
            wifiSelectLabel.setVisibility(View.VISIBLE);
            wifiPasswordLabel.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            wifiPasswordInput.setVisibility(View.VISIBLE);
		}

	};

	public class ConfirmButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			String password = wifiPasswordInput.getText().toString();
			// Without a selection, a toast is shown and the screen stays open.
			if(selectedPosition < 0) {
        		Toast.makeText(context, StringDecoder.decode(5107), Toast.LENGTH_SHORT).show();
			} else {
				// The password is sent as typed, with no check for empty input, and the selected
				// entry is read by position from the same list scanHandler used.
				BreWifiInfo info = MainActivity.wifiInfoList.get(selectedPosition);
	            MainActivity.deviceController.sendWifiInfo(info, password);
	            
	            // The flag is cleared before finish(), so it is already false when the screen
	            // closes.
	            AppConfig.isRefreshWifiPassword = false;
	            finish();
			}
		}
		
	}

	// button listener uid
    public View.OnClickListener searchClickListener     = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The dialog lists devices found by StreamSource.searchDevices, which runs directly in
            // this click handler. A null or empty result leaves the list empty.
            AlertDialog.Builder ad = new AlertDialog.Builder(new ContextThemeWrapper(BRE_WiFi_Setting_Second_Activity.this, R.style.AppBaseTheme));
            final AlertDialog dialog = ad.create();
            dialog.setTitle(StringDecoder.decode(2301));
            dialog.setIcon(android.R.drawable.ic_menu_more);
            LayoutInflater inflater = dialog.getLayoutInflater();
            View view = inflater.inflate(R.layout.search_device, null);
            dialog.setView(view);

            final ListView lstSearchResult = (ListView)view.findViewById(R.id.lstSearchResult);
            Button btnReSearch = (Button)view.findViewById(R.id.myFrameLayout);

            // devices is shared with DeviceListAdapter, so it is cleared first, which keeps
            // results from an earlier search from repeating.
            devices.clear();
            ReservedHolder[] h = StreamSource.searchDevices();
            if(h != null && h.length > 0)
            {
                for(int i=0; i< h.length; i++){
                    ReservedHolder rh = h[i];
                    DeviceInfo d = new DeviceInfo();
                    d.ip = rh.ip;
                    d.uid = rh.uid;
                    devices.add(d);
                }
            }

            // The adapter reads devices directly and keeps no copy, so refilling the list and
            // calling notifyDataSetChanged is enough to refresh it.
            final DeviceListAdapter adapter = new DeviceListAdapter(dialog.getLayoutInflater());
            lstSearchResult.setAdapter(adapter);

            lstSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the UID is copied into the field. The IP is shown in the row for
                    // reference only.
                    DeviceInfo d = devices.get(position);
                    dialog.dismiss();
                    uidInput.setText(d.uid);
                }
            });

            // Re-search repeats the same clear-and-fill steps on the same list, then refreshes the
            // adapter already attached.
            btnReSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    devices.clear();
                    ReservedHolder[] h = StreamSource.searchDevices();
                    if (h != null && h.length > 0) {
                        for (int i = 0; i < h.length; i++) {
                            ReservedHolder rh = h[i];
                            DeviceInfo d = new DeviceInfo();
                            d.ip = rh.ip;
                            d.uid = rh.uid;
                            devices.add(d);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            dialog.show();
        }
    };

    /**
     * Click event to get UID from qrcode
     */
    public View.OnClickListener qrcodeClickListener    = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The activity query decides the path. With no matching scanner, a dialog is shown
            // whose positive button starts a view intent for a decoded URI from a new thread, and
            // whose negative button only closes the dialog.
            Intent intent=new Intent(StringDecoder.decode(2882)); 
            PackageManager manager = getPackageManager();
            List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0x10000);
            if (infos.size() == 0) {
            	AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.setTitle(StringDecoder.decode(2883));
                dialog.setMessage(BRE_WiFi_Setting_Second_Activity.this.context.getResources().getString(R.string.no_qrcode_install));
                dialog.setPositiveButton(StringDecoder.decode(2884), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	new Thread(new Runnable() {  
                            @Override  
                            public void run() {  
                                Uri uri = Uri.parse(StringDecoder.decode(4225));  
                                Intent it = new Intent(StringDecoder.decode(4226), uri);  
                                startActivity(it);  
                            }  
                        }).start();  
                    }
                });

                dialog.setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                dialog.show();
            } else {
                intent.putExtra(StringDecoder.decode(2885), StringDecoder.decode(2886));
                // Request code 0 routes the scan result to onActivityResult.
                startActivityForResult(intent, 0);
            }
        }
    };

    /**
     * Rows are built from the activity's devices list, and the count and each item are read from
     * it on every call.
     */
    public class DeviceListAdapter extends BaseAdapter {
        public LayoutInflater mInflater;
        public DeviceListAdapter(LayoutInflater inflater) {
            mInflater = inflater;
        }

        public final class DeviceViewHolder {
            public TextView uidView;
            public TextView ipView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DeviceViewHolder holder = null;
            DeviceInfo d = devices.get(position);
            // A row is inflated only when no recycled view is offered. Its two TextViews are
            // cached in a holder stored as the view's tag, so reused rows skip findViewById.
            if(convertView == null){
                convertView = mInflater.inflate(R.layout.search_device_result, null);
                holder = new DeviceViewHolder();
                holder.uidView = (TextView) convertView.findViewById(R.id.uid);
                holder.ipView = (TextView)convertView.findViewById(R.id.ip);
                convertView.setTag(holder);
            } else {
                holder = (DeviceViewHolder) convertView.getTag();
            }

            holder.uidView.setText(d.uid);
            holder.ipView.setText(d.ip);
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, because DeviceInfo has no id of its own.
            return position;
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public int getCount() {
            return devices.size();
        }
    }

    /**
     * A search result: the UID copied into the input when the row is picked, and the IP shown next
     * to it.
     */
    public class DeviceInfo{
        public String uid;
        public String ip;
    }
}
