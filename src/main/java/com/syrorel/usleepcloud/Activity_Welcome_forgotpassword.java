/*
 * Shows the forgot-password layout; the on-screen back button and the system back key both end in
 * onBackPressed, which starts Activity_Welcome_page and then finishes this activity.
 */
package com.syrorel.usleepcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 忘记密码页：登录页的忘记密码按钮打开本页并关闭自己，所以返回时重新打开登录页。
 */
public class Activity_Welcome_forgotpassword extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.huijia.health12.R.layout.welcome_forgotpassword);
        findViewById(com.huijia.health12.R.id.forgotpassword_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through onBackPressed keeps the button and the system back key on one
                // path.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Activity_Welcome_page.class));
        // finish removes this page, so it does not stay in the back stack under the reopened page.
        finish();
    }
}
