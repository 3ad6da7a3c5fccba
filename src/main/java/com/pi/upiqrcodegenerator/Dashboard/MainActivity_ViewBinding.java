/*
 * Connects MainActivity to its layout using ButterKnife helpers. The constructor looks up each id
 * under a root view, casts it to the declared type and stores it in the matching activity field.
 * Clickable views also get a debouncing listener that forwards to one activity handler, and the
 * view is kept in a private field so its listener can be removed later. unbind() reverses this: it
 * clears the activity's view fields and the listeners, and it can run only once per binding.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.pi.upiqrcodegenerator.R;

/**
 * One instance serves one activity; the target reference is the only marker of whether bindings
 * are still active.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each ListenerView field holds the view that received a click listener, so unbind() can detach
   * the listener without looking the view up again.
   */
  private View otherAppListenerView;

  private View privacyPolicyListenerView;

  private View rateAppListenerView;

  private View shareAppListenerView;

  private View adContainerListenerView;

  private View animationViewListenerView;

  private View menuListenerView;

  private View nextListenerView;

  private View editViewListenerView;

  private View qrHistoryListenerView;

  private View qrPayHistoryListenerView;

  private View scanHistoryListenerView;

  private View createQRListenerView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root of the whole window hierarchy, so every id set by the
    // activity's layout is found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, because the view is needed both for the cast
    // and for setting its listener.
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout; both use the description string in the error, so a broken layout fails here
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'otherApp' and method 'onClickMoreApp'");
    target.otherApp = Utils.castView(view, R.id.ll_other, "field 'otherApp'", LinearLayout.class);
    otherAppListenerView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread, so a fast double tap reaches onClickMoreApp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final in this constructor so the anonymous listener can capture it; the
        // listener keeps the activity reachable until unbind() detaches it.
        target.onClickMoreApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "field 'privacyPolicy' and method 'onClickPolicyApp'");
    target.privacyPolicy = Utils.castView(view, R.id.ll_policy, "field 'privacyPolicy'", LinearLayout.class);
    privacyPolicyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPolicyApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_app, "field 'rateApp' and method 'onClickRateApp'");
    target.rateApp = Utils.castView(view, R.id.ll_rate_app, "field 'rateApp'", LinearLayout.class);
    rateAppListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "field 'shareApp' and method 'onClickShareApp'");
    target.shareApp = Utils.castView(view, R.id.ll_share_app, "field 'shareApp'", LinearLayout.class);
    shareAppListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShareApp();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call, and no ListenerView field is kept for them.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
    target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
    target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
    // AdView is the Google Mobile Ads banner type; a view of another type under this id makes the
    // cast throw.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    // Despite the field's name, the view is cast to ImageView, and its clicks go to
    // onClickBannerStaticView.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    adContainerListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBannerStaticView();
      }
    });
    target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
    target.dLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'dLayout'", DrawerLayout.class);
    // The Lottie animation is both stored and clickable, so it follows the same lookup, cast and
    // listener steps as the layouts above.
    view = Utils.findRequiredView(source, R.id.animation_view, "field 'animationView' and method 'onClickAnimationView'");
    target.animationView = Utils.castView(view, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    animationViewListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAnimationView();
      }
    });
    // The menu icon forwards to onClickDrawer, and the drawer itself is the dLayout field bound
    // just above.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'menu' and method 'onClickDrawer'");
    target.menu = Utils.castView(view, R.id.iv_menu, "field 'menu'", ImageView.class);
    menuListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDrawer();
      }
    });
    // Each remaining clickable view repeats the same pattern: fetch it, cast it, remember it for
    // unbind() and forward its clicks to one activity method.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'next' and method 'onClickNext'");
    target.next = Utils.castView(view, R.id.iv_next, "field 'next'", ImageView.class);
    nextListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_view, "field 'editView' and method 'onClickEdit'");
    target.editView = Utils.castView(view, R.id.ll_edit_view, "field 'editView'", LinearLayout.class);
    editViewListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_history, "field 'qrHistory' and method 'onClickHistoryQR'");
    target.qrHistory = Utils.castView(view, R.id.ll_qr_history, "field 'qrHistory'", LinearLayout.class);
    qrHistoryListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHistoryQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_pay_history, "field 'qrPayHistory' and method 'onClickPayQR'");
    target.qrPayHistory = Utils.castView(view, R.id.ll_qr_pay_history, "field 'qrPayHistory'", LinearLayout.class);
    qrPayHistoryListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPayQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_qr, "field 'scanHistory' and method 'onClickScanQR'");
    target.scanHistory = Utils.castView(view, R.id.ll_scan_qr, "field 'scanHistory'", LinearLayout.class);
    scanHistoryListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickScanQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_qr, "field 'createQR' and method 'onClickCreateQR'");
    target.createQR = Utils.castView(view, R.id.ll_create_qr, "field 'createQR'", LinearLayout.class);
    createQRListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCreateQR();
      }
    });
    // Input and display fields come last; they need no listeners, so a missing id among them still
    // fails the whole constructor, but they leave nothing for unbind() to detach.
    target.commentView = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'commentView'", EditText.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.edt_pay_amount, "field 'amountView'", EditText.class);
    target.upiIdView = Utils.findRequiredViewAsType(source, R.id.tv_pay_id, "field 'upiIdView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'nameView'", TextView.class);
    target.ivPayQR = Utils.findRequiredViewAsType(source, R.id.iv_pay_qr, "field 'ivPayQR'", ImageView.class);
    target.ivHistoryQR = Utils.findRequiredViewAsType(source, R.id.iv_history_qr, "field 'ivHistoryQR'", ImageView.class);
    target.ivCreateQR = Utils.findRequiredViewAsType(source, R.id.iv_create_qr, "field 'ivCreateQR'", ImageView.class);
    target.ivScanQR = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScanQR'", ImageView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.ll_BannerView, "field 'bannerLayout'", LinearLayout.class);
    target.nativeAdLoadingText = Utils.findRequiredViewAsType(source, R.id.ad_loading_text, "field 'nativeAdLoadingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind() throw at this check
    // instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field releases the views after unbind(), and the activity must not use
    // these fields afterwards.
    target.otherApp = null;
    target.privacyPolicy = null;
    target.rateApp = null;
    target.shareApp = null;
    target.parentView = null;
    target.adFullView = null;
    target.adContainerFrameLayout = null;
    target.adCloseView = null;
    target.adFullImageView = null;
    target.bannerView = null;
    target.bottomView = null;
    target.adContainer = null;
    target.version = null;
    target.dLayout = null;
    target.animationView = null;
    target.menu = null;
    target.next = null;
    target.editView = null;
    target.qrHistory = null;
    target.qrPayHistory = null;
    target.scanHistory = null;
    target.createQR = null;
    target.commentView = null;
    target.amountView = null;
    target.upiIdView = null;
    target.nameView = null;
    target.ivPayQR = null;
    target.ivHistoryQR = null;
    target.ivCreateQR = null;
    target.ivScanQR = null;
    target.bannerLayout = null;
    target.nativeAdLoadingText = null;

    // Setting each listener to null drops the anonymous listener and with it the captured activity
    // reference; the view field is then cleared so the binding holds no views either.
    otherAppListenerView.setOnClickListener(null);
    otherAppListenerView = null;
    privacyPolicyListenerView.setOnClickListener(null);
    privacyPolicyListenerView = null;
    rateAppListenerView.setOnClickListener(null);
    rateAppListenerView = null;
    shareAppListenerView.setOnClickListener(null);
    shareAppListenerView = null;
    adContainerListenerView.setOnClickListener(null);
    adContainerListenerView = null;
    animationViewListenerView.setOnClickListener(null);
    animationViewListenerView = null;
    menuListenerView.setOnClickListener(null);
    menuListenerView = null;
    nextListenerView.setOnClickListener(null);
    nextListenerView = null;
    editViewListenerView.setOnClickListener(null);
    editViewListenerView = null;
    qrHistoryListenerView.setOnClickListener(null);
    qrHistoryListenerView = null;
    qrPayHistoryListenerView.setOnClickListener(null);
    qrPayHistoryListenerView = null;
    scanHistoryListenerView.setOnClickListener(null);
    scanHistoryListenerView = null;
    createQRListenerView.setOnClickListener(null);
    createQRListenerView = null;
  }
}
