/*
 * Finds the two buttons of AnchorBusyDialog by id, sends their clicks to cancel and connectAagin,
 * and keeps the views so unbind can remove the listeners.
 */
package com.norsanix.lovewiki.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;

public class AnchorBusyDialog_ViewBinding implements Unbinder {
  private AnchorBusyDialog target;

  private View btnCancel;

  private View btnConnectAgain;

  @UiThread
  public AnchorBusyDialog_ViewBinding(AnchorBusyDialog target) {
    // Searches the dialog window's decor view, so the content view must be set first, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorBusyDialog_ViewBinding(final AnchorBusyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancel = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a runnable it
    // posts after the first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_again, "method 'connectAagin'");
    btnConnectAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectAagin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here; removing the listeners stops the buttons from holding a
    // reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConnectAgain.setOnClickListener(null);
    btnConnectAgain = null;
  }
}
