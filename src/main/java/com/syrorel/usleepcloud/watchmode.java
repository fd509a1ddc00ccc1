/*
 * Shows the sleep mat's monitoring screen and keeps its status picture updated from a server.
 * onCreate shows the watch-mode view, sets up two tab buttons and starts a thread that sets
 * running and launches ServerPollThread and StatusUpdateThread. About every 4 s the poll thread
 * posts AppConfig.account and AppConfig.password as JSON and parses the reply into statusLabel and
 * statusCode. The update thread sends a frame index from 0 to 3 to uiHandler every second and
 * refills statusImages from statusCode every fourth second. uiHandler runs on the UI thread and
 * reads these shared fields to set the status image and breath-rate text. Clearing running in
 * onDestroy ends both loops.
 */
package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.AppConfig;

import app.res.StringDecoder;

import com.huijia.health12.R;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class watchmode extends Activity  {
	
    /**
     * Holds one tab view at a time. Handlers call removeAllViews before addView, so switching tabs
     * never stacks views.
     */
    public FrameLayout viewFlipper;
    
    public View watchModeView;
    public View homeView;

    /**
     * Holds decoded tab names. onKeyDown compares it to decide whether back returns to the
     * watch-mode view or asks to exit.
     */
    public String currentTab;
    
    public TextView titleView;
    
	/**
	 * Static, so uiHandler reaches it through the class name. It sits inside homeView and is
	 * updated even while that view is not attached.
	 */
	public static ImageView matStatusImage;

	/**
	 * Written by the request threads from responseData and read by uiHandler. When it matches the
	 * decoded value checked there, the breath-rate views are hidden.
	 */
	public String statusLabel = StringDecoder.decode(4282);
	
	/**
	 * This field and breathRateLabel are bound to the same view id in onCreate, so both point to
	 * one TextView, and that view shows statusLabel.
	 */
	public TextView breathRateText;
	public TextView breathRateLabel;
	
	public static ImageView lowBatteryImage;
	
	/**
	 * All nine entries start as link_loss. Only indices 0 to 3 are rewritten by StatusUpdateThread
	 * and read by uiHandler, because frame indexes wrap at 4.
	 */
	public int[] statusImages = {R.drawable.link_loss, R.drawable.link_loss, R.drawable.link_loss, R.drawable.link_loss, R.drawable.link_loss, R.drawable.link_loss, R.drawable.link_loss, R.drawable.link_loss, R.drawable.link_loss};
	
	/**
	 * Status from 0 to 7, set from the poll replies. It picks which image set StatusUpdateThread
	 * copies into statusImages.
	 */
	public int statusCode = 0;

	/**
	 * Data string from the latest reply, parsed by fixed character positions.
	 */
	public String responseData;

	public String deviceCode;
	
	
	public ImageButton sleepStateButton;
	public ImageButton sleepRecordButton;
	
	@Override
	@SuppressLint("NewApi") 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sleepmat_top); 
		
        viewFlipper = (FrameLayout) findViewById(R.id.viewFlipper_Main);

        watchModeView = FrameLayout.inflate(this, R.layout.tab_watchmode, null);
        homeView = FrameLayout.inflate(this, R.layout.tab_home, null); 
        FrameLayout.inflate(this, R.layout.tab_sleeplog, null);

        breathRateText = (TextView) homeView.findViewById(R.id.textView_BreathRate);
        breathRateLabel = (TextView) homeView.findViewById(R.id.textView_BreathRate);
		
		
		
		titleView = (TextView) findViewById(R.id.toptitle);
		
		// Only the watch-mode view is shown at start. homeView is attached when the sleep-state
		// button is pressed.
		viewFlipper.addView(watchModeView);
	
		titleView.setText(StringDecoder.decode(4283));
		currentTab = StringDecoder.decode(4284);

		matStatusImage = (ImageView) homeView.findViewById(R.id.ImageView_matStatus);
		matStatusImage.setVisibility(View.VISIBLE);

		lowBatteryImage = (ImageView) homeView.findViewById(R.id.low_battery_imageView);
		lowBatteryImage.setVisibility(View.GONE);
		
		
		// running is set before either loop starts, because both loops test it on entry and would
		// exit at once if it were still false.
		new Thread(new Runnable() {
			@SuppressLint({ "NewApi", "NewApi", "NewApi" })
			@Override
			public void run() {
				
				// background thread
				running = true;
				
				new ServerPollThread().start();
				new StatusUpdateThread().start();
				
			}
		}).start();			

		sleepStateButton = (ImageButton) findViewById(R.id.sleep_state);
		// Swaps homeView in and sets currentTab to a decoded name, which onKeyDown later checks.
		sleepStateButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// remove all view
				viewFlipper.removeAllViews();
				// add view
				viewFlipper.addView(homeView);
				
				titleView.setVisibility(View.VISIBLE);
				currentTab = StringDecoder.decode(2741);
				titleView.setText(getString(R.string.sleep_state));
			}
		});
		
		// Gives press feedback through image alpha: 255 while pressed, 126 after release or
		// cancel. Returning false leaves the event to the click listener.
		sleepStateButton.setOnTouchListener(new OnTouchListener(){  
            public boolean onTouch(View v, MotionEvent event) { 
                    if(event.getAction() == MotionEvent.ACTION_DOWN) { 
                            sleepStateButton.setImageAlpha(255);  
                            return false;  
                    }  
                    else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            sleepStateButton.setImageAlpha(126);   
                            return false;  
                    }  
                    else {  
                            return false;  
                    }  
            }  
        });
		
		sleepRecordButton = (ImageButton) findViewById(R.id.sleep_record);
		sleepRecordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		// Same press feedback as the sleep-state button.
		sleepRecordButton.setOnTouchListener(new OnTouchListener(){  
            public boolean onTouch(View v, MotionEvent event) { 
                    if(event.getAction() == MotionEvent.ACTION_DOWN) { 
                            sleepRecordButton.setImageAlpha(255);  
                            return false;  
                    }  
                    else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            sleepRecordButton.setImageAlpha(126);   
                            return false;  
                    }  
                    else {  
                            return false;  
                    }  
            }  
        });		

	}

	
	
	@Override
	protected void onDestroy() {
		// Both loops see this at their next check, at most about one 500 ms sleep later. A request
		// thread that has already started still finishes its request.
		running = false;
		super.onDestroy();
	}

	/**
	 * Created during construction on the main thread, so the no-argument Handler binds to that
	 * looper and handleMessage may touch views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The label is checked again on every frame, so a new reply shows or hides the
			// breath-rate views within about a second.
			if (statusLabel.equals(StringDecoder.decode(5140))) {
				breathRateLabel.setVisibility(View.INVISIBLE);
				breathRateText.setVisibility(View.INVISIBLE);
			} else {
				breathRateLabel.setVisibility(View.VISIBLE);
				breathRateText.setVisibility(View.VISIBLE);
				breathRateLabel.setText(statusLabel);
			}
			StringDecoder.decode(5141);
			Integer.toString(msg.what);
			// msg.what is the frame index from StatusUpdateThread, 0 to 3. statusImages is read
			// when the message is handled, so a refill done between sending and handling already
			// applies.
			watchmode.matStatusImage.setImageResource(statusImages[msg.what]);
		}
	};
	
	
	/**
	 * Written on the starter thread and the UI thread and read by both loop threads. volatile
	 * makes each write visible to them without locking.
	 */
	public volatile boolean running;



    /**
     * Paces the animation from one counter. i grows by 500 per completed sleep, so i%1000 fires
     * every second and i%4000 every fourth second. Example: at i = 4000 a frame index is sent and,
     * in the same pass, statusImages is refilled.
     */
    public class StatusUpdateThread extends Thread {
        public void run() {
            
                int i = 0;
                int p = 0;
                while(running) {
                    	try {
    						Thread.sleep(500);
    						i = i+500;
    					} catch (InterruptedException e) {                         
    						// An interrupted sleep leaves i unchanged. If i already sat on a
    						// multiple of 1000, that pass sends one more frame.
    						e.printStackTrace();
    					}
                    	
                    	if(i%1000 == 0) {
                            Message message = new Message();
                            // p runs 0, 1, 2, 3, 0, ..., so each message indexes one of the four
                            // animation frames.
                            message.what = p;
                            uiHandler.sendMessage(message);	
                            p++;
                            if(p >= 4) {
                                    p = 0;
                            }
                    	}
                    	
                    	if(i%4000 == 0) {
                    		// statusCode is sampled once per refill, so a new status reaches the
                    		// images at the next 4000 ms mark at the latest. A value with no case
                    		// keeps the previous images.
                    		switch(watchmode.this.statusCode) {
                    			case 0:
                    				statusImages[0] = R.drawable.link_loss;
                    				statusImages[1] = R.drawable.link_loss;
                    				statusImages[2] = R.drawable.link_loss;
                    				statusImages[3] = R.drawable.link_loss;
                    				break;
                    			case 1:
                    				statusImages[0] = R.drawable.no_baby;
                    				statusImages[1] = R.drawable.no_baby;
                    				statusImages[2] = R.drawable.no_baby;
                    				statusImages[3] = R.drawable.no_baby;
                    				break;
                    			case 2:
                    				// Cases 2 and 7 fill different frames so the status animates.
                    				// The other cases repeat one drawable.
                    				statusImages[0] = R.drawable.baby_sleep_monitoring_no1;
                    				statusImages[1] = R.drawable.baby_sleep_monitoring_no2;
                    				statusImages[2] = R.drawable.baby_sleep_monitoring_no3;
                    				statusImages[3] = R.drawable.baby_sleep_monitoring_no4;
                    				break;
                    			case 3:
                    				statusImages[0] = R.drawable.indeterminate_state_no1;
                    				statusImages[1] = R.drawable.indeterminate_state_no1;
                    				statusImages[2] = R.drawable.indeterminate_state_no1;
                    				statusImages[3] = R.drawable.indeterminate_state_no1;
                    				break;
                    			case 4:
                    				statusImages[0] = R.drawable.apnea;
                    				statusImages[1] = R.drawable.apnea;
                    				statusImages[2] = R.drawable.apnea;
                    				statusImages[3] = R.drawable.apnea;
                    				break;
                    			case 5:
                    				statusImages[0] = R.drawable.babywakeup;
                    				statusImages[1] = R.drawable.babywakeup;
                    				statusImages[2] = R.drawable.babywakeup;
                    				statusImages[3] = R.drawable.babywakeup;
                    				break;
                    			case 6:
                    				statusImages[0] = R.drawable.error_warning;
                    				statusImages[1] = R.drawable.error_warning;
                    				statusImages[2] = R.drawable.error_warning;
                    				statusImages[3] = R.drawable.error_warning;
                    				break;
                    			case 7:
                    				statusImages[0] = R.drawable.babymoving1;
                    				statusImages[1] = R.drawable.babymoving2;
                    				statusImages[2] = R.drawable.babymoving1;
                    				statusImages[3] = R.drawable.babymoving2;
                    				break;
                    		}
                    	}

                    }
            
            
        }
    }


	
	// sleep monitoring
    public class ServerPollThread extends Thread {
        /**
         * Every 4000 ms of counted sleep it starts a separate thread for the request. A slow reply
         * therefore never holds up the loop, and replies can overlap, with the last one to finish
         * writing the shared fields last.
         */
        public void run() {
            
                int i = 0;
                while(running) {
                    	try {
    						Thread.sleep(500);
    						i = i+500;
    					} catch (InterruptedException e) {                         
    						e.printStackTrace();
    					}

                    
                    	if(i%4000 == 0) {
                    		new Thread(new Runnable() {
                    			
                    			public void run() {
                                	HttpClient httpClient = new DefaultHttpClient();
                                	try {
                                		
                                		// The body is a JSON object holding the stored account and
                                		// password under decoded keys.
                                		JSONObject json = new JSONObject();
                                		json.put(StringDecoder.decode(2742), AppConfig.account);
                                		json.put(StringDecoder.decode(2743), AppConfig.password);           
                                
                            			HttpPost request = new HttpPost(StringDecoder.decode(2744));
                            			StringEntity se = new StringEntity(json.toString(), StringDecoder.decode(2745));
                            			se.setContentType(StringDecoder.decode(2746));
                            			request.setEntity(se);
                            			HttpResponse httpResponse = httpClient.execute(request);
                            			
                            			String responses = EntityUtils.toString(httpResponse.getEntity(), StringDecoder.decode(2747));

                            			// getString throws JSONException when a key is missing,
                            			// which ends this request at the catch and leaves the
                            			// later fields unchanged.
                            			JSONObject myjson = new JSONObject(responses);
                            			deviceCode = myjson.getString(StringDecoder.decode(2748));
                            			responseData = myjson.getString(StringDecoder.decode(2749));
                            			
                            			// Scans from position 26 up to length minus 32. Reads
                            			// reach at most i+9, so every substring stays inside the
                            			// string. When the three-character marker matches, the
                            			// character at i+8 decides whether the label is one
                            			// character (i+6) or two (i+6 and i+7). Example: a match
                            			// at i = 40 gives char 46, or chars 46 and 47. A later
                            			// match overwrites an earlier one.
                            			for (int i = 26; i < responseData.length() - 31; i++) {
                            				if(responseData.substring(i, i+3).equals(StringDecoder.decode(2750))) {
                            					if(responseData.substring(i+8, i+9).equals(StringDecoder.decode(2751))) {
                            						statusLabel = responseData.substring(i+6, i+7);
                            						StringDecoder.decode(2752);
                            						String logText = StringDecoder.decode(2753) + statusLabel + StringDecoder.decode(2754) + responseData.substring(16, 22);
                            					}
                            					else {
                            						statusLabel = responseData.substring(i+6, i+8);
                            						StringDecoder.decode(2755);
                            						String logText = StringDecoder.decode(2756) + statusLabel + StringDecoder.decode(2757) + responseData.substring(16, 22);
                            					}
                            				}
                            			}

	                                	// The status is chosen by comparing characters 16 to 21
	                                	// with decoded strings. Branches are tested in order and
	                                	// the first match wins, and no match leaves statusCode as
	                                	// it was. A reply shorter than 20 characters makes
	                                	// substring throw, and the catch absorbs it with
	                                	// statusCode unchanged.
	                                	if (responseData.substring(16, 20).equals(StringDecoder.decode(2758)) || responseData.substring(16, 20).equals(StringDecoder.decode(2759))) {
	                                		statusCode = 1; // no baby
	                                	}	                            			
                            			else if (responseData.substring(16, 22).equals(StringDecoder.decode(2760)) || responseData.substring(16, 22).equals(StringDecoder.decode(2761))) {
                            				statusCode = 2; // baby sleep
                            			}
                            			else if (responseData.substring(16, 22).equals(StringDecoder.decode(2762))) {
                            				statusCode = 3; // indeterminate state
                            			}
                            			else if (responseData.substring(16, 21).equals(StringDecoder.decode(2763))) {
                            				statusCode = 4; //apnea
                            			}
                            			else if (responseData.substring(16, 22).equals(StringDecoder.decode(2764)) || responseData.substring(16, 21).equals(StringDecoder.decode(2765))) {
                            				statusCode = 5; // baby wakeup
                            			}
                            			else if (responseData.substring(16, 21).equals(StringDecoder.decode(2766))) {
                            				statusCode = 6; // error warning
                            			}
                            			else if (responseData.substring(16, 22).equals(StringDecoder.decode(2767)) ) {
                            				statusCode = 7; // baby moving
                            			}
                            			else if (responseData.substring(16, 22).equals(StringDecoder.decode(2768)) || responseData.substring(16, 20).equals(StringDecoder.decode(2769))) {
                            				statusCode = 0; // link loss
                            			}
                            			else {
                            				;
                            			}
                            			
                                		
                                    } catch(Exception e) {
                                    	e.printStackTrace();
                                    } finally {
                                    	// Shuts down this request's own client on every outcome,
                                    	// whether it succeeds or throws.
                                    	httpClient.getConnectionManager().shutdown();
                                    	
                                    }
                    			
                    			}
                    		
                    		}).start();
                    	}

                    
                    }
            
            


        }
    }
	



	
	/**
	 * Back is always consumed. When currentTab matches the decoded name, it swaps back to the
	 * watch-mode view; otherwise it asks before exiting.
	 */
	@SuppressLint("NewApi") 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			if(currentTab.equals(StringDecoder.decode(4285))) {
				//remove all view
				viewFlipper.removeAllViews();
				//add view
				viewFlipper.addView(watchModeView);
				
				currentTab = StringDecoder.decode(4286);
				titleView.setText(StringDecoder.decode(4287));
	
			}
			else {
				new AlertDialog.Builder(watchmode.this)
				.setTitle(getString(R.string.comfirm_exit))
				.setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						// Ends the whole process at once, so onDestroy does not run and the loop
						// threads end with the process.
						System.exit(0);
						
					}
				})
				.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener(){
					// Cancel only dismisses the dialog.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.show();
			}
			


			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	

	
}
