/*
 * Connects SearchActivity's annotated fields and click handlers to views found under a root view,
 * and later undoes the connection. The one-argument constructor uses the window's decor view as
 * that root. Each required view is looked up by id and type. The three clickable views are kept in
 * fields so unbind can detach their listeners.
 */
package com.norsanix.lovewiki.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the image_back view so unbind can remove its click listener; the next two fields do the
   * same for tv_search and img_remove_all.
   */
  private View view2131165381;

  private View view2131165651;

  private View view2131165399;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup fail here, and the description
    // string names the field.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot_search, "field 'layoutHot'", LinearLayout.class);
    target.searchHotView = Utils.findRequiredViewAsType(source, R.id.search_hot_list, "field 'searchHotView'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'back'");
    view2131165381 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so back, search and clear each run once per quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchResult'");
    view2131165651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_remove_all, "method 'removeSearchWord'");
    view2131165399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeSearchWord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and click listeners removes every link from these views and listeners
    // back to the activity.
    target.editSearch = null;
    target.layoutHot = null;
    target.searchHotView = null;
    target.rvSearchResult = null;
    target.layoutSearchResult = null;

    view2131165381.setOnClickListener(null);
    view2131165381 = null;
    view2131165651.setOnClickListener(null);
    view2131165651 = null;
    view2131165399.setOnClickListener(null);
    view2131165399 = null;
  }
}
