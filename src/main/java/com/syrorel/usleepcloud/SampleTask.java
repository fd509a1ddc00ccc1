package com.syrorel.usleepcloud;

/**
 * The task SampleHandler runs on a new thread for each message, with the message's what code.
 * Nothing in the app sends SampleHandler a message, and nothing says what the task does with the
 * code, so running it does nothing.
 */
public class SampleTask implements Runnable {

	public final SampleHandler handler;
	public final int what;

	public SampleTask(final SampleHandler handler, int what)
	{
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void run()
	{
	}

}
