/*
 * Binds VIPActivity's top bar and payment image, and forwards image clicks to the activity's
 * onClick through a debouncing listener. The image view is also kept here so that unbind can
 * remove that listener.
 */
package com.pelvalix.min.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  private View ivPayView;

  public VIPActivity_ViewBinding(VIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    View view = Utils.findRequiredView(source, R.id.ivPay, "field 'ivPay' and method 'onClick'");
    target.ivPay = Utils.castView(view, R.id.ivPay, "field 'ivPay'", ImageView.class);
    // Held so that unbind can detach the click listener after the target's fields are cleared.
    ivPayView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VIPActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.ivPay = null;

    ivPayView.setOnClickListener(null);
    ivPayView = null;
  }
}
