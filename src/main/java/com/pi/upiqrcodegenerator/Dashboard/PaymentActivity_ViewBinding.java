/*
 * Wires PaymentActivity's view fields and tap handlers from a root view, and undoes the wiring in
 * unbind. The constructor looks up each id under source, checks its type and stores it in the
 * target's field. Each clickable view gets a DebouncingOnClickListener that forwards to the
 * matching @OnClick method, and that view is also kept here. unbind clears target first, then
 * nulls every field and removes every listener.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pi.upiqrcodegenerator.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private PaymentActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View backButtonView;

  private View coins1ButtonView;

  private View coins2ButtonView;

  private View coins3ButtonView;

  private View adContainerButtonView;

  private View newPayButtonView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The decor view is used as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'onClickBack'");
    // castView checks that the found view really is an ImageView before it is assigned.
    target.backView = Utils.castView(view, R.id.iv_back, "field 'backView'", ImageView.class);
    backButtonView = view;
    // This debouncing listener sits in front of the activity's own checkValidation window, so a
    // tap must pass both before onClickBack acts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.historyView = Utils.findRequiredViewAsType(source, R.id.ll_history_view, "field 'historyView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'emptyView'", LinearLayout.class);
    target.rvPayHistory = Utils.findRequiredViewAsType(source, R.id.rv_pay_history, "field 'rvPayHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_coins1, "field 'coins1' and method 'onClickCoins1'");
    target.coins1 = Utils.castView(view, R.id.iv_coins1, "field 'coins1'", ImageView.class);
    coins1ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCoins1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coins2, "field 'coins2' and method 'onClickCoins2'");
    target.coins2 = Utils.castView(view, R.id.iv_coins2, "field 'coins2'", ImageView.class);
    coins2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCoins2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coins3, "field 'coins3' and method 'onClickCoins3'");
    target.coins3 = Utils.castView(view, R.id.iv_coins3, "field 'coins3'", ImageView.class);
    coins3ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCoins3();
      }
    });
    target.coinsView = Utils.findRequiredViewAsType(source, R.id.ll_conis_View, "field 'coinsView'", LinearLayout.class);
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    // Fills bannerView from the layout. loadBottomAds later points the field at a banner built in
    // code.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    adContainerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBannerStaticView();
      }
    });
    target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
    target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
    target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.iv_newpay, "field 'newPayView' and method 'onClickNewPay'");
    target.newPayView = Utils.castView(view, R.id.iv_newpay, "field 'newPayView'", ImageView.class);
    newPayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNewPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call to unbind fails at this point instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the object counts as unbound even if a later
    // step throws.
    this.target = null;

    target.backView = null;
    target.historyView = null;
    target.emptyView = null;
    target.rvPayHistory = null;
    target.coins1 = null;
    target.coins2 = null;
    target.coins3 = null;
    target.coinsView = null;
    target.adContainerFrameLayout = null;
    target.bannerView = null;
    target.bottomView = null;
    target.adContainer = null;
    target.adCloseView = null;
    target.adFullImageView = null;
    target.parentView = null;
    target.adFullView = null;
    target.searchView = null;
    target.newPayView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, and the stored
    // views are then released.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    coins1ButtonView.setOnClickListener(null);
    coins1ButtonView = null;
    coins2ButtonView.setOnClickListener(null);
    coins2ButtonView = null;
    coins3ButtonView.setOnClickListener(null);
    coins3ButtonView = null;
    adContainerButtonView.setOnClickListener(null);
    adContainerButtonView = null;
    newPayButtonView.setOnClickListener(null);
    newPayButtonView = null;
  }
}
