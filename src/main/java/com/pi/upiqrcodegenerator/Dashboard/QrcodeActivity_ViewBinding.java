/*
 * Binds the views of a QrcodeActivity's layout into that activity's fields and connects four of
 * them to its click handlers. The constructor looks up each id under a root view, casts the view
 * to the field's widget type and stores it on the target. For each clickable view it also keeps
 * the view here, so that unbind can later detach the listener. unbind undoes all of this and may
 * run only once per binding, after construction.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pi.upiqrcodegenerator.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private QrcodeActivity target;

  /**
   * Kept only so unbind can clear the click listener set on the ad container; the three view
   * fields below serve the same purpose for their buttons.
   */
  private View adContainerView;

  private View backButtonView;

  private View shareButtonView;

  private View downloadButtonView;

  @UiThread
  public QrcodeActivity_ViewBinding(QrcodeActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist in
    // the activity's content once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or the view has another type, the lookup fails with an exception whose
    // text names this field, so the layout and the field types must stay in step.
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    // This view is both a field and a click source, so it is found once, then cast, stored on the
    // target, kept for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    adContainerView = view;
    // The debouncing listener filters repeated taps and forwards one click to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBannerStaticView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'onClickBack'");
    target.backView = Utils.castView(view, R.id.iv_back, "field 'backView'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.qrView = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'qrView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_share, "field 'shareView' and method 'onClickShare'");
    target.shareView = Utils.castView(view, R.id.ib_share, "field 'shareView'", ImageButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_download, "field 'downloadView' and method 'onClickDownload'");
    target.downloadView = Utils.castView(view, R.id.ib_download, "field 'downloadView'", ImageButton.class);
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDownload();
      }
    });
    target.payeeAmount = Utils.findRequiredViewAsType(source, R.id.tv_payee_amount, "field 'payeeAmount'", TextView.class);
    target.payeeID = Utils.findRequiredViewAsType(source, R.id.tv_payee_id, "field 'payeeID'", TextView.class);
    target.payeeName = Utils.findRequiredViewAsType(source, R.id.tv_payeeName, "field 'payeeName'", TextView.class);
    target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
    target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
    target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.nativeAdLoadingText = Utils.findRequiredViewAsType(source, R.id.ad_loading_text, "field 'nativeAdLoadingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears it before doing anything else; a second call then finds null and
    // throws, so each binding must be paired with exactly one unbind.
    QrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds references to its views after
    // unbinding.
    target.adContainerFrameLayout = null;
    target.bannerView = null;
    target.bottomView = null;
    target.adContainer = null;
    target.backView = null;
    target.qrView = null;
    target.shareView = null;
    target.downloadView = null;
    target.payeeAmount = null;
    target.payeeID = null;
    target.payeeName = null;
    target.adCloseView = null;
    target.adFullImageView = null;
    target.parentView = null;
    target.adFullView = null;
    target.titleView = null;
    target.nativeAdLoadingText = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity, from
    // the views that outlive the binding.
    adContainerView.setOnClickListener(null);
    adContainerView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
  }
}
