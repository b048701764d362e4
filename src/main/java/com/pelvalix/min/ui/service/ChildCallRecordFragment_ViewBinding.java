/*
 * Connects the call-record fragment to its layout: the constructor finds the section list and the
 * pull-to-refresh view by id, failing if either is missing or of another type, and assigns them to
 * the fragment's fields. unbind clears those fields and the target, and a second unbind throws.
 */
package com.pelvalix.min.ui.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.pelvalix.min.R;

public class ChildCallRecordFragment_ViewBinding implements Unbinder {
  private ChildCallRecordFragment target;

  public ChildCallRecordFragment_ViewBinding(ChildCallRecordFragment target, View source) {
    this.target = target;

    target.mSectionLayout = Utils.findRequiredViewAsType(source, R.id.section_layout, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", QMUIPullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChildCallRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionLayout = null;
    target.mPullRefreshLayout = null;
  }
}
