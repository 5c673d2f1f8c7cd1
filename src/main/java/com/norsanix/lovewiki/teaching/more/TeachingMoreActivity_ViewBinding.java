/*
 * Links the activity's list and title bar fields to their views by id, and sets them back to null
 * on unbind.
 */
package com.norsanix.lovewiki.teaching.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;

public class TeachingMoreActivity_ViewBinding implements Unbinder {
  private TeachingMoreActivity target;

  @UiThread
  public TeachingMoreActivity_ViewBinding(TeachingMoreActivity target) {
    // Given only the activity, it searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingMoreActivity_ViewBinding(TeachingMoreActivity target, View source) {
    this.target = target;

    // Throws, naming the field in its message, if the id is missing or the view has another type.
    target.rvTeachingMore = Utils.findRequiredViewAsType(source, R.id.rv_teaching_more, "field 'rvTeachingMore'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.teaching_more_title_bar, "field 'titleBar'", UITitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingMoreActivity target = this.target;
    // target is set to null just after this check, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeachingMore = null;
    target.titleBar = null;
  }
}
