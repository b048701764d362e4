/*
 * Connects a MeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and routes clicks on five rows to the fragment's single
 * onClick method. The five row views are kept here so that unbind can detach their listeners
 * before clearing every fragment field. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.pelvalix.min.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View rlBasicSettingView;
  private View rlRescueView;
  private View rlUseView;
  private View qrlPayView;
  private View qmRoleView;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is missing from source or a view
   * has a different type. The layout must therefore contain all twelve ids with matching view
   * classes.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tvBasic, "field 'tvBasic'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tvMode, "field 'tvMode'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBasicSetting, "method 'onClick'");
    rlBasicSettingView = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables them on
    // its next post. A quick double tap therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every row hands the clicked view to the same onClick, which tells the rows apart by view
        // id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRescue, "method 'onClick'");
    rlRescueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUse, "method 'onClick'");
    rlUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrlPay, "method 'onClick'");
    qrlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmRole, "method 'onClick'");
    qmRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvBasic = null;
    target.tvMode = null;
    target.tvProject = null;
    target.tvRole = null;

    // Removing the listeners drops the anonymous instances that capture the fragment, so the row
    // views no longer reach it.
    rlBasicSettingView.setOnClickListener(null);
    rlBasicSettingView = null;
    rlRescueView.setOnClickListener(null);
    rlRescueView = null;
    rlUseView.setOnClickListener(null);
    rlUseView = null;
    qrlPayView.setOnClickListener(null);
    qrlPayView = null;
    qmRoleView.setOnClickListener(null);
    qmRoleView = null;
  }
}
