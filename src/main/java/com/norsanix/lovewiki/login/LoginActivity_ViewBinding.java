/*
 * Connects LoginActivity's annotated fields and click methods to views found under a root view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup is required, so a layout missing one of the ids fails at construction. The two
 * buttons get debouncing listeners that call getVerCode and login.
 */
package com.norsanix.lovewiki.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.xuexiang.xui.widget.button.ButtonView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Both button views are kept so unbind can remove their click listeners.
   */
  private View btnCountDownView;
  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.layout_login_bar, "field 'titleBar'", UITitleBar.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editCode'", EditText.class);
    // The count-down button is looked up once and serves both as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'getVerCode'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", ButtonView.class);
    btnCountDownView = view;
    // The debouncing listener ignores repeat clicks until it resets, so a quick double tap calls
    // getVerCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnCountDown = null;

    // Removing the listeners stops the views from referring to the activity after unbinding.
    btnCountDownView.setOnClickListener(null);
    btnCountDownView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
