/*
 * Connects PrivacySettingActivity to its inflated layout. It stores the top bar in mTopBar and
 * routes taps on the policy and permission rows to the activity's onClick. The constructor has to
 * run after the content view is set, because the findRequired calls throw when an id cannot be
 * found. unbind undoes each step and may run only once.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  /**
   * The row views are kept so that unbind can detach their listeners later.
   */
  private View rlPolicyView;

  private View rlPermissionView;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // Without an explicit root, the activity's decor view is searched, so every view in the window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlPolicy, "method 'onClick'");
    rlPolicyView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a quick
    // double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPermission, "method 'onClick'");
    rlPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    // The listeners are removed so the row views no longer hold a reference to the activity
    // through the click handlers.
    rlPolicyView.setOnClickListener(null);
    rlPolicyView = null;
    rlPermissionView.setOnClickListener(null);
    rlPermissionView = null;
  }
}
