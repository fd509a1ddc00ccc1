/*
 * Builds the fixed rows of a settings list from AppConfig values rather than from the list passed
 * in. getView chooses each row's layout and text by position: section titles use
 * setting_item_title, entries use setting_item_general with a name, a status text and an arrow
 * image, and position 1 holds a volume seek bar. The mat, reminder and general sections shift
 * position with AppConfig.readOnlyMode. The seek bar is the only place that writes back to
 * settings, saving the alarm volume when a drag ends.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huijia.health12.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsListAdapter extends BaseAdapter {

    /**
     * Used for inflating layouts and for reading string resources.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Reassigned by every row that has an arrow, so it holds only the arrow of the row built most
     * recently.
     */
    public ImageView arrowView;
    /**
     * getCount reads its size and getItem its entries.
     */
    public ArrayList<HashMap<String,Object>> items;

    public SettingsListAdapter(Context context, ArrayList<HashMap<String,Object>> items) {

        this.context = context;
        this.items = items;
        // Created once from the given context and reused for every row that getView inflates.
        inflater = LayoutInflater.from(this.context);

    }

    public int getCount() {
        // The count is the list size plus one. getView maps positions 0 through 19 (0 through 17
        // in read-only mode) to rows, and a position matching no branch returns convertView as
        // passed in.
        return items.size() + 1;
    }

    public Object getItem(int position) {

        // Returns the map at the same index in items; the row content drawn by getView does not
        // come from this map.
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        TextView tv2;
        // Each matched branch inflates a fresh view with no parent and replaces this value, so
        // convertView itself is returned only when no branch matches.
        View view = convertView;

        // In read-only mode the mat setting rows are hidden and the later rows move up
        int f1, f2, f3;
        // Worked example: with readOnlyMode set, f1 and f2 are -1 and never equal a position, so
        // the remind title lands at 12, self test at 15 and version at 17; otherwise the mat title
        // is 12, sensitivity 13, remind title 14 and version 19.
        if (AppConfig.readOnlyMode) {
            f1 = -1;
            f2 = -1;
            f3 = 12;
        }
        else {
            f1 = 12;
            f2 = 13;
            f3 = 14;
        }

        if(position == 0) {
            view = inflater.inflate(R.layout.setting_item_title, null);
            tv = (TextView) view.findViewById(R.id.item_title_name);
            tv.setText(context.getResources().getString(R.string.application_setting));
        }
        else if(position == 1) {
            view = inflater.inflate(R.layout.setting_item_volume, null);
            SeekBar arc_seekBar = (SeekBar) view.findViewById(R.id.item_volume_seekBar);
            // The bar starts at the stored alarm volume each time this row is built.
            arc_seekBar.setProgress(AppConfig.alarmVolume);
            arc_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // Holds the latest value seen during a drag; it starts at the stored volume, so
                // stopping a touch without moving writes the same value back.
                public int progress = AppConfig.alarmVolume;

                @Override
                public void onProgressChanged(SeekBar seekBar,
                                              int progresValue, boolean fromUser) {
                    // Only remembered here; nothing is stored until the touch ends.
                    progress = progresValue;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Updates the shared AppConfig value first, then writes it under alarm_volume;
                    // commit writes synchronously on the calling thread before returning.
                    AppConfig.alarmVolume = progress;
                    SharedPreferences.Editor editor = AppConfig.prefs.edit();
                    editor.putInt("alarm_volume", AppConfig.alarmVolume);
                    editor.commit();
                }

            });
        }
        else if(position == 2) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.temperature_unit));
            // Only 0 and 1 set a status; any other unit leaves the status text as the layout
            // provides it.
            switch(AppConfig.temperatureUnit) {
                case 0:
                    tv2.setText(context.getResources().getString(R.string.celsius));
                    break;
                case 1:
                    tv2.setText(context.getResources().getString(R.string.fahrenheit));
                    break;
                default:
                    break;
            }
        }
        else if(position == 3) {
            view = inflater.inflate(R.layout.setting_item_title, null);
            tv = (TextView) view.findViewById(R.id.item_title_name);
            tv.setText(context.getResources().getString(R.string.baby_information));
        }
        else if(position == 4) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.baby_name));
            // Shows the stored baby name as it is.
            tv2.setText(AppConfig.babyName);
        }
        else if(position == 5) {
            view = inflater.inflate(R.layout.setting_item_title, null);
            tv = (TextView) view.findViewById(R.id.item_title_name);
            tv.setText(context.getResources().getString(R.string.alarm_setting));
        }
        else if(position == 6) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.slow_breath_alarm));
            // Rows 6, 7 and 10 show open or close from their boolean alarm flags.
            if (AppConfig.slowBreathAlarm) {
                tv2.setText(context.getResources().getString(R.string.open));
            }
            else {
                tv2.setText(context.getResources().getString(R.string.close));
            }

            arrowView = (ImageView)view.findViewById(R.id.imageView1);
            // The arrow is hidden in read-only mode and shown otherwise; rows 7 through 11 repeat
            // the same check.
            if (AppConfig.readOnlyMode) {
                arrowView.setVisibility(View.INVISIBLE);
            }
            else {
                arrowView.setVisibility(View.VISIBLE);
            }
        }
        else if(position == 7) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.rapid_breath_alarm));
            if (AppConfig.rapidBreathAlarm) {
                tv2.setText(context.getResources().getString(R.string.open));
            }
            else {
                tv2.setText(context.getResources().getString(R.string.close));
            }
            arrowView = (ImageView)view.findViewById(R.id.imageView1);
            if (AppConfig.readOnlyMode) {
                arrowView.setVisibility(View.INVISIBLE);
            }
            else {
                arrowView.setVisibility(View.VISIBLE);
            }
        }
        else if(position == 8) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.breath_rapid));
            // A threshold of 0 is displayed as 25 bpm; any other value, say 30, is shown as 30
            // bpm.
            if (AppConfig.rapidBreathThreshold != 0)
                tv2.setText(Integer.toString(AppConfig.rapidBreathThreshold) + " bpm");
            else
                tv2.setText("25 bpm");
            arrowView = (ImageView)view.findViewById(R.id.imageView1);
            if (AppConfig.readOnlyMode) {
                arrowView.setVisibility(View.INVISIBLE);
            }
            else {
                arrowView.setVisibility(View.VISIBLE);
            }
        }
        else if(position == 9) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.apnea_time));
            // -1 shows close, and 30 or 60 show those seconds; every other value, including 0 or
            // 45, is shown as 90 seconds.
            if (AppConfig.apneaSeconds == -1) {
                tv2.setText(context.getResources().getString(R.string.close));
            } else if (AppConfig.apneaSeconds == 30) {
                tv2.setText("30" + context.getResources().getString(R.string.seconds));
            } else if (AppConfig.apneaSeconds == 60) {
                tv2.setText("60" + context.getResources().getString(R.string.seconds));
            } else {
                tv2.setText("90" + context.getResources().getString(R.string.seconds));
            }
            arrowView = (ImageView)view.findViewById(R.id.imageView1);
            if (AppConfig.readOnlyMode) {
                arrowView.setVisibility(View.INVISIBLE);
            }
            else {
                arrowView.setVisibility(View.VISIBLE);
            }
        }
        else if (position == 10) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.nobaby_alarm));
            if (AppConfig.noBabyAlarm) {
                tv2.setText(context.getResources().getString(R.string.open));
            }
            else {
                tv2.setText(context.getResources().getString(R.string.close));
            }
            arrowView = (ImageView)view.findViewById(R.id.imageView1);
            if (AppConfig.readOnlyMode) {
                arrowView.setVisibility(View.INVISIBLE);
            }
            else {
                arrowView.setVisibility(View.VISIBLE);
            }
        }
        else  if(position == 11) { //提醒离床时间设置
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.leavebedNotificationTimeSetting));
            // Shows the leave-bed minutes followed by the minutes string, so a value of 5 reads as
            // 5 then that string.
            tv2.setText(AppConfig.leaveBedMinutes > 1 ? AppConfig.leaveBedMinutes + context.getResources().getString(R.string.minutes) : AppConfig.leaveBedMinutes + context.getResources().getString(R.string.minutes));
            arrowView = (ImageView)view.findViewById(R.id.imageView1);
            if(AppConfig.readOnlyMode) {
                arrowView.setVisibility(View.INVISIBLE);
            }
            else {
                arrowView.setVisibility(View.VISIBLE);
            }

        }
        else if(position == f1) {
            // Reached only when readOnlyMode is off, because f1 is -1 otherwise.
            view = inflater.inflate(R.layout.setting_item_title, null);
            tv = (TextView) view.findViewById(R.id.item_title_name);
            tv.setText(context.getResources().getString(R.string.mat_setting));
        }
        else if(position == f2) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.sensitivity_setting));
            // Sensitivity 0, 1 and 2 map to low, medium and high; other values leave the status
            // text from the layout.
            switch(AppConfig.sensitivity) {
                case 0:
                    tv2.setText(context.getResources().getString(R.string.low));
                    break;
                case 1:
                    tv2.setText(context.getResources().getString(R.string.medium));
                    break;
                case 2:
                    tv2.setText(context.getResources().getString(R.string.high));
                    break;
                default:
                    break;
            }
        }
        else if(position == f3) {
            // From here on each row sits at an offset from f3, so the reminder and general
            // sections move up together when the mat section is left out.
            view = inflater.inflate(R.layout.setting_item_title, null);
            tv = (TextView) view.findViewById(R.id.item_title_name);
            tv.setText(context.getResources().getString(R.string.remind_title));
        }
        else if(position == f3 + 1) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.take_medicine_remind));
            // The medicine reminder row has its status set to an empty string.
            tv2.setText("");
        }
        else if(position == f3 + 2) {
            view = inflater.inflate(R.layout.setting_item_title, null);
            tv = (TextView) view.findViewById(R.id.item_title_name);
            tv.setText(context.getResources().getString(R.string.general_setting));
        }
        else if(position == f3 + 3) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.product_self_test));
            // The self test row has no status, so its status view is hidden.
            tv2.setVisibility(View.INVISIBLE);
        }
        else if(position == f3 + 4) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.factory_data_reset));
            // While a factory reset is pending, the status becomes visible red restart text;
            // otherwise it stays hidden.
            if (AppConfig.factoryResetPending) {
                tv2.setVisibility(View.VISIBLE);
                tv2.setTextColor(Color.RED);
                tv2.setText(context.getResources().getString(R.string.restart_to_apply));
            }
            else {
                tv2.setVisibility(View.INVISIBLE);
            }
        }
        else if(position == f3 + 5) {
            view = inflater.inflate(R.layout.setting_item_general, null);
            tv = (TextView) view.findViewById(R.id.item_general_name);
            tv2 = (TextView) view.findViewById(R.id.item_general_status);
            tv.setText(context.getResources().getString(R.string.version));
            // The version row shows AppConfig.versionText and hides its arrow in every mode.
            tv2.setText(AppConfig.versionText);
            arrowView = (ImageView)view.findViewById(R.id.imageView1);
            arrowView.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
