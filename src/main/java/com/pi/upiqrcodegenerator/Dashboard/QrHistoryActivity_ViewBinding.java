/*
 * Binds QrHistoryActivity's fields to the views in its layout and routes two clicks to its
 * handlers. The constructor looks up each required view by id, failing with the given description
 * when a view is missing or has the wrong type. It also attaches debouncing listeners to the back
 * button and to the static banner image. unbind clears every field and both listeners, and it can
 * run only once.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pi.upiqrcodegenerator.R;

public class QrHistoryActivity_ViewBinding implements Unbinder {
    private QrHistoryActivity target;

    /**
     * Kept so unbind can remove the listener set on it.
     */
    private View backClickView;

    private View adContainerClickView;

    @UiThread
    public QrHistoryActivity_ViewBinding(QrHistoryActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrHistoryActivity_ViewBinding(final QrHistoryActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view
        // reports both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'onClickBack'");
        target.backView = Utils.castView(view, R.id.iv_back, "field 'backView'", ImageView.class);
        backClickView = view;
        // The debouncing listener drops a click that follows another too quickly, and the
        // activity's checkValidation adds its own time window on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack();
            }
        });
        target.historyView = Utils.findRequiredViewAsType(source, R.id.ll_history_view, "field 'historyView'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'emptyView'", LinearLayout.class);
        target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'historyRecyclerView'", RecyclerView.class);
        target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
        // Bound from the layout, but loadBottomAds later replaces the field with a newly created
        // AdView.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
        target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
        adContainerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBannerStaticView();
            }
        });
        target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
        target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
        target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws IllegalStateException because the first call sets target to null.
        QrHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backView = null;
        target.historyView = null;
        target.emptyView = null;
        target.historyRecyclerView = null;
        target.adContainerFrameLayout = null;
        target.bannerView = null;
        target.bottomView = null;
        target.adContainer = null;
        target.adCloseView = null;
        target.adFullImageView = null;
        target.parentView = null;
        target.adFullView = null;

        // Removing the listeners stops the views from holding references to this binding and its
        // activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        adContainerClickView.setOnClickListener(null);
        adContainerClickView = null;
    }
}
