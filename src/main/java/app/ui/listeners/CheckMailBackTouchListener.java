/*
 * Gives the welcome page's registerBackButton press feedback by changing its image alpha while it
 * is touched.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.Activity_Welcome_page;

/**
 * 按下返回按钮时降低透明度，抬起时恢复
 */
public class CheckMailBackTouchListener implements View.OnTouchListener {
    public final Activity_Welcome_page welcomePage;

    public CheckMailBackTouchListener(Activity_Welcome_page welcomePage) {
        this.welcomePage = welcomePage;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			welcomePage.registerBackButton.setImageAlpha(126);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Handling ACTION_CANCEL as well restores full alpha when the gesture is taken away,
			// so the button is not left dimmed.
			welcomePage.registerBackButton.setImageAlpha(255);
		}
		return false;
	}
}
