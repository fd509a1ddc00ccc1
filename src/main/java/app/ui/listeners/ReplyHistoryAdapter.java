/*
 * Builds the rows of a list of reply threads for a list view. The row count comes from the items
 * list, while every field shown is read from the static AppConfig.replyHistory at the same
 * position. That row holds the account in column 0, the title in 2, the content in 3, the date in
 * 4 and the unread count, as text, in 5. Column 1 is not read here. The unread badge is shown or
 * hidden based on column 5.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huijia.health12.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ReplyHistoryAdapter extends BaseAdapter {

	public Context context;
	public ArrayList<HashMap<String,Object>> items;
	
	public LayoutInflater inflater;
	
	public ReplyHistoryAdapter(Context context, ArrayList<HashMap<String,Object>> items) {
		this.context = context;
		this.items = items;
		
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// getView indexes AppConfig.replyHistory by the same position, so that array needs at
		// least as many rows as items has.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row uses the same layout, and a new view is inflated on every call.
		View view = inflater.inflate(R.layout.setting_item_general_reply_history, null);
		TextView textView_reply_history_account = (TextView)view.findViewById(R.id.item_reply_history_account);
		TextView textView_reply_history_title = (TextView)view.findViewById(R.id.item_reply_history_title);
		TextView textView_reply_history_content = (TextView)view.findViewById(R.id.item_reply_history_content);
		TextView textView_reply_history_date = (TextView)view.findViewById(R.id.item_reply_history_date);
		TextView textView_reply_history_unread_count = (TextView)view.findViewById(R.id.item_unread_count);
		FrameLayout frameLayout_history_unread = (FrameLayout)view.findViewById(R.id.item_unread);
		// hide the unread badge when there are no unread replies
		if (AppConfig.replyHistory[position][5].equals("0")) {
			// INVISIBLE hides the badge but keeps its space in the layout, so rows line up whether
			// or not they have unread replies.
			frameLayout_history_unread.setVisibility(View.INVISIBLE);
		} else {
			frameLayout_history_unread.setVisibility(View.VISIBLE);
		}
		
		textView_reply_history_account.setText(AppConfig.replyHistory[position][0]);
		textView_reply_history_title.setText(AppConfig.replyHistory[position][2]);
		textView_reply_history_content.setText(AppConfig.replyHistory[position][3]);
		textView_reply_history_date.setText(AppConfig.replyHistory[position][4]);
		// The count text is set even when the badge is hidden, so the view always holds the
		// current value.
		textView_reply_history_unread_count.setText(AppConfig.replyHistory[position][5]);
		
		return view;
	}
	
}
