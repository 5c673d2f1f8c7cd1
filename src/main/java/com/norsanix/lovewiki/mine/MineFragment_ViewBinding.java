/*
 * Connects MineFragment to its layout. The constructor looks up each view by id in the source
 * view, fills the annotated fields, and attaches debouncing click listeners that call the
 * fragment's handler methods. Every view that gets a listener is also kept in a field, so unbind
 * can detach the listener and then drop both those references and the fragment's view fields.
 * unbind may run only once per binding; a second call throws IllegalStateException.
 */
package com.norsanix.lovewiki.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each view2131165… field holds one view that received a click listener, kept only so unbind can
   * remove that listener; all of them are null after unbind.
   */
  private View view2131165280;

  private View view2131165270;

  private View view2131165277;

  private View view2131165435;

  private View view2131165440;

  private View view2131165441;

  private View view2131165447;

  private View view2131165424;

  private View view2131165425;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first cast into the fragment field when it has
    // one, then saved to its own field and given its listener.
    View view;
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUser'", RadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'renewVip'");
    target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", RoundButton.class);
    view2131165280 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an earlier one, so rapid
    // repeated taps do not each run the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.renewVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_vip, "field 'btnBuy' and method 'buyVip'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy_vip, "field 'btnBuy'", RoundButton.class);
    view2131165270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buyVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", RoundButton.class);
    view2131165277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
    // Display-only views get no listener, so they need no extra field for unbind.
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after_login, "field 'tvAfter'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvNickName'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout' and method 'logoutPrompt'");
    target.layoutLogout = Utils.castView(view, R.id.layout_logout, "field 'layoutLogout'", LinearLayout.class);
    view2131165435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logoutPrompt();
      }
    });
    // Row layouts that only have a handler get no fragment field; the view is stored just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'gotoMyOrder'");
    view2131165440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoMyOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy, "method 'gotoPrivacy'");
    view2131165441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_subscribe, "method 'gotoSubcribe'");
    view2131165447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoSubcribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_explain, "method 'gotoExplain'");
    view2131165424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoExplain();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'gotoFeedBack'");
    view2131165425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoFeedBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from keeping the old view hierarchy
    // reachable after unbinding.
    target.imgUser = null;
    target.btnRenew = null;
    target.btnBuy = null;
    target.btnLogin = null;
    target.tvAfter = null;
    target.tvNickName = null;
    target.tvEndTime = null;
    target.layoutLogout = null;

    // Each listener captures the fragment as target, so it is detached from its view before the
    // stored reference is dropped.
    view2131165280.setOnClickListener(null);
    view2131165280 = null;
    view2131165270.setOnClickListener(null);
    view2131165270 = null;
    view2131165277.setOnClickListener(null);
    view2131165277 = null;
    view2131165435.setOnClickListener(null);
    view2131165435 = null;
    view2131165440.setOnClickListener(null);
    view2131165440 = null;
    view2131165441.setOnClickListener(null);
    view2131165441 = null;
    view2131165447.setOnClickListener(null);
    view2131165447 = null;
    view2131165424.setOnClickListener(null);
    view2131165424 = null;
    view2131165425.setOnClickListener(null);
    view2131165425 = null;
  }
}
