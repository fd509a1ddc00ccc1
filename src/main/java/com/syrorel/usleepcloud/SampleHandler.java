package com.syrorel.usleepcloud;

import android.os.Handler;
import android.os.Message;

/**
 * Starts a new SampleTask thread for every message, passing msg.what, and keeps the activity for
 * those tasks.
 */
public class SampleHandler extends Handler {
	
	public final MainActivity activity;
	
	/**
	 * Initializes a new instance of the SampleHandler class.
	 * @param activity - The MainActivity reference
	 */
	public SampleHandler(final MainActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Runs the task for the message's what code on a new thread.
	 */
    @Override
    public void handleMessage(final Message msg) {
    	super.handleMessage(msg);

        Thread aThread;

        aThread = new Thread(new SampleTask(this, msg.what));
        aThread.start();

    }

}
