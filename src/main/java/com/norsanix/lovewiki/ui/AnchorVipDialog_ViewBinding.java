/*
 * Links AnchorVipDialog's cancel and open-VIP buttons to its cancel and openVip methods, and keeps
 * the button views so unbind can remove their listeners.
 */
package com.norsanix.lovewiki.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;

public class AnchorVipDialog_ViewBinding implements Unbinder {
  private AnchorVipDialog target;

  private View btnCancel;

  private View btnOpenVip;

  @UiThread
  public AnchorVipDialog_ViewBinding(AnchorVipDialog target) {
    // Searches the ids under the dialog window's decor view, which exists once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorVipDialog_ViewBinding(final AnchorVipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "method 'openVip'");
    btnOpenVip = view;
    // After a click, DebouncingOnClickListener ignores more clicks until a runnable it posts has
    // run, so a burst of taps usually calls openVip only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; after the first call, neither button refers to the dialog any
    // longer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnOpenVip.setOnClickListener(null);
    btnOpenVip = null;
  }
}
