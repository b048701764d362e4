/*
 * Connects RescueReportDetailActivity's view fields to views in its layout and releases them
 * again. Construction looks up each id under the source view and assigns the view to the matching
 * field. unbind nulls the same fields and may run only once per binding.
 */
package com.pelvalix.min.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class RescueReportDetailActivity_ViewBinding implements Unbinder {
  private RescueReportDetailActivity target;

  public RescueReportDetailActivity_ViewBinding(RescueReportDetailActivity target) {
    // Without an explicit source view, the search starts at the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RescueReportDetailActivity_ViewBinding(RescueReportDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws when the id is missing or the view
    // is not of the given class, and the quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvDeiceCode = Utils.findRequiredViewAsType(source, R.id.tvDeiceCode, "field 'tvDeiceCode'", TextView.class);
    target.tvRescueNO = Utils.findRequiredViewAsType(source, R.id.tvRescueNO, "field 'tvRescueNO'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvReporter = Utils.findRequiredViewAsType(source, R.id.tvReporter, "field 'tvReporter'", TextView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'tvInput'", TextView.class);
    target.tvInputTime = Utils.findRequiredViewAsType(source, R.id.tvInputTime, "field 'tvInputTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RescueReportDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on the same
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvTheme = null;
    target.tvContent = null;
    target.tvRemark = null;
    target.tvDeiceCode = null;
    target.tvRescueNO = null;
    target.tvUnit = null;
    target.tvReporter = null;
    target.tvInput = null;
    target.tvInputTime = null;
  }
}
