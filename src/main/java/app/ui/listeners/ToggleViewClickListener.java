package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * Toggles viewContainer between the date view and the data view. dataViewShown must always match
 * the view currently attached.
 */
public class ToggleViewClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public ToggleViewClickListener(MainActivity context) {
            this.activity = context;
        }

        @Override
        public void onClick(View v) {
            if(activity.dataViewShown){
                // 正在显示数据内容视图，点击切换后，显示日期内容视图
                if(activity.normalMode){
                    // In normal mode, with refreshByHandler set, the list refresh is left to
                    // handler message 0 instead of being done here.
                    if(AppConfig.refreshByHandler){
                        activity.handler.sendEmptyMessage(0);
                    }else{
                        activity.listView.setAdapter(activity.normalAdapter);
                        activity.normalAdapter.notifyDataSetChanged();
                    }
                }else if(activity.asthmaMode){
                    activity.listView.setAdapter(activity.asthmaAdapter);
                    activity.asthmaAdapter.notifyDataSetChanged();
                }else if(activity.blanketMode){
                    activity.listView.setAdapter(activity.blanketAdapter);
                    activity.blanketAdapter.notifyDataSetChanged();
                }
                // The container is cleared first so it holds only one view. addView throws if the
                // view still has a parent.
                activity.viewContainer.removeAllViews();
                activity.viewContainer.addView(activity.dateView);
                activity.dataViewShown=false;
            }else{
                // 正在显示日期内容视图，点击切换后，显示数据内容视图
                activity.prepareDataView();
                // prepareDataView runs before the data view is attached.
                activity.viewContainer.removeAllViews();
                activity.viewContainer.addView(activity.dataView);
                activity.dataViewShown=true;
            }
        }
    }
