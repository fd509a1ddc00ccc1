/*
 * Builds the rows of a reply conversation for a list view. The number of rows comes from the items
 * list, but each row's content is read from the static AppConfig.replyContents at the same
 * position. Each entry there holds a sender marker in column 0 and the message text in column 1.
 * The marker picks one of two row layouts.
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

public class ReplyContentAdapter extends BaseAdapter {

	public Context context;
	public ArrayList<HashMap<String,Object>> items;
	
	public LayoutInflater inflater;
	
	public ReplyContentAdapter(Context context, ArrayList<HashMap<String,Object>> items) {
		this.context = context;
		this.items = items;

		inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public int getCount() {
		// The count comes from items, while getView indexes AppConfig.replyContents, so that array
		// needs at least as many entries as items has.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Each row's id is just its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// "s" marks a message from the service side, anything else from the customer
		if (AppConfig.replyContents[position][0].equals("s")) {
			// A new view is inflated on every call; convertView is never used.
			view = inflater.inflate(R.layout.setting_item_reply_history_content_service, null);
		} else {
			view = inflater.inflate(R.layout.setting_item_reply_history_content_customer, null);
		}
		// Both row layouts must contain an item_content TextView, or this lookup returns null.
		TextView textView_content = (TextView)view.findViewById(R.id.item_content);
		textView_content.setText(AppConfig.replyContents[position][1]);
		
		return view;
	}

	
}
