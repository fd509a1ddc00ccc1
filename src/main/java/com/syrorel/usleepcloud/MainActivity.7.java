package com.syrorel.usleepcloud;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import app.util.LogBuilder;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;
import app.res.StringDecoder;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener
{
    //services
    public static Context appContext;

    //ui elements
    public EditText inputText;
    public int currentIndex;
    public ListView apneaListView;
    public CalendarView calendarView;
    public Button actionButton11;
    public String imagePath;
    public DisplayMetrics displayMetrics;
    public boolean initCloseTriggered;
    public String lastModeKey;

    /**
     * Handles a picked or captured image (request codes 66 and 99): decodes it, works out its
     * rotation and shows it scaled to the screen; request code 0 fills in the input text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent contentUri2)
    {
        if ((requestCode == 66 || requestCode == 99) && contentUri2 != null) {

                Uri selectedImage = contentUri2.getData();
                Bundle extras = contentUri2.getExtras();
                ContentResolver contentResolver = getContentResolver();
                try{
                        int rotation = 0;
                        Bitmap bitmap;
                        // With no data URI, the bitmap is taken from the result extras rather than
                        // decoded from a stream.
                        if(selectedImage == null){
                            bitmap = (Bitmap) extras.get(StringDecoder.decode(2184));
                        }else{
                            BitmapFactory.Options options =  new BitmapFactory.Options();
                            // Halves each dimension while decoding, e.g. a 4000x3000 image becomes
                            // 2000x1500, a quarter of the pixels in memory.
                            options.inSampleSize = 2;
                            bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(selectedImage), null, options);

                            if(requestCode == 66){
                                //look up the file path to read its exif orientation
                                String[] filePathColumn = {StringDecoder.decode(2179)};
                                Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                cursor.moveToFirst();
                                String filePath = cursor.getString(columnIndex);
                                cursor.close();
                                try {
                                    int orientation = new ExifInterface(filePath).getAttributeInt(StringDecoder.decode(2209), 1);
                                    // Maps the EXIF orientation to clockwise degrees: 6 gives 90,
                                    // 3 gives 180 and 8 gives 270. Any other value, including the
                                    // default 1 for a missing tag, leaves rotation at 0.
                                    switch(orientation) {
                                    case 8:
                                        rotation = 270;
                                        break;
                                    case 6:
                                        rotation = 90;
                                        break;
                                    case 3:
                                        rotation = 180;
                                        break;
                                    }
                                }catch (IOException e) {
                                        e.printStackTrace();
                                }
                                //log message is built but not emitted
                                StringDecoder.decode(2180);
                                new StringBuilder().append(StringDecoder.decode(2181)).append(rotation).toString();
                            }else{
                                try {
                                    // Other image request codes resolve the file path through
                                    // getPathFromUri and read rotation with readImageRotation.
                                    rotation = readImageRotation(getPathFromUri(appContext, selectedImage));
                                }catch (IOException e) {
                                        e.printStackTrace();
                                }
                                //log message is built but not emitted
                                StringDecoder.decode(2182);
                                new StringBuilder().append(StringDecoder.decode(2183)).append(rotation).toString();
                            }
                        }

                        // A landscape bitmap (wider than tall) gets the screen height as its size
                        // bound, and any other gets the screen width, so the longer side is
                        // measured against the screen's matching side once rotated.
                        showScaledBitmap(bitmap, bitmap.getWidth() > bitmap.getHeight() ? displayMetrics.heightPixels : displayMetrics.widthPixels, rotation);
                } catch(FileNotFoundException e){
                    LogBuilder.create(2185).append(StringDecoder.decode(2186)).append(e).toString();
                }
        }
        // Called for every request code, after any image handling.
        super.onActivityResult(requestCode, resultCode, contentUri2);

        // -1 is Activity.RESULT_OK, so the text is filled in only when request 0 succeeded.
        if(requestCode == 0 && resultCode == -1) {
                String value=contentUri2.getStringExtra(StringDecoder.decode(2187));
                inputText.setText(value);
        }
    }

}
