package com.pi.upiqrcodegenerator.Dashboard;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.pi.upiqrcodegenerator.Utils.StringUtils;

/**
 * Base of every screen: the drawer's actions (rate, share, more apps, privacy policy) and the reset
 * of the actions that wait for an ad to close.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity+++";

    public void rateAnApp() {
        openUrl(StringUtils.APP_URL);
    }

    public void shareAnApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT);
        startActivity(Intent.createChooser(shareIntent, "Share link!"));
    }

    public void moreAnApp() {
        openUrl(StringUtils.MORE_APPS_URL);
    }

    public void openPolicyActivity() {
        openUrl(StringUtils.PRIVACY_POLICY);
    }

    /**
     * Clears the rate, share and more actions, so no ad's close runs one of them.
     */
    public void inValidateSelection() {
        StringUtils.isRate = false;
        StringUtils.isShare = false;
        StringUtils.isMore = false;
    }

    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e(TAG, "openUrl Error--:" + e.getMessage());
        }
    }
}
