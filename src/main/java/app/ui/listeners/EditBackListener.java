/*
 * Click handler that calls showWelcomePage on the Activity_Welcome_page it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.Activity_Welcome_page;

public class EditBackListener implements View.OnClickListener {
    private final Activity_Welcome_page welcomePage;

    public EditBackListener(Activity_Welcome_page page) {
        this.welcomePage = page;
    }

    public void onClick(View view) {
        welcomePage.showWelcomePage();
    }
}
