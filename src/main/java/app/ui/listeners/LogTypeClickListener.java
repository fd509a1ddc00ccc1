/*
 * Toggles the sleep record tab between the chart page and the list page, tracked by dataViewShown,
 * which flips on each click.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class LogTypeClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public LogTypeClickListener(MainActivity context) {
            this.activity = context;
        }

        @Override
        public void onClick(View v) {
            if(activity.dataViewShown){
                // 正在显示数据内容视图，点击切换后，显示日期内容视图
                if(activity.dayMode){
                    // In day mode with refreshByHandler set, the list is refreshed through handler
                    // rather than here. Week and month always set their adapter directly.
                    if(AppConfig.refreshByHandler){
                        activity.handler.sendEmptyMessage(0);
                    }else{
                        // The adapter is attached before notifyDataSetChanged is called on it.
                        // With no mode set, the list keeps its previous adapter.
                        activity.recordListView.setAdapter(activity.dayAdapter);
                        activity.dayAdapter.notifyDataSetChanged();
                    }
                }else if(activity.weekMode){
                    activity.recordListView.setAdapter(activity.weekAdapter);
                    activity.weekAdapter.notifyDataSetChanged();
                }else if(activity.monthMode){
                    activity.recordListView.setAdapter(activity.monthAdapter);
                    activity.monthAdapter.notifyDataSetChanged();
                }
                activity.contentLayout.removeAllViews();
                activity.contentLayout.addView(activity.sleepListView);
                activity.dataViewShown=false;
            }else{
                // 正在显示日期内容视图，点击切换后，显示数据内容视图
                activity.refreshCalendarList();
                activity.contentLayout.removeAllViews();
                activity.contentLayout.addView(activity.newSleepChartTabView);
                activity.dataViewShown=true;
            }
        }
    }
