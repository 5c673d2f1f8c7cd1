/*
 * Connects FeedbackActivity's annotated fields to views found under a root view and routes
 * commit-button clicks to commitFeedback; unbind reverses both. The one-argument constructor
 * searches the window's decor view, so it only works once the activity's content view is set. A
 * lookup throws if the id is absent or the view has the wrong type.
 */
package com.norsanix.lovewiki.mine.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.xuexiang.xui.widget.button.ButtonView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131165273;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.feedback_title, "field 'titleBar'", UITitleBar.class);
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'commitFeedback'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ButtonView.class);
    // Kept in view2131165273 so unbind can remove the click listener later.
    view2131165273 = view;
    // The debouncing listener collapses rapid repeat taps, so one burst triggers one
    // commitFeedback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editFeedback = null;
    target.tvWordCount = null;
    target.btnCommit = null;

    view2131165273.setOnClickListener(null);
    view2131165273 = null;
  }
}
