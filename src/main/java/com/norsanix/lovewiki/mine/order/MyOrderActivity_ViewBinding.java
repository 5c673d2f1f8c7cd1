/*
 * Finds the recycler list, stateful layout and title bar under a root view and stores them in
 * MyOrderActivity's fields; unbind nulls them again. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. A missing or wrongly typed view
 * makes the lookup throw.
 */
package com.norsanix.lovewiki.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", StatefulLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.order_title_bar, "field 'titleBar'", UITitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Clearing target marks the binding as used up, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyOrder = null;
    target.layoutOrder = null;
    target.titleBar = null;
  }
}
