/*
 * ButterKnife binding that assigns rvTeaching from the fragment's inflated view and clears it
 * again on unbind.
 */
package com.norsanix.lovewiki.teaching;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;

public class TeachingFragment_ViewBinding implements Unbinder {
  private TeachingFragment target;

  @UiThread
  public TeachingFragment_ViewBinding(TeachingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_teaching is missing or is not a RecyclerView, so a
    // layout mismatch fails at bind time.
    target.rvTeaching = Utils.findRequiredViewAsType(source, R.id.rv_teaching, "field 'rvTeaching'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeaching = null;
  }
}
