/*
 * Finds CallRecordActivity's top bar, tab segment, pager and the two badge anchor TextViews by id.
 * It searches either the window's decor view or a given root and throws if any view is missing or
 * has the wrong type. unbind nulls all five fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.pelvalix.min.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvalix.min.R;

public class CallRecordActivity_ViewBinding implements Unbinder {
  private CallRecordActivity target;

  @UiThread
  public CallRecordActivity_ViewBinding(CallRecordActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallRecordActivity_ViewBinding(CallRecordActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.badge1 = Utils.findRequiredViewAsType(source, R.id.badge1, "field 'badge1'", TextView.class);
    target.badge2 = Utils.findRequiredViewAsType(source, R.id.badge2, "field 'badge2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
    target.badge1 = null;
    target.badge2 = null;
  }
}
