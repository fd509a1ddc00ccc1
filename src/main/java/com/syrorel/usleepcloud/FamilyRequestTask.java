/*
 * Sends one request, identified by a numeric code string, to the server for the activity and
 * reacts to the reply. It runs on the thread FamilyRequestHandler starts for each message and
 * blocks there on the HTTP call. The body holds the activity's lastModeKey and the code. One
 * status value sends an empty message to scoreHandler; any other status means returnMessage is
 * read as a number that picks an error toast. Toasts are posted to the main looper.
 */
package com.syrorel.usleepcloud;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.res.StringDecoder;
import app.ui.listeners.AppConfig;

import com.huijia.health12.R;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class FamilyRequestTask implements Runnable {

	public final FamilyRequestHandler handler;
	public final String code;

	/**
	 * request is stored as code and sent as the second JSON field.
	 */
	public FamilyRequestTask(final FamilyRequestHandler handler, String request)
	{
		this.handler = handler;		
		this.code = request;
	}

	@Override
	public void run()
	{
		// Any network, JSON or number failure ends in the catch at the bottom, and the user sees
		// the generic error toast.
		try
		{
			JSONObject json = new JSONObject();

			json.put(StringDecoder.decode(5201), handler.activity.lastModeKey);
			json.put(StringDecoder.decode(5202), code);

			StringDecoder.decode(5203);
			String log =
					StringDecoder.decode(5204) +
					handler.activity.lastModeKey + 
					StringDecoder.decode(5205) + 
					code;

			// A new client is made for each request. execute blocks until the reply arrives, which
			// is why this runs off the main thread.
			HttpClient client = new DefaultHttpClient();
			HttpPost request = new HttpPost(AppConfig.serverUrl +  
					StringDecoder.decode(5206));
			StringEntity se = new StringEntity(json.toString(), StringDecoder.decode(5207));
			se.setContentType(StringDecoder.decode(5208));
			request.setEntity(se);
			HttpResponse response = client.execute(request);
			String jsonResult = EntityUtils.toString(response.getEntity(), 
					StringDecoder.decode(5209));

			// getString throws when either field is missing, and control passes to the catch block
			// below.
			JSONObject jsonObject = new JSONObject(jsonResult);
			String statusName = jsonObject.getString(StringDecoder.decode(5210));
			String returnMessage = jsonObject.getString(StringDecoder.decode(5211));

			StringDecoder.decode(5212);
			log = 
					StringDecoder.decode(5213) +
					statusName; 
			StringDecoder.decode(5214);
			log = 
					StringDecoder.decode(5215) +
					returnMessage; 

			// On the matching status, scoreHandler on the activity receives an empty message with
			// what = 0.
			if(statusName.equals(StringDecoder.decode(5216)))
			{
				handler.activity.scoreHandler.sendEmptyMessage(0);	
			}
			else
			{
				// A non-numeric returnMessage throws here and is handled below with the generic
				// error toast.
				final int sc = Integer.parseInt(returnMessage);
				// Toasts need a Looper, so they are built and shown on the main thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run()
				{
				Toast warning_toast = null;
				// 0 shows the blank email or password message and 2 shows that the account exists.
				// 1 and every other value, for example 7, show the generic add-family error.
				switch(sc)
				{
				case 0:
					warning_toast = Toast.makeText(
							handler.activity.getApplicationContext(), 
							R.string.account_passwordcheck_email_and_password_blank, 
							Toast.LENGTH_LONG);
					break;
				case 1:
					warning_toast = Toast.makeText(
							handler.activity.getApplicationContext(), 
							R.string.add_family_error4, 
							Toast.LENGTH_LONG);
					break;
				case 2:
					warning_toast = Toast.makeText(
							handler.activity.getApplicationContext(), 
							R.string.account_exists, 
							Toast.LENGTH_LONG);
					break;
				default:
					warning_toast = Toast.makeText(
							handler.activity.getApplicationContext(), 
							R.string.add_family_error4, 
							Toast.LENGTH_LONG);
					break;
				}
				warning_toast.show();
				}
				});
			}

		}
		catch(Exception ex)
		{
			// failures show the generic error toast on the main thread
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run()
				{
					Toast.makeText(
							handler.activity.getApplicationContext(), 
							R.string.add_family_error4, 
							Toast.LENGTH_LONG).show();
				}
			});
		}

	}

}
