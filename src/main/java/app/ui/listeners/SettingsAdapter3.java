/*
 * Supplies the rows of a settings list with fixed content: three section headings and the entries
 * beneath them, each chosen by position from string resources. The list handed in only decides how
 * many rows there are, through getCount. getView builds each row by inflating one of two layouts,
 * setting_item_title for headings and setting_item_general for entries, and then fills in its text
 * views. Headings sit at positions 0, 10 and 15, and entries fill the other positions up to 16.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huijia.health12.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsAdapter3 extends BaseAdapter{
    /**
     * Used both to create the inflater and to look up each row's string resources in getView.
     */
    public Context context;
    /**
     * getView never reads these maps; getCount uses only the list's size, and getItem returns its
     * elements by position.
     */
    public ArrayList<HashMap<String, Object>> items;
    /**
     * Built once from context in the constructor and reused for every row.
     */
    public LayoutInflater inflater;

    public SettingsAdapter3(Context context, ArrayList<HashMap<String, Object>> items) {
        this.context=context;
        this.items=items;
        this.inflater=LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // This is one more than the list size. With 16 maps it returns 17, which covers exactly
        // positions 0 to 16 that getView fills; a longer list yields positions above 16 that match
        // no branch.
        return items.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids stay tied to the fixed row order below.
        return position;
    }

    /**
     * Each call inflates a new row and assigns it to convertView, so a recycled view handed in by
     * the list is dropped rather than refilled. This keeps a heading row from being reused for an
     * entry, or the reverse. Inflating with a null parent means the inflater does not apply the
     * layout parameters of the row layout's root.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {//返回数据的view
        if(position==0) {//第0个位置作标题
            convertView = inflater.inflate(R.layout.setting_item_title, null);//下载布局，作标题
            TextView value = (TextView)
                    convertView.findViewById(R.id.item_title_name);
            value.setText(context.getResources().getString(R.string.common_problem));//"常见问题"，不同的行有不同的应用场景，能换行设置不同的值。
        }else if(position==1){
            // Positions 1 to 9 all use the general layout with the matching problemN string as the
            // name and an empty status; only the string resource differs between them.
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.problem1));

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==2){
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.problem2));

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==3){
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.problem3));

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==4){
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.problem4));

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==5) {
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.problem5));

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==6) {
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.problem6));

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==7) {
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.problem7));

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==8) {
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.problem8));

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==9) {
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.problem9));

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==10) {
            // Second heading; the contact rows at 11 to 14 follow it.
            convertView = inflater.inflate(R.layout.setting_item_title, null);//下载布局，作标题
            TextView value = (TextView)
                    convertView.findViewById(R.id.item_title_name);
            value.setText(context.getResources().getString(R.string.contact_us));//联系我们
        }else if(position==11) {
            // Rows 11, 13 and 14 show only a name and an empty status, like the problem rows.
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.consumer_hotline));//服务热线
            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==12){
            // This is the only row whose status is not empty, filled from a fixed string in code
            // rather than a resource. It is also the only row that hides imageView1; every other
            // general row leaves imageView1 as the layout defines it.
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.customer_service_QQ));//客服QQ

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("service@support.example");

            ImageView im=(ImageView) convertView.findViewById(R.id.imageView1);
            im.setVisibility(View.GONE);
        }else if(position==13) {
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.wechat_QR_code));//微信公众号

            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==14) {
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.reply_history)); //回复历史
            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }else if(position==15){
            // Third heading, for the single feedback row at position 16.
            convertView = inflater.inflate(R.layout.setting_item_title, null);//下载布局，作标题
            TextView value = (TextView)
                    convertView.findViewById(R.id.item_title_name);
            value.setText(context.getResources().getString(R.string.feedback));//意见反馈
        }else if(position==16){
            convertView = inflater.inflate(R.layout.setting_item_general, null);
            TextView name = (TextView)
                    convertView.findViewById(R.id.item_general_name);
            name.setText(context.getResources().getString(R.string.Select_the_problem));//显示选择问题
            TextView status = (TextView)
                    convertView.findViewById(R.id.item_general_status);
            status.setText("");
        }
        // For positions 0 to 16 this is the freshly inflated row. For any other position no branch
        // runs, and the convertView passed in comes back unchanged, possibly null.
        return convertView;
    }
}
