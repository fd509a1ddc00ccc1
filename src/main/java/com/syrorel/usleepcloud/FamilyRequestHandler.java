package com.syrorel.usleepcloud;

import android.os.Handler;
import android.os.Message;

/**
 * Starts a new FamilyRequestTask thread for every message, so the network request runs off the
 * main thread.
 */
public class FamilyRequestHandler extends Handler {
	
	public final MainActivity activity;
	
	/**
	 * Initializes a new instance of the FamilyRequestHandler class.
	 * @param activity - The MainActivity reference
	 */
	public FamilyRequestHandler(final MainActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Runs the request for the message's what code on a new thread.
	 */
    @Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);

        Thread aThread;

        // The code is sent as decimal text, so what 3 becomes "3".
        String code = Integer.toString(msg.what);
        
        aThread = new Thread(new FamilyRequestTask(this, code));
        aThread.start();

    }

}
