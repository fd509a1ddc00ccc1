/*
 * Asks the user to confirm deleting the mat at a 1-based position. On yes, matSet is emptied, that
 * slot in matStrings gets a decoded value, and every other slot is added back to the set. The
 * rebuilt set is written to shared preferences after another key is removed, and the welcome page
 * is redrawn.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.Activity_Welcome_page;

import java.util.Iterator;

import app.res.StringDecoder;

public class MatDeleteListener implements View.OnClickListener {
    private final Activity_Welcome_page welcomePage;
    /**
     * 1-based slot: positions 1 to 4 map to matStrings[0] to matStrings[3].
     */
    private final int position;

    public MatDeleteListener(Activity_Welcome_page page, int position) {
        this.welcomePage = page;
        this.position = position;
    }

    public void onClick(View view) {
        String[] items = new String[]{welcomePage.getString(R.string.yes), welcomePage.getString(R.string.no)};
        android.app.AlertDialog.Builder console = new android.app.AlertDialog.Builder(welcomePage).setTitle(welcomePage.getString(R.string.delete_mat));
        console.setPositiveButton(welcomePage.getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // Empties the set in place, so the same Set object is refilled below and then
                // stored.
                Iterator<String> iterator = welcomePage.matSet.iterator();

                while(iterator.hasNext()) {
                    String string = iterator.next();
                    iterator.remove();
                }

                int i;
                // A position outside 1..4 changes no slot, and the loop below then re-adds every
                // slot.
                switch(position) {
                    case 1:
                        welcomePage.matStrings[0] = StringDecoder.decode(3342);
                        break;
                    case 2:
                        welcomePage.matStrings[1] = StringDecoder.decode(3343);
                        break;
                    case 3:
                        welcomePage.matStrings[2] = StringDecoder.decode(3344);
                        break;
                    case 4:
                        welcomePage.matStrings[3] = StringDecoder.decode(3345);
                }

                // Skips index position - 1. For example, position 2 re-adds matStrings[0], [2] and
                // [3]. Equal strings collapse to one entry because matSet is a Set.
                for(i = 0; i < welcomePage.matStrings.length; ++i) {
                    if(i != position - 1) {
                        welcomePage.matSet.add(welcomePage.matStrings[i]);
                    }
                }

                // These are two separate commits: the first removes one key and the second stores
                // the rebuilt set under another.
                Activity_Welcome_page.prefs.edit().remove(StringDecoder.decode(3346)).commit();
                Activity_Welcome_page.prefs.edit().putStringSet(StringDecoder.decode(3347), welcomePage.matSet).commit();
                welcomePage.showWelcomePage();
            }
        });
        // No has no listener, so it only closes the dialog and leaves the mat set as it was.
        console.setNegativeButton(welcomePage.getString(R.string.no), (DialogInterface.OnClickListener)null);
        AlertDialog dialog = console.show();
    }
}
