/*
 * Shows a full-screen house ad chosen at random from the list in Temp over a layout, loading its
 * banner with Glide. Each load call picks an entry, swaps which of the content view and the
 * overlay is visible, and sets click listeners. The cancel listener calls load again with false,
 * which picks a new entry and hides the overlay. The banner listener opens the chosen entry's
 * store link. The second overload runs share, rate and more-apps actions on cancel.
 */
package com.pi.upiqrcodegenerator.AD;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Model.FullScreenStaticAd;
import com.pi.upiqrcodegenerator.R;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import java.util.ArrayList;

public class StaticInterstitialHelper {
    private String TAG = "StaticInterstitialHelper";
    public ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public int randomFullscreenInt;
    /**
     * Created lazily by getInstance with the no-argument constructor, so its context field stays
     * null.
     */
    private static StaticInterstitialHelper instance;
    public Context context;


    public StaticInterstitialHelper() {
    }

    public StaticInterstitialHelper(Context context) {
        this.context = context;
    }

    @SuppressLint("LongLogTag")
    public static StaticInterstitialHelper getInstance() {
        try {
            if (null == instance) {
                synchronized (StaticInterstitialHelper.class) {
                    if (null == instance)
                        instance = new StaticInterstitialHelper();
                }
            }
        } catch (Exception ex) {
            Log.i("StaticInterstitialHelper", "Exception++:" + ex.getMessage());
        }
        return instance;
    }

    @SuppressLint("LongLogTag")
    public void load(Context mContext, LinearLayout dataView, RelativeLayout adFullView, ImageView addFullImage, ImageView cancelImageViewFullScreen, DrawerLayout dLayout, boolean activeFullScreenAd) {
        try {
            // Assignment shares Temp's list object rather than copying it, so later changes to
            // Temp's list are seen here.
            fullScreenStaticAd = Temp.fullScreenStaticAd;
            if (fullScreenStaticAd.size() > 0) {
                // Math.random() lies in [0, 1), so the cast truncates to a valid index; with 3
                // ads, 0.7 times 3 is 2.1, which gives index 2. With an empty list nothing loads
                // and the previous index is kept.
                randomFullscreenInt = (int) (fullScreenStaticAd.size() * Math.random());
                Glide.with(mContext).load(fullScreenStaticAd.get(randomFullscreenInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(addFullImage);
            }
        } catch (Exception e) {
            Log.i("MAIN_ACTIVITY++", "static Ads exception" + e.getMessage());
        }
        // Runs even if the image load above threw, since that exception is caught and only logged.
        if (activeFullScreenAd) {
            dataView.setVisibility(View.GONE);
            adFullView.setVisibility(View.VISIBLE);
            dLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            dataView.setVisibility(View.VISIBLE);
            adFullView.setVisibility(View.GONE);
            dLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        cancelImageViewFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds with false, so the overlay hides and a fresh random ad is loaded for the
                // next time it shows.
                load(mContext, dataView, adFullView, addFullImage, cancelImageViewFullScreen, dLayout, false);
            }
        });
        addFullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the fields at click time, so it opens the ad most recently picked by
                    // load.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullScreenStaticAd.get(randomFullscreenInt).getAppStoreURL().toString()));
                    mContext.startActivity(intent);
                } catch (Exception ex) {
                    Log.i("MainActivity+++", "onClickStaticAds Error--:" + ex.getMessage());
                }
            }
        });

    }

    @SuppressLint("LongLogTag")
    public void load(Context mContext, LinearLayout dataView, RelativeLayout adFullView, ImageView addFullImage, ImageView cancelImageViewFullScreen, boolean activeFullScreenAd) {
        try {
            fullScreenStaticAd = Temp.fullScreenStaticAd;
            if (fullScreenStaticAd.size() > 0) {
                randomFullscreenInt = (int) (fullScreenStaticAd.size() * Math.random());
                Glide.with(mContext).load(fullScreenStaticAd.get(randomFullscreenInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(addFullImage);
            }
        } catch (Exception e) {
            Log.i("MAIN_ACTIVITY++", "static Ads exception" + e.getMessage());
        }
        if (activeFullScreenAd) {
            dataView.setVisibility(View.GONE);
            adFullView.setVisibility(View.VISIBLE);
        } else {
            dataView.setVisibility(View.VISIBLE);
            adFullView.setVisibility(View.GONE);
        }
        cancelImageViewFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three flags are checked independently and in order, so more than one action
                // can start from a single tap before the overlay is hidden.
                if (StringUtils.isShare) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Add data to the intent, the receiving app will decide
                    // what to do with it.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT);
                    mContext.startActivity(Intent.createChooser(shareIntent, "Share link!"));
                }
                if (StringUtils.isRate) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.APP_URL));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (StringUtils.isMore) {

                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.MORE_APPS_URL)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after any flagged action, hiding the overlay and choosing a new ad.
                load(mContext, dataView, adFullView, addFullImage, cancelImageViewFullScreen, false);
            }
        });
        addFullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullScreenStaticAd.get(randomFullscreenInt).getAppStoreURL().toString()));
                    mContext.startActivity(intent);
                } catch (Exception ex) {
                    Log.i("MainActivity+++", "onClickStaticAds Error--:" + ex.getMessage());
                }
            }
        });

    }


}
