/*
 * Stores sleep-monitoring records in a local SQLite database of four tables and answers the app's
 * queries on them. The helper creates the tables on first open. Every method opens the writable
 * database, runs its query, insert or update, and closes its cursor before returning. New rows in
 * sleeplog and status_simplify take the current row count plus one as id, and each status insert
 * is followed by a tally of all statuses. Lookups by id or time prefix read the first matching row
 * and throw when none matches, while the range counters sum prefix matches day by day.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SleepDbHelper extends SQLiteOpenHelper {
    /**
     * Gives eight digits in year, month, day order. countSleepBetween and countStatusBetween pass
     * this to MainActivity.formatDateKey before matching.
     */
    public SimpleDateFormat dayformat = new SimpleDateFormat("yyyyMMdd");

    //資料庫名稱、版本
    public SleepDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // SQLiteOpenHelper calls onCreate only when the database file does not exist yet, and
        // onUpgrade when version rises. onUpgrade does nothing here, so a higher version leaves
        // the existing tables as they are and onCreate does not run again.
        super(context, name, factory, version);
    }

    //建資料庫的方法
    @Override
    public void onCreate(SQLiteDatabase db) {
        //sleep log
        String sleeplog="CREATE TABLE IF NOT EXISTS sleeplog(id INTEGER PRIMARY KEY,sleeplog_startime TEXT NOT NULL,sleeplog_endtime TEXT NOT NULL,sleeplog_status TEXT NOT NULL,sleeplog_upload TEXT NOT NULL)";

        //id primary key auto increment
        String sleeplogstatus = "CREATE TABLE IF NOT EXISTS status_simplify(id INTEGER PRIMARY KEY,simplify_time TEXT NOT NULL,simplify_status TEXT NOT NULL,simplify_upload TEXT NOT NULL)";

        //每次呼吸數岀的紀錄:一天紀錄一筆
        String breathRecord = "CREATE TABLE IF NOT EXISTS breath_record(id INTEGER PRIMARY KEY,breath_date TEXT NOT NULL,nos_0 INTEGER NOT NULL,nos_1 INTEGER NOT NULL,nos_2 INTEGER NOT NULL,nos_3 INTEGER NOT NULL,nos_4 INTEGER NOT NULL,nos_5 INTEGER NOT NULL,nos_6 INTEGER NOT NULL,nos_7 INTEGER NOT NULL,nos_8 INTEGER NOT NULL,nos_9 INTEGER NOT NULL,nos_10 INTEGER NOT NULL,nos_11 INTEGER NOT NULL,nos_12 INTEGER NOT NULL,nos_13 INTEGER NOT NULL,nos_14 INTEGER NOT NULL,nos_15 INTEGER NOT NULL,nos_16 INTEGER NOT NULL,nos_17 INTEGER NOT NULL,nos_18 INTEGER NOT NULL,nos_19 INTEGER NOT NULL,nos_20 INTEGER NOT NULL,nos_21 INTEGER NOT NULL,nos_22 INTEGER NOT NULL,nos_23 INTEGER NOT NULL,breath_upload TEXT NOT NULL)";

        //網路異常的紀錄
        String error = "CREATE TABLE IF NOT EXISTS networkErrorNotification(id INTEGER PRIMARY KEY,event TEXT NOT NULL,apneaHappenTime TEXT NOT NULL)";

        //執行建表SQL指令
        db.execSQL(sleeplog);
        // IF NOT EXISTS in each statement makes a repeated run skip tables that already exist
        // instead of failing.
        db.execSQL(sleeplogstatus);
        // Columns nos_0 to nos_23 are indexed by hour of day and written by saveBreathRecord.
        db.execSQL(breathRecord);
        db.execSQL(error);
    }

    //更新資料庫版本時所呼叫的方法
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //新增資料
    public void insertStatus(String simplify_time, String simplify_status, String simplify_upload) {
        //取得授權給Android手機中的該程式獨享的SQLite資料庫讀寫權限
        SQLiteDatabase db = getWritableDatabase();
        // 搜尋資料表的所有資料
        Cursor cursor = db.query("status_simplify", null, null,
                null, null, null, "id desc");
        // 取得資料筆數
        int num = cursor.getCount() + 1;
        cursor.close();
        //組出新增資料的字串內容
        ContentValues newData = new ContentValues();
        // The id is the row count plus one, so with 5 rows the new id is 6. With gaps such as ids
        // 1, 2 and 4, the count 3 gives id 4, which already exists, and db.insert then returns -1
        // without adding a row.
        newData.put("id", num);
        newData.put("simplify_time", simplify_time);
        newData.put("simplify_status", simplify_status);
        newData.put("simplify_upload", simplify_upload);
        //執行新增資料
        db.insert("status_simplify", null, newData);
        // The full tally runs after every insert, so each insert also reads the whole table.
        summarizeStatus();
    }

    //取得單筆資料的方法
    public String getStatusById(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // 依id搜尋status_simplify資料表
        Cursor cursor = db.rawQuery("select * from status_simplify where id =?", new String[]{id});
        // Column 2 is simplify_status in the order id, simplify_time, simplify_status,
        // simplify_upload. With no row for that id, moveToFirst returns false and getString
        // throws.
        cursor.moveToFirst();
        String data = cursor.getString(2);
        cursor.close();
        return data;
    }

    public void summarizeStatus() {
        SQLiteDatabase db = getWritableDatabase();
        // LIKE '%' matches any non-null text and simplify_time is NOT NULL, so this reads every
        // row.
        Cursor cursor = db.rawQuery("select * from status_simplify where simplify_time like ?", new String[]{"%"});
        // 取得資料筆數
        int amount = cursor.getCount();
        cursor.moveToFirst();
        int appearance_apnea=0,appearance_absence=0,appearance_moving=0;
        for (int i = 0; i < amount; i++) {
            String data = cursor.getString(0) + "       " + cursor.getString(1) + "       " + cursor.getString(2);

            // Any status other than these three is read but not counted.
            if (cursor.getString(2).equals("apnea")) {
                appearance_apnea++;
            } else if (cursor.getString(2).equals("absence")) {
                appearance_absence++;
            }else if (cursor.getString(2).equals("moving")) {
                appearance_moving++;
            }
            cursor.moveToNext();
        }
        // With 2 absence, 0 moving and 1 apnea rows this gives "absence:2 moving:0 apnea:1".
        String summary="absence:"+appearance_absence+" moving:"+appearance_moving+" apnea:"+appearance_apnea;
        cursor.close();
    }

    //新增睡眠紀錄
    public void addRecord(String startime,String endtime,String status,String upload) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat(
                "yyyy-MM-dd");

        String date = dateformat1.format(new Date());
        SQLiteDatabase db = getWritableDatabase();
        // 搜尋sleeplog資料表的所有資料
        Cursor cursor = db.query("sleeplog", null, null,
                null, null, null, "id desc");
        // 取得資料筆數
        int num = cursor.getCount() + 1;
        //組出新增資料的字串內容
        ContentValues newData = new ContentValues();
        // Same count-plus-one id as insertStatus, with the same outcome when ids have gaps. The
        // counting cursor stays open until after the insert.
        newData.put("id", num);
        newData.put("sleeplog_startime", startime);
        newData.put("sleeplog_endtime", endtime);
        newData.put("sleeplog_status", status);
        newData.put("sleeplog_upload", upload);
        //執行新增資料
        db.insert("sleeplog", null, newData);

        cursor.close();
        // Reads every sleeplog row again; the columns are id, start time, end time, status,
        // upload.
        cursor = getWritableDatabase().rawQuery("select * from sleeplog where sleeplog_startime like ?", new String[]{"%"});
        // 取得資料筆數
        int amount = cursor.getCount();
        cursor.moveToFirst();
        for (int i = 0; i < amount; i++) {
            String data = cursor.getString(4) + "       " + cursor.getString(1) + "       " + cursor.getString(2) + "         " + cursor.getString(0) + "    " + cursor.getString(3);
            cursor.moveToNext();
        }
        cursor.close();
    }

    //透過起始時間找id
    public int findSleepIdByTime(String starttime) {
        SQLiteDatabase db = getWritableDatabase();
        // 搜尋sleeplog資料表的所有資料
        Cursor cursor = db.rawQuery("select * from sleeplog where sleeplog_startime like ?", new String[]{HexUtil.concat(starttime, "%")});
        cursor.moveToFirst();
        // Column 0 is the id; an empty result makes getString throw before parsing.
        int id = Integer.valueOf(cursor.getString(0));
        cursor.close();
        return id;
    }
    //透過起始時間找id
    public int findStatusIdByTime(String starttime) {
        SQLiteDatabase db = getWritableDatabase();
        // 搜尋status_simplify資料表的所有資料
        Cursor cursor = db.rawQuery("select * from status_simplify where simplify_time like ?", new String[]{HexUtil.concat(starttime, "%")});
        cursor.moveToFirst();
        int id = Integer.valueOf(cursor.getString(0));
        cursor.close();
        return id;
    }

    //取得單筆資料的方法
    public String getSleepStartTime(String sn) {
        SQLiteDatabase db = getWritableDatabase();
        // 搜尋sleeplog資料表的所有資料
        Cursor cursor = db.rawQuery("select * from sleeplog where id =?", new String[]{sn});
        cursor.moveToFirst();
        // Takes characters 11 to 18 of the start time, so text shaped yyyy-MM-dd HH:mm:ss yields
        // HH:mm:ss. Shorter text throws StringIndexOutOfBoundsException, and a missing id makes
        // getString throw.
        String data = cursor.getString(1).substring(11,19);
        cursor.close();
        return data;
    }

    //取得單筆資料的方法
    public String getSleepEndTime(String sn) {
        SQLiteDatabase db = getWritableDatabase();
        // 搜尋sleeplog資料表的所有資料
        Cursor cursor = db.rawQuery("select * from sleeplog where id =?", new String[]{sn});
        cursor.moveToFirst();
        // Same slice, taken from the end time column.
        String data = cursor.getString(2).substring(11,19);
        cursor.close();
        return data;
    }

    //取得單筆資料的方法
    public String getSleepStatus(String sn) {
        SQLiteDatabase db = getWritableDatabase();
        // 搜尋sleeplog資料表的所有資料
        Cursor cursor = db.rawQuery("select * from sleeplog where id =?", new String[]{sn});
        cursor.moveToFirst();
        // Column 3 is sleeplog_status.
        String data = cursor.getString(3);
        cursor.close();
        return data;
    }

    /**
     * Equal arguments count rows whose start time begins with firstday. Otherwise both are
     * yyyyMMdd days and the loop counts the days from firstday through secondday.
     */
    public int countSleepBetween(String firstday,String secondday){
        int counter=0;
        SQLiteDatabase db = getWritableDatabase();
        if(firstday.equals(secondday)){
            // 搜尋sleeplog資料表的所有資料
            Cursor cursor = db.rawQuery("select * from sleeplog where sleeplog_startime like ?", new String[]{HexUtil.concat(firstday, "%")});
            // Here firstday is matched as given, without passing through formatDateKey as the
            // per-day loop does.
            counter=cursor.getCount();
            cursor.close();
        }else{
            // The day gap between the two dates, also across a month end: 0131 to 0201 is 1.
            Calendar calendar = Calendar.getInstance();
            // parse returns null for text that is not yyyyMMdd, and the null then throws here or
            // on the next line, outside the loop's catch.
            calendar.setTime(dayformat.parse(firstday, new ParsePosition(0)));
            // Math.round absorbs days of 23 or 25 hours at daylight-saving changes: 23 hours is
            // about 0.958 days, which rounds to 1.
            int betweendays=Math.round((dayformat.parse(secondday, new ParsePosition(0)).getTime()-calendar.getTimeInMillis())/86400000f);
            Date date=calendar.getTime();

            // The first pass uses firstday. Each later pass steps the calendar on one day. A
            // secondday before firstday runs no pass, so the result is 0. An exception skips only
            // that day.
            for(int i=betweendays;i>=0;i--)try{
                //第一天不+1
                if(i!=betweendays){
                    calendar.add(Calendar.DAY_OF_MONTH, 1);//回復天數
                    date = calendar.getTime();
                }
                Cursor cursor = db.rawQuery("select * from sleeplog where sleeplog_startime like ?", new String[]{MainActivity.formatDateKey(dayformat.format(date)) + "%"});
                counter+=cursor.getCount();
                cursor.close();
            }catch (Exception e){

            }
        }
        return counter;
    }

    /**
     * Counts status_simplify rows the same way countSleepBetween counts sleeplog rows. Equal days
     * match firstday as given; otherwise each day from firstday through secondday is matched
     * through formatDateKey, and a reversed range gives 0.
     */
    public int countStatusBetween(String firstday,String secondday){
        int counter=0;
        SQLiteDatabase db = getWritableDatabase();
        if(firstday.equals(secondday)){
            // 搜尋status_simplify資料表的所有資料
            Cursor cursor = db.rawQuery("select * from status_simplify where simplify_time like ?", new String[]{HexUtil.concat(firstday, "%")});
            counter=cursor.getCount();
            cursor.close();
        }else{
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dayformat.parse(firstday, new ParsePosition(0)));
            int betweendays=Math.round((dayformat.parse(secondday, new ParsePosition(0)).getTime()-calendar.getTimeInMillis())/86400000f);
            Date date=calendar.getTime();

            for(int i=betweendays;i>=0;i--)try{
                //第一天不+1
                if(i!=betweendays){
                    calendar.add(Calendar.DAY_OF_MONTH, 1);//回復天數
                    date = calendar.getTime();
                }
                Cursor cursor = db.rawQuery("select * from status_simplify where simplify_time like ?", new String[]{MainActivity.formatDateKey(dayformat.format(date)) + "%"});
                counter+=cursor.getCount();
                cursor.close();
            }catch (Exception e){

            }
        }
        return counter;
    }

    //新增資料
    public void saveBreathRecord(String day,int hour,int value){
        //取得授權給Android手機中的該程式獨享的SQLite資料庫讀寫權限
        SQLiteDatabase db = getWritableDatabase();
        //組出新增資料的字串內容
        ContentValues newData = new ContentValues();

        //檢查表是否為空
        Cursor cursor = db.rawQuery("select * from breath_record where breath_date like ?", new String[]{HexUtil.concat(day, "%")});
        // Prefix match on breath_date; when several rows match, only the first one returned is
        // updated.
        int doexist = cursor.getCount();
        cursor.moveToFirst();

        if (doexist > 0) {//存在的話更新資料
            // Only the one hourly column changes: hour 7 sets nos_7 and leaves the other 23 counts
            // as they were. An hour outside 0 to 23 names a column the table lacks, and update
            // throws SQLiteException.
            newData.put(HexUtil.concatInt("nos_",hour), value);
            db.update("breath_record", newData, "id=" + cursor.getString(0), null);
            cursor.close();
        }else{
            cursor.close();
            //先增加日期
            newData.put("breath_date", day);
            // A new day row starts every hour at 0 except the given one, so hour 3 with value 12
            // stores 12 in nos_3. An hour outside 0 to 23 matches no pass, and all 24 counts stay
            // 0.
            for(int i=0;i<24;i++){
                if(i==hour){
                    newData.put("nos_"+hour, value);
                }else{
                    newData.put("nos_"+i, 0);
                }
            }
            newData.put("breath_upload", "Y");
            //執行新增資料
            db.insert("breath_record", null, newData);
        }
    }
}
