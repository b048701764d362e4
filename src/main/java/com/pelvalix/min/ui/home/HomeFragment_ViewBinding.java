/*
 * Attaches HomeFragment's top bar, mode label and page layout fields to views in the given root,
 * and forwards debounced taps on the mode label to the fragment's onClick; unbind clears the
 * fields and the listener.
 */
package com.pelvalix.min.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvModeClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw when a view id is missing or the view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMode, "field 'tvMode' and method 'onClick'");
    target.tvMode = Utils.castView(view, R.id.tvMode, "field 'tvMode'", TextView.class);
    tvModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.normalPage = Utils.findRequiredViewAsType(source, R.id.normalPage, "field 'normalPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws, since the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvMode = null;
    target.normalPage = null;

    // Removing the listener stops a detached view from calling into the fragment after unbinding.
    tvModeClickView.setOnClickListener(null);
    tvModeClickView = null;
  }
}
