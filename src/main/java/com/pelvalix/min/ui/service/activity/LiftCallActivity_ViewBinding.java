/*
 * Butter Knife binder for LiftCallActivity: its constructor finds the four views by id and stores
 * them in the activity's fields, and unbind nulls those fields and drops the activity reference.
 */
package com.pelvalix.min.ui.service.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvalix.min.R;

public class LiftCallActivity_ViewBinding implements Unbinder {
  private LiftCallActivity target;

  public LiftCallActivity_ViewBinding(LiftCallActivity target) {
    // With no source view given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiftCallActivity_ViewBinding(LiftCallActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of the wrong type, fails here with an error that names
    // the field.
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    LiftCallActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSegment = null;
    target.mTopBar = null;
    target.mViewPager = null;
    target.tvTotal = null;
  }
}
