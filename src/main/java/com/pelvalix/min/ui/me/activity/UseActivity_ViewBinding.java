/*
 * Binds UseActivity to its layout. It fills mTopBar and makes the member and centre-member rows
 * call the activity's onClick. The lookups throw if the layout lacks an id, so binding must follow
 * setContentView. unbind reverses the binding and throws if it is called a second time.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class UseActivity_ViewBinding implements Unbinder {
  private UseActivity target;

  private View rlMemberView;

  /**
   * Both row views are held only so unbind can clear their click listeners.
   */
  private View rlCenterMemberView;

  public UseActivity_ViewBinding(UseActivity target) {
    // The decor view is the search root, which covers the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public UseActivity_ViewBinding(UseActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlMember, "method 'onClick'");
    rlMemberView = view;
    // The debouncing listener ignores a click that follows immediately after a handled one, so one
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCenterMember, "method 'onClick'");
    rlCenterMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UseActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    // Clearing the listeners drops the path from these views back to the activity.
    rlMemberView.setOnClickListener(null);
    rlMemberView = null;
    rlCenterMemberView.setOnClickListener(null);
    rlCenterMemberView = null;
  }
}
