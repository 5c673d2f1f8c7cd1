/*
 * Connects HomeFragment's annotated fields and click handler to views in the inflated layout, and
 * undoes that on unbind. The constructor looks up banner_home, rv_skill and layout_search, failing
 * if any is missing or of the wrong type. It routes layout_search clicks through a debouncing
 * listener to gotoSearch. unbind may run once; a second call throws.
 */
package com.norsanix.lovewiki.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can detach the click listener from the search layout.
   */
  private View view2131165442;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'imageBanner'", SimpleImageBanner.class);
    target.rvSkill = Utils.findRequiredViewAsType(source, R.id.rv_skill, "field 'rvSkill'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'gotoSearch'");
    view2131165442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBanner = null;
    target.rvSkill = null;

    view2131165442.setOnClickListener(null);
    view2131165442 = null;
  }
}
