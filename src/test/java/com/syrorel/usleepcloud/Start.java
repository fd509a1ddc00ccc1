/*
 * Builds the welcome-page activity and runs its full setup. It then walks the view tree of its
 * window, and of the latest dialog if that is showing, printing the text of each visible,
 * non-empty TextView. print recurses depth first and returns at any view that is not VISIBLE, so
 * the children of hidden or gone groups are never printed.
 */
package com.syrorel.usleepcloud;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: launches the launcher activity as Android does and prints what the screen
 * shows, or the exception that stopped it and where (frames in project code). Never fails for that.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        ActivityController<Activity_Welcome_page> controller = Robolectric.buildActivity(Activity_Welcome_page.class);
        try {
            // The activity object exists from buildActivity on, so after a caught Throwable
            // controller.get() still gives it in whatever state setup reached, and its screen is
            // still printed.
            controller.setup();
            System.out.println("Started: " + controller.get().getClass().getSimpleName());
        } catch (Throwable e) {
            System.out.println("Start stopped by " + e);
            for (StackTraceElement f : e.getStackTrace()) {
                if ((f.getClassName().startsWith("com.syrorel") || f.getClassName().startsWith("app."))
                        && !f.getClassName().equals(Start.class.getName())) {
                    System.out.println("    at " + f);
                }
            }
        }
        if (controller.get().getWindow() != null) {
            print(controller.get().getWindow().getDecorView(), "Screen");
        }
        // Gives the last dialog created during this test, or null if there is none; isShowing then
        // skips one that was already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView(), "Dialog");
        }
    }

    private static void print(View view, String where) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(where + ": " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), where);
            }
        }
    }
}
