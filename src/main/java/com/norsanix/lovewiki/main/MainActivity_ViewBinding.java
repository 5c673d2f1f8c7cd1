/*
 * Binds MainActivity's views and tab click handlers to its annotated members, and later releases
 * them. The two-argument constructor looks up each id under a source view, fails if a required
 * view is missing or has the wrong type, and stores it in the activity's public fields. It also
 * gives each of the four tab layouts a click listener that calls the matching select method. The
 * click views are kept in fields so unbind can remove those listeners. Binding can be cleared only
 * once.
 */
package com.norsanix.lovewiki.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsanix.lovewiki.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeClickView;
  private View teachingClickView;
  private View moreClickView;
  private View mineClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    // Searches the window's decor view, so every id in the activity's layout is reachable. The
    // content view must already be set, or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.imageHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imageHome'", ImageView.class);
    target.imageTeaching = Utils.findRequiredViewAsType(source, R.id.img_teaching, "field 'imageTeaching'", ImageView.class);
    target.imageMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imageMore'", ImageView.class);
    target.imageMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imageMine'", ImageView.class);
    // One lookup serves both the field and the click method, so the description names both and any
    // error message points to each.
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'selectHome'");
    target.layoutHome = Utils.castView(view, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    homeClickView = view;
    // Butter Knife's debouncing listener ignores a quick repeat tap, so a double tap runs
    // selectHome only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_teaching, "field 'layoutTeaching' and method 'selectTeaching'");
    target.layoutTeaching = Utils.castView(view, R.id.layout_teaching, "field 'layoutTeaching'", RelativeLayout.class);
    teachingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTeaching();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'selectMore'");
    target.layoutMore = Utils.castView(view, R.id.layout_more, "field 'layoutMore'", RelativeLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine, "field 'layoutMine' and method 'selectMine'");
    target.layoutMine = Utils.castView(view, R.id.layout_mine, "field 'layoutMine'", RelativeLayout.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectMine();
      }
    });
    target.tvUnreadmsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadmsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind reaches the null check and throws
    // instead of touching views again.
    MainActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHome = null;
    target.imageTeaching = null;
    target.imageMore = null;
    target.imageMine = null;
    target.layoutHome = null;
    target.layoutTeaching = null;
    target.layoutMore = null;
    target.layoutMine = null;
    target.tvUnreadmsg = null;

    // Removing the listeners stops the views from holding inner classes that still reference the
    // activity.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    teachingClickView.setOnClickListener(null);
    teachingClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
  }
}
