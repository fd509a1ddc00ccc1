package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.device.api.endpoint.Endpoint;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;

import app.util.LogBuilder;
import app.res.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity implements ConnectionListener,
		MatCommands, FrameListener {

	public boolean isUserPaused = false;
	public boolean isSyncDone = false;
	public TextView coughText, calibrateText, statusText;
	public Button btnConfirm, pauseButton;
	public boolean alarmActive2;
	public boolean connectionActive;

	public LinearLayout calendarBarLayout, buttonLayout, listLayout;
	public FrameLayout breathFlipper;
	public ImageButton stopButton;

	public Handler bluetoothHandler;

	/**
	 * Reads incoming data from a Bluetooth socket and forwards it to the
	 * Bluetooth handler.
	 */
	public class BluetoothReaderThread extends Thread {

		public final InputStream bluetoothInStream;

		public BluetoothReaderThread(BluetoothSocket bluetoothSocket) {
			// If getInputStream throws, the stream stays null.
			InputStream tmpInStream = null;

			try {
				tmpInStream = bluetoothSocket.getInputStream();
				bluetoothSocket.getOutputStream();
			} catch (IOException e) {
			}

			bluetoothInStream = tmpInStream;
		}

		@Override
		public void run() {
			byte[] buffer;

			int bytes;

			while (true) {
				try {

					// Polls without blocking, so this loop spins while no data is waiting; it ends
					// only when the stream throws IOException.
					if (bluetoothInStream.available() != 0) {
						// A fresh buffer per message, because the handler receives this array as
						// the message object and reads it after this loop moves on.
						buffer = new byte[1024];

						// wait briefly so the rest of the data can arrive
						SystemClock.sleep(100);
						int bytesAvailable = bluetoothInStream.available();

						bytes = bluetoothInStream.read(buffer, 0,
								bytesAvailable);

						// message 2: bytes read from the socket
						bluetoothHandler.obtainMessage(2, bytes, -1,
								buffer).sendToTarget();
					}

				} catch (IOException e) {
					e.printStackTrace();
					break;
				}
			}
		}

	}

	/**
	 * Sends the once-a-second ticks to the UI handlers while the connection
	 * is active.
	 */
	public class TickerThread extends Thread {
		@Override
		@SuppressLint("NewApi")
		public void run() {
			int	interval = 0;

			int count = 0, displayType = 0, switchInterval = 0;

			// connectionActive is checked once per 100 ms pass, so stopping can lag by up to one
			// sleep.
			while (connectionActive) {
				try {
					Thread.sleep(100);
					// interval only advances when the sleep completes.
					interval += 100;

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Ticks fire once every ten passes, e.g. at 1000, 2000 and 3000 ms.
				if (interval % 1000 == 0) {

					secondHandler.sendEmptyMessage(0);
					Message msg = new Message();
					// tickHandler receives 0, 1, 2, 3, then 0 again.
					msg.what = displayType++;
					tickHandler.sendMessage(msg);
					// cycles through 4 display states
					if (displayType >= 4)
						displayType = 0;

					if (cycleEnabled) {
						Message msgc = new Message();
						// switchInterval advances only while cycleEnabled, so the 0 to 7 sequence
						// resumes where it stopped.
						msgc.what = switchInterval++;
						cycleHandler.sendMessage(msgc);
						// cycles through 8 switch steps
						if (switchInterval >= 8)
							switchInterval = 0;
					}

				}

				count = interval % 5000;

				if (interval % 600000 == 0) {
					isSyncDone = true;
				}
				// Restarting at 360000 keeps interval small.
				if (interval >= 360000)
					interval = 0;

			}
		};
	};

	public class ClockThread extends Thread {
		@Override
		@SuppressLint("NewApi")
		public void run() {
			int milli = 0;

			int count = 0;

			while (connectionActive) {
				try {
					Thread.sleep(1000);
					milli += 1000;

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				count = milli % 4000;

			}
		}

	};

	/**
	 * Pings the light handler at a fixed interval while the user has paused.
	 */
	public class PollThread extends Thread {
		public int interval;

		public PollThread(int time) {
			interval = time;
		}

		@Override
		public void run() {

			// isUserPaused is checked after each sleep, so a pass already sleeping still finishes.
			while (isUserPaused) {

				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// While alarmActive2 is set, pings are skipped but the loop keeps running.
				if (!alarmActive2)
					lightHandler.sendEmptyMessage(0);

			}

		}

	}

	public String downloadedFilePath;

	public int batchSize;
	@SuppressLint("HandlerLeak")
	public Handler cycleHandler, secondHandler, tickHandler, lightHandler;

	public WifiManager wifiManager;
	public List<ScanResult> scanResults;
	public int scanResultCount;

	public File logFile;
	public boolean cycleEnabled;
	public SimpleDateFormat timeFormat;

	public class WifiScanReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context c, Intent intent) {
			// Keeps the latest results and their count for other code in this activity.
			scanResults = wifiManager.getScanResults();
			scanResultCount = scanResults.size();

		}
	}

	/**
	 * Downloads a file from the SDK endpoint into the log folder and shows
	 * the progress in the status text.
	 */
	public class DownloadTask extends AsyncTask<Void, Integer, String> {

		public int totalBytesDownloaded = 0;

		@Override
		public void onPreExecute() {
		}

		/**
		 * The downloaded file name includes the current date.
		 */
		@Override
		public String doInBackground(Void... params) {

			Endpoint dsConstants = Endpoint.SDK;

			String downloadFileName = LogBuilder.builderFrom(StringDecoder
					.decode(5234)).append(timeFormat.format(new Date()))
					.append(StringDecoder.decode(5235)).toString();

			try {
				URL serverURL = new URL(Endpoint.SDK.url);
				HttpURLConnection connection = (HttpURLConnection) serverURL.openConnection();
				connection.setRequestMethod(StringDecoder.decode(5236));
				connection.setDoOutput(true);
				connection.connect();

				File downloadFile = new File(logFile, downloadFileName);
				// The path is recorded before the file is opened, so it is set even if the
				// download then fails.
				downloadedFilePath = downloadFile.getAbsolutePath();

				FileOutputStream output = new FileOutputStream(downloadFile);

				InputStream input = connection.getInputStream();

				int bytesTransferred;

				byte data[] = new byte[1024];

				// read returns -1 at end of stream, which ends the loop.
				while ((bytesTransferred = input.read(data)) > 0) {
					output.write(data, 0, bytesTransferred);
					totalBytesDownloaded += bytesTransferred;
					// Publishes the running total after every chunk, e.g. 1024, 2048, 3072 bytes.
					publishProgress(totalBytesDownloaded);

				}

				output.close();

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The same string is returned whether or not the download succeeded.
			return StringDecoder.decode(5237);

		}

		/**
		 * Shows the number of bytes received so far.
		 */
		@Override
		public void onProgressUpdate(Integer... progress) {
			statusText.setText(StringDecoder.decode(5238) + progress[0]
					+ StringDecoder.decode(5239));

		}

		/**
		 * Shows the total number of bytes received.
		 */
		@Override
		public void onPostExecute(String message) {

			statusText.setText(StringDecoder.decode(5240)
					+ totalBytesDownloaded + StringDecoder.decode(5241));

		}
	}

	public class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Button myButton = btnConfirm;
		}
	}

}
