/*
 * Binds SearchTagActivity's title bar, result list and stateful layout by id and type under a root
 * view, which defaults to the window's decor view, and clears them again on unbind. No click
 * handlers are attached.
 */
package com.norsanix.lovewiki.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class SearchTagActivity_ViewBinding implements Unbinder {
  private SearchTagActivity target;

  @UiThread
  public SearchTagActivity_ViewBinding(SearchTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTagActivity_ViewBinding(SearchTagActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.search_tag_title_bar, "field 'titleBar'", UITitleBar.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutResult'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTagActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvSearchResult = null;
    target.layoutResult = null;
  }
}
