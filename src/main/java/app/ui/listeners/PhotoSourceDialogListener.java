/*
 * Resets photoIndex to 0 and shows a dialog that offers two photo sources. The camera button
 * inserts a new row with one decoded key-value pair into external image storage. It then starts an
 * activity for a decoded intent action, passing the new row's path as an extra, and uses request
 * code 66. The album button calls the activity's pickFromAlbum.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import static app.res.StringDecoder.decode;

public class PhotoSourceDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public PhotoSourceDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Slot 0 is set before the dialog opens, so both buttons work with it.
        activity.photoIndex = 0;
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.choose_photo_source))
                .setPositiveButton(activity.getString(R.string.take_photo),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ContentValues values = new ContentValues();
                                values.put(decode(2773), decode(2774));
                                Uri imageUri = activity.getContentResolver().insert(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                Intent intent = new Intent(decode(2775));
                                intent.putExtra(decode(2776), imageUri.getPath());
                                // Request code 66 is returned with the result, which is how this
                                // camera launch is told apart from other launches for result.
                                activity.startActivityForResult(intent, 66);
                            }
                        })
                .setNeutralButton(activity.getString(R.string.choose_from_albums),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // photoIndex was set to the avatar's slot 0 on the click above.
                                activity.pickFromAlbum();
                            }
                        })
                .show();
    }
}
