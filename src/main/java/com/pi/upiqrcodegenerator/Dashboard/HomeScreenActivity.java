package com.pi.upiqrcodegenerator.Dashboard;

import android.content.Intent;
import android.os.Bundle;

import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

/**
 * Has no screen of its own: sends a first launch to the intro (NameActivity), any other to
 * MainActivity, and finishes.
 */
public class HomeScreenActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new PrefManager(this).isFirstTimeLaunch()) {
            StringUtils.isFromIntro = true;
            startActivity(new Intent(this, NameActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
