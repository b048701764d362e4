/*
 * Binds GroupNameManagerActivity's fields and click handler to its layout. The constructor finds
 * each required view by id under the source view, casts it into the activity's fields and wires
 * the cancel and save buttons to onClick through debouncing listeners. unbind nulls the fields,
 * detaches both listeners and fails if called again.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;

public class GroupNameManagerActivity_ViewBinding implements Unbinder {
  private GroupNameManagerActivity target;

  private View btnCancelView;

  private View btnSaveView;

  /**
   * Takes the decor view as the root, so it must run after the activity's content view is in
   * place.
   */
  public GroupNameManagerActivity_ViewBinding(GroupNameManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNameManagerActivity_ViewBinding(final GroupNameManagerActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, and the message names the field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", EditText.class);
    View view;
    // The button View is saved separately because unbind clears target.btnCancel before it removes
    // the listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", QMUIRoundButton.class);
    btnCancelView = view;
    // Debouncing swallows rapid repeat clicks, so one tap on save sends one updateGroupName
    // request.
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
    target.snProvince = Utils.findRequiredViewAsType(source, R.id.snProvince, "field 'snProvince'", Spinner.class);
    target.snCity = Utils.findRequiredViewAsType(source, R.id.snCity, "field 'snCity'", Spinner.class);
    target.snDistrict = Utils.findRequiredViewAsType(source, R.id.snDistrict, "field 'snDistrict'", Spinner.class);
    target.llXian = Utils.findRequiredViewAsType(source, R.id.llXian, "field 'llXian'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupNameManagerActivity target = this.target;
    // The binding cannot be reused after unbind; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvGroupName = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.snProvince = null;
    target.snCity = null;
    target.snDistrict = null;
    target.llXian = null;
    target.llCity = null;

    // Removing the listeners drops the last reference from the buttons back to the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
