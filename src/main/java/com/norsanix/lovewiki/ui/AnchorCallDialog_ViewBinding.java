/*
 * Binds AnchorCallDialog's layout field and its hang-up and connect images, sends taps on the
 * images to hangUp and connect, and undoes all of this in unbind.
 */
package com.norsanix.lovewiki.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;

public class AnchorCallDialog_ViewBinding implements Unbinder {
  private AnchorCallDialog target;

  private View imgHangUp;

  private View imgConnect;

  @UiThread
  public AnchorCallDialog_ViewBinding(AnchorCallDialog target) {
    // Searches the dialog window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorCallDialog_ViewBinding(final AnchorCallDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view is not a ConstraintLayout.
    target.layoutMoreCall = Utils.findRequiredViewAsType(source, R.id.layout_more_call, "field 'layoutMoreCall'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_hang_up, "method 'hangUp'");
    imgHangUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_connect, "method 'connect'");
    imgConnect = view;
    // Debounced like hang-up: after one tap, further taps are ignored until the posted re-enable
    // runs, which stops a fast double tap from stacking two VIP dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be set to null before cleanup, so any later unbind throws at
    // the check.
    AnchorCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMoreCall = null;

    imgHangUp.setOnClickListener(null);
    imgHangUp = null;
    imgConnect.setOnClickListener(null);
    imgConnect = null;
  }
}
