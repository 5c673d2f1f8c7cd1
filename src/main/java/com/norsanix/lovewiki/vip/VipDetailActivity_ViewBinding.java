/*
 * Binds VipDetailActivity's title bar from the window's decor view, or from a given view, and
 * clears it again in unbind.
 */
package com.norsanix.lovewiki.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;

public class VipDetailActivity_ViewBinding implements Unbinder {
  private VipDetailActivity target;

  @UiThread
  public VipDetailActivity_ViewBinding(VipDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDetailActivity_ViewBinding(VipDetailActivity target, View source) {
    this.target = target;

    // Binding throws, with this description in the message, if the id is missing or the view is
    // not a UITitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.detail_title_bar, "field 'titleBar'", UITitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDetailActivity target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
