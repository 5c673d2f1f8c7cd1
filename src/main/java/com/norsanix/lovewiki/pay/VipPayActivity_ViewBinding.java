/*
 * Finds this screen's views in the activity's window, assigns them to its @BindView fields and
 * wires clicks to its @OnClick methods; unbind reverses all of it. Each view that gets a listener
 * is also kept in a field, so unbind can remove that listener. DebouncingOnClickListener drops
 * repeat clicks that come in quick succession.
 */
package com.norsanix.lovewiki.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;

public class VipPayActivity_ViewBinding implements Unbinder {
  private VipPayActivity target;

  private View view2131165397;

  private View view2131165396;

  private View view2131165279;

  /**
   * Binds against the decor view, so the activity's layout must already be set.
   */
  @UiThread
  public VipPayActivity_ViewBinding(VipPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the string names the
    // field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.pay_vip_title, "field 'titleBar'", UITitleBar.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    // The view is found and cast in two steps because it also gets a listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_pay_by_wechat, "field 'imgPayByWechat' and method 'selectWxForPay'");
    target.imgPayByWechat = Utils.castView(view, R.id.img_pay_by_wechat, "field 'imgPayByWechat'", ImageView.class);
    view2131165397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectWxForPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pay_by_ali, "field 'imgPayByAli' and method 'selectAliForPay'");
    target.imgPayByAli = Utils.castView(view, R.id.img_pay_by_ali, "field 'imgPayByAli'", ImageView.class);
    view2131165396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectAliForPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'payForVip'");
    view2131165279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.payForVip();
      }
    });
  }

  /**
   * A second unbind throws because target is cleared on the first. Nulling the fields and
   * listeners stops the views from still reaching the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPayTitle = null;
    target.tvFee = null;
    target.imgPayByWechat = null;
    target.imgPayByAli = null;

    view2131165397.setOnClickListener(null);
    view2131165397 = null;
    view2131165396.setOnClickListener(null);
    view2131165396 = null;
    view2131165279.setOnClickListener(null);
    view2131165279 = null;
  }
}
