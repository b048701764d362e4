/*
 * Connects LiftInformationDetailActivity's annotated fields to the views in its layout and sends
 * clicks on the device-id field and the two buttons to its onClick. The one-argument constructor
 * binds against the activity window's decor view. The two-argument constructor does the lookups,
 * and each lookup fails with an exception if the id is missing or the view has another type.
 * unbind clears the activity's fields and the three listeners, and it may run only once.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;

public class LiftInformationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private LiftInformationDetailActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View tvMinorView;

  private View btnCancelView;

  private View btnSaveView;

  public LiftInformationDetailActivity_ViewBinding(LiftInformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiftInformationDetailActivity_ViewBinding(LiftInformationDetailActivity target,
      View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.llPort = Utils.findRequiredViewAsType(source, R.id.llPort, "field 'llPort'", LinearLayout.class);
    View view;
    // The message names both the field and the click method, so a missing tvMinor says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.tvMinor, "field 'tvMinor' and method 'onClick'");
    target.tvMinor = Utils.castView(view, R.id.tvMinor, "field 'tvMinor'", TextView.class);
    tvMinorView = view;
    // DebouncingOnClickListener drops a second click that comes while the first is still being
    // handled, so a quick double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", QMUIRoundButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", QMUIRoundButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvPort = Utils.findRequiredViewAsType(source, R.id.rvPort, "field 'rvPort'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvCornet = Utils.findRequiredViewAsType(source, R.id.tvCornet, "field 'tvCornet'", TextView.class);
    target.tvLiftName = Utils.findRequiredViewAsType(source, R.id.tvLiftName, "field 'tvLiftName'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.llFast = Utils.findRequiredViewAsType(source, R.id.llFast, "field 'llFast'", LinearLayout.class);
    // vFast is bound as a plain View, so no type cast is checked.
    target.vFast = Utils.findRequiredView(source, R.id.vFast, "field 'vFast'");
    target.tvMinorName = Utils.findRequiredViewAsType(source, R.id.tvMinorName, "field 'tvMinorName'", TextView.class);
  }

  @Override
  public void unbind() {
    LiftInformationDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.llPort = null;
    target.tvMinor = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.rvPort = null;
    target.iv1 = null;
    target.tvCornet = null;
    target.tvLiftName = null;
    target.tvStar = null;
    target.llFast = null;
    target.vFast = null;
    target.tvMinorName = null;

    // Listeners are removed through the saved views because the activity's own fields are already
    // null at this point.
    tvMinorView.setOnClickListener(null);
    tvMinorView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
