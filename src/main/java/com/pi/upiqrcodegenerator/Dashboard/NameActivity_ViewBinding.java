/*
 * Connects NameActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view by id, checks its type and assigns it to the activity's
 * public field. For six clickable views it also sets a debouncing click listener that calls the
 * matching handler. Those six views are kept so that unbind() can detach their listeners, null
 * every bound field and drop the target, and a second unbind() throws.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pi.upiqrcodegenerator.R;

public class NameActivity_ViewBinding implements Unbinder {
  private NameActivity target;

  /**
   * Held only so that unbind() can remove the click listeners set in the constructor.
   */
  private View closeViewListenerView;
  private View nextViewListenerView;
  private View adContainerListenerView;
  private View coins1ListenerView;
  private View coins2ListenerView;
  private View coins3ListenerView;

  @UiThread
  public NameActivity_ViewBinding(NameActivity target) {
    // Uses the window's decor view as the source, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameActivity_ViewBinding(final NameActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the id is missing from the source, then casts the view
    // to ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeView' and method 'onClickClose'");
    target.closeView = Utils.castView(view, R.id.iv_close, "field 'closeView'", ImageView.class);
    closeViewListenerView = view;
    // Ignores repeat clicks until the main thread's next pass. This runs before, and apart from,
    // NameActivity's own timed checkValidation() lock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'nextView' and method 'onClickNext'");
    target.nextView = Utils.castView(view, R.id.iv_next, "field 'nextView'", ImageView.class);
    nextViewListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNext();
      }
    });
    // Views without click handlers are found and type-checked in one step.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameView'", EditText.class);
    // This bound AdView is later replaced by the one loadBottomAds creates.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    adContainerListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBannerStaticView();
      }
    });
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_coins1, "field 'coins1' and method 'onClickCoins1'");
    target.coins1 = Utils.castView(view, R.id.iv_coins1, "field 'coins1'", ImageView.class);
    coins1ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCoins1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coins2, "field 'coins2' and method 'onClickCoins2'");
    target.coins2 = Utils.castView(view, R.id.iv_coins2, "field 'coins2'", ImageView.class);
    coins2ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCoins2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coins3, "field 'coins3' and method 'onClickCoins3'");
    target.coins3 = Utils.castView(view, R.id.iv_coins3, "field 'coins3'", ImageView.class);
    coins3ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCoins3();
      }
    });
    target.coinsView = Utils.findRequiredViewAsType(source, R.id.ll_conis_View, "field 'coinsView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameActivity target = this.target;
    // A second call fails here because the target is cleared at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
    target.nextView = null;
    target.nameView = null;
    target.bannerView = null;
    target.bottomView = null;
    target.adContainer = null;
    target.adContainerFrameLayout = null;
    target.coins1 = null;
    target.coins2 = null;
    target.coins3 = null;
    target.coinsView = null;

    // Detaching each listener stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    closeViewListenerView.setOnClickListener(null);
    closeViewListenerView = null;
    nextViewListenerView.setOnClickListener(null);
    nextViewListenerView = null;
    adContainerListenerView.setOnClickListener(null);
    adContainerListenerView = null;
    coins1ListenerView.setOnClickListener(null);
    coins1ListenerView = null;
    coins2ListenerView.setOnClickListener(null);
    coins2ListenerView = null;
    coins3ListenerView.setOnClickListener(null);
    coins3ListenerView = null;
  }
}
