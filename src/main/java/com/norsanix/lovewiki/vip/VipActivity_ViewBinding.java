/*
 * Binds VipActivity's price views, title bar and click handlers from a view tree, and releases
 * them in unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Each clickable view is kept in a field so that unbind can remove its listener. unbind
 * also clears the activity's view fields and may run only once.
 */
package com.norsanix.lovewiki.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.norsanix.lovewiki.ui.VipPriceView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View view2131165681;

  private View view2131165682;

  private View view2131165683;

  private View view2131165268;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout without
    // view_price_1 makes binding fail here.
    view = Utils.findRequiredView(source, R.id.view_price_1, "field 'priceView1' and method 'price35Click'");
    target.priceView1 = Utils.castView(view, R.id.view_price_1, "field 'priceView1'", VipPriceView.class);
    view2131165681 = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being handled, so a rapid double tap reaches price35Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.price35Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_price_2, "field 'priceView2' and method 'price70lick'");
    target.priceView2 = Utils.castView(view, R.id.view_price_2, "field 'priceView2'", VipPriceView.class);
    view2131165682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.price70lick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_price_3, "field 'priceView3' and method 'price199Click'");
    target.priceView3 = Utils.castView(view, R.id.view_price_3, "field 'priceView3'", VipPriceView.class);
    view2131165683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.price199Click();
      }
    });
    // The title bar gets no click handler, so it is found and cast in one step and is not kept in
    // a view field.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_vip_title, "field 'layoutTitle'", UITitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'buyVip'");
    view2131165268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyVip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceView1 = null;
    target.priceView2 = null;
    target.priceView3 = null;
    target.layoutTitle = null;

    // The listeners are removed so that the views no longer hold references to the activity.
    view2131165681.setOnClickListener(null);
    view2131165681 = null;
    view2131165682.setOnClickListener(null);
    view2131165682 = null;
    view2131165683.setOnClickListener(null);
    view2131165683 = null;
    view2131165268.setOnClickListener(null);
    view2131165268 = null;
  }
}
