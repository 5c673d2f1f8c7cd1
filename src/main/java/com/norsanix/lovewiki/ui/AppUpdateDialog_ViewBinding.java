/*
 * Wires AppUpdateDialog's annotated fields and click methods to views found in a source view, and
 * clears them again on unbind. The constructor looks up each required view, casts it to the
 * field's type and sets debounced click listeners that call update and exitApp. unbind nulls those
 * fields and listeners, and it can run only once.
 */
package com.norsanix.lovewiki.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  private View viewClose;

  private View viewUpdate;

  @UiThread
  public AppUpdateDialog_ViewBinding(AppUpdateDialog target) {
    // Without an explicit source the dialog's window decor view is searched, so this must run
    // after the dialog's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'update'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", RoundButton.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    target.processUpdate = Utils.findRequiredViewAsType(source, R.id.process_update, "field 'processUpdate'", HorizontalProgressView.class);
    target.tvUpdateDetail = Utils.findRequiredViewAsType(source, R.id.tv_update_detail, "field 'tvUpdateDetail'", TextView.class);
    // The close button has no field, only a click method, so its view is kept solely in viewClose
    // so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_close_dialog, "method 'exitApp'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpdateDialog target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so a repeat call throws
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUpdate = null;
    target.processUpdate = null;
    target.tvUpdateDetail = null;

    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
