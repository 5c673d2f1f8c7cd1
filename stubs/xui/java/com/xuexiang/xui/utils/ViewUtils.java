// Stand-in for the XUI library class ViewUtils: widens a view's touch area with a TouchDelegate on its parent.
package com.xuexiang.xui.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void expendTouchArea(final View view, final int size) {
        // Posted so that it runs once the view is attached and laid out.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (!(view.getParent() instanceof View)) {
                    return;
                }
                View parent = (View) view.getParent();
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= size;
                bounds.top -= size;
                bounds.right += size;
                bounds.bottom += size;
                // A parent holds one TouchDelegate, so several widened children share a group.
                TouchDelegate current = parent.getTouchDelegate();
                DelegateGroup group;
                if (current instanceof DelegateGroup) {
                    group = (DelegateGroup) current;
                } else {
                    group = new DelegateGroup(view);
                    if (current != null) {
                        group.delegates.add(current);
                    }
                    parent.setTouchDelegate(group);
                }
                group.delegates.add(new TouchDelegate(bounds, view));
            }
        });
    }

    private static class DelegateGroup extends TouchDelegate {

        final List<TouchDelegate> delegates = new ArrayList<>();

        DelegateGroup(View view) {
            super(new Rect(), view);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            for (TouchDelegate delegate : delegates) {
                if (delegate.onTouchEvent(event)) {
                    return true;
                }
            }
            return false;
        }
    }
}
