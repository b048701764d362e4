/*
 * Connects ExtensionManagementActivity's @BindView fields and its onClick method to the views of
 * its layout. The constructor looks up each view by id in a source view and stores it in the
 * activity's fields, then gives the cancel and save buttons listeners that forward to onClick.
 * unbind reverses this and may run only once per binding.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;

public class ExtensionManagementActivity_ViewBinding implements Unbinder {
  private ExtensionManagementActivity target;

  private View btnCancelView;

  private View btnSaveView;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set when
   * this runs.
   */
  public ExtensionManagementActivity_ViewBinding(ExtensionManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionManagementActivity_ViewBinding(final ExtensionManagementActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type, and uses the
    // quoted description in the error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvExtensionID = Utils.findRequiredViewAsType(source, R.id.tvExtensionID, "field 'tvExtensionID'", EditText.class);
    target.tvChineseName = Utils.findRequiredViewAsType(source, R.id.tvChineseName, "field 'tvChineseName'", EditText.class);
    View view;
    // Each button is kept as a plain View in its own field so that unbind can remove its listener
    // after the activity fields are cleared.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", QMUIRoundButton.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // save does not call onClick twice.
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
    target.tvMachineId = Utils.findRequiredViewAsType(source, R.id.tvMachineId, "field 'tvMachineId'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ExtensionManagementActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvGroupName = null;
    target.tvExtensionID = null;
    target.tvChineseName = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.tvMachineId = null;
    target.llCenter = null;
    target.rg = null;

    // Clearing the listeners stops the buttons from holding a reference to the activity through
    // the anonymous classes.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
