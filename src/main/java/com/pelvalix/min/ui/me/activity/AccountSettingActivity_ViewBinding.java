/*
 * Connects AccountSettingActivity to its layout. It looks up the top bar and version text by id
 * and stores them in the activity's fields. It then gives four row views a click listener that
 * passes every click on to the activity's onClick. It keeps references to those four views so that
 * unbind can remove their listeners; unbind may be called only once.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View qrlPolicyView;

  private View rlPrivacySettingView;

  private View rlLogoffView;

  private View btnLogOutView;

  /**
   * Uses the activity window's decor view as the root for every lookup, so the content view must
   * already be set.
   */
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrlPolicy, "method 'onClick'");
    qrlPolicyView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // released. A quick double tap therefore opens only one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacySetting, "method 'onClick'");
    rlPrivacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogoff, "method 'onClick'");
    rlLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogOut, "method 'onClick'");
    btnLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling the field makes any second call hit the exception.
    AccountSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvVersion = null;

    // Each listener holds the activity through its captured target. Clearing the listeners stops
    // the views from keeping the activity reachable.
    qrlPolicyView.setOnClickListener(null);
    qrlPolicyView = null;
    rlPrivacySettingView.setOnClickListener(null);
    rlPrivacySettingView = null;
    rlLogoffView.setOnClickListener(null);
    rlLogoffView = null;
    btnLogOutView.setOnClickListener(null);
    btnLogOutView = null;
  }
}
