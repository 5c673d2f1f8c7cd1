/*
 * Binds MoreFragment's titleBar and rvAnchor from a root view and later clears them. unbind nulls
 * both fields and its own target, so calling it a second time throws IllegalStateException.
 */
package com.norsanix.lovewiki.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.more_title_bar, "field 'titleBar'", UITitleBar.class);
    target.rvAnchor = Utils.findRequiredViewAsType(source, R.id.rv_anchor, "field 'rvAnchor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvAnchor = null;
  }
}
