/*
 * Holds a record's display strings. The constructor keeps only time, begin and fall, as title,
 * subtitle and summary, and leaves count at 0 and enabled false.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

public class RecordEntry {
	    public String title;
	    public String subtitle;
	    public String summary;
	    public int count;
		public boolean enabled;
		
		public RecordEntry(long _id, String sql, String f_uid, String f_device_uid, String time, String begin, String fall, int record, int gap, Bitmap bitmap) {
			this.title = time;
			this.subtitle = begin;
			this.summary = fall;
		}
}
