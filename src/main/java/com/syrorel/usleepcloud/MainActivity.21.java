package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;
import app.device.bridge.SleepMatController;
import app.device.bridge.connection.ConnectionListener;
import app.sleep.parser.MatCommands;
import app.res.StringDecoder;
import app.ui.listeners.AppConfig;
import app.ui.listeners.ReplyHistoryAdapter;
import app.util.LogBuilder;
import app.video.stream.FrameListener;
import com.huijia.health12.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
    public String phone, serverAddress, replyHint, quoteText;

    public int batchSize;
    public int photoCount;

    public ReplyHistoryAdapter motionController;
    public View replyHistoryView,musicTabView;
    public ListView settingListView,bluetoothListView;
    public SeekBar volumeSeekBar;
    public Boolean isCoffeeOn, isLooping;
    public ImageButton stopButton, musicStatusButton,closeButton2;

    public MediaPlayer alarmPlayer;

    /**
     * Static and volatile, so every instance reads the latest controller assigned.
     */
    public static volatile SleepMatController deviceController;

    public boolean isUserPaused;

    @SuppressLint("HandlerLeak")
    public Handler loadHandler;

    @SuppressLint("HandlerLeak")
    public Handler permissionHandler;

    public final void showReplyHistory(int length) {
        ArrayList<HashMap<String, Object>> replyHistoryList = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // A length of zero or less leaves the list empty.
        for (int i = 0; i < length; i++) {
            map.put(StringDecoder.decode(939),getString(R.string.reply_history));
            replyHistoryList.add(map);
        }

        motionController = new ReplyHistoryAdapter(this, replyHistoryList);

        //历史结果查询显示的listview
        settingListView = (ListView) replyHistoryView.findViewById(R.id.listView_SettingMain);

        settingListView.setAdapter(motionController);
        motionController.notifyDataSetChanged();
        /**
         * 为列表的每一项设置点击事件
         */
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (position== position)
                {
                    LogBuilder.createBuilderFor(3884).append(StringDecoder.decode(3885) + position).toString();
                    String hint = StringDecoder.decode(3886);
                    hint = StringDecoder.decode(3887) + AppConfig.menuItems[position][1];

                    // parseInt throws NumberFormatException if the menu value is not numeric. The
                    // parsed value becomes the message code, and it is queued on loadHandler
                    // before permissionHandler gets 0.
                    AppConfig.selectedValue=Integer.parseInt(AppConfig.menuItems[position][1]);
                    loadHandler.sendEmptyMessage(AppConfig.selectedValue);
                    permissionHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    public String formatNumber2(int v) {
        String s=StringDecoder.decode(895) + v;
        // Values under 10, including negatives, get the other prefix.
        if (v < 10) {
            s = StringDecoder.decode(896) + v;
        }
        return s;
    }

    public final void initMusicView() {

        bluetoothListView = (ListView) musicTabView.findViewById(R.id.listView_Music);
        musicStatusButton = (ImageButton) musicTabView.findViewById(R.id.imageButton_music_status);
        volumeSeekBar=  (SeekBar)musicTabView.findViewById(R.id.seekBar_music_progress);
        final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        final String list[] = folder.list();
        final ArrayList<String> names = new ArrayList<String>();
        // File.list returns null when the music folder is missing or unreadable. Both that and an
        // empty folder leave the list empty.
        if (list == null || list.length == 0) {
        } else {
            for (int i = 0; i < list.length; i++) {
                // Only file names containing the decoded text are listed. The order of names
                // matches the adapter rows, so a clicked position indexes it directly.
                if (list[i].indexOf(StringDecoder.decode(1006)) > -1) {
                    names.add(list[i]);
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, names);
        bluetoothListView.setAdapter(adapter);
        bluetoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isUserPaused = true;
                // The player must be stopped and reset back to its idle state before setDataSource
                // is allowed. Otherwise that call throws IllegalStateException.
                alarmPlayer.stop();
                alarmPlayer.reset();
                // This command goes to the mat on every track selection, before the new source is
                // loaded.
                deviceController.commandChannel.send("58" + "00" + "FF");
                try {
                    alarmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer play) {
                        }
                    });
                    final String filePathStr = folder.toString() + StringDecoder.decode(2838) + names.get(position);
                    alarmPlayer.setDataSource(filePathStr);
                    // prepareAsync returns before the player is ready, so playback cannot start
                    // from this point.
                    alarmPlayer.prepareAsync();
                    musicStatusButton.setImageResource(android.R.drawable.ic_media_pause);
                     startPolling();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, e.toString(),Toast.LENGTH_LONG).show();
                }

            }
        });

        //设置进度条事件
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                int d=alarmPlayer.getDuration();
                int per = seekBar.getMax();
                // Multiplying before dividing keeps the fraction from truncating to zero. For
                // example, a duration of 180000 ms at progress 30 of 100 gives 180000*30/100 =
                // 54000 ms, while 30/100 alone would be 0.
                per=d*progress/per;
                alarmPlayer.seekTo(per);
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            }
        });

        //启动/停止状态
        musicStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alarmPlayer != null) {
                    if (alarmPlayer.isPlaying()) {
                        isUserPaused =false;
                        alarmPlayer.pause();
                        musicStatusButton.setImageResource(android.R.drawable.ic_media_play);
                    } else {
                        alarmPlayer.start();
                        musicStatusButton.setImageResource(android.R.drawable.ic_media_pause);
                    }
                }
            }
        });

    }

}
