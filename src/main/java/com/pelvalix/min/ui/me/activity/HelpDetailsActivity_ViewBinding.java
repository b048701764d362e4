/*
 * Connects HelpDetailsActivity to its layout: each required view is found by id in the decor view
 * or a given root and cast into the matching field, failing if it is absent or of another type.
 * The cancel, second-level and finish buttons get debouncing click listeners that all forward to
 * the activity's onClick, which switches on the clicked view's id. unbind clears the fields,
 * detaches the three listeners and refuses a second call.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;

public class HelpDetailsActivity_ViewBinding implements Unbinder {
  private HelpDetailsActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View btnCancelClickView;

  private View btnTwoClickView;

  private View btnFinishClickView;

  public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target) {
    // Without a root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.llRescueOrder = Utils.findRequiredViewAsType(source, R.id.llRescueOrder, "field 'llRescueOrder'", LinearLayout.class);
    target.tvRescueNo = Utils.findRequiredViewAsType(source, R.id.tvRescueNo, "field 'tvRescueNo'", TextView.class);
    target.tvRescueTwo = Utils.findRequiredViewAsType(source, R.id.tvRescueTwo, "field 'tvRescueTwo'", TextView.class);
    target.tvRescueThree = Utils.findRequiredViewAsType(source, R.id.tvRescueThree, "field 'tvRescueThree'", TextView.class);
    View view;
    // The button view is found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", QMUIRoundButton.class);
    btnCancelClickView = view;
    // The debouncing listener ignores a click arriving right after another, so a quick double tap
    // is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRescuePerson, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoPerson = Utils.findRequiredViewAsType(source, R.id.tvNoPerson, "field 'tvNoPerson'", TextView.class);
    target.llRescue = Utils.findRequiredViewAsType(source, R.id.llRescue, "field 'llRescue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnTwo, "field 'btnTwo' and method 'onClick'");
    target.btnTwo = Utils.castView(view, R.id.btnTwo, "field 'btnTwo'", QMUIRoundButton.class);
    btnTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // btnFinish has no field in the activity, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onClick'");
    btnFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HelpDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above.
    this.target = null;

    target.mTopBar = null;
    target.llRescueOrder = null;
    target.tvRescueNo = null;
    target.tvRescueTwo = null;
    target.tvRescueThree = null;
    target.btnCancel = null;
    target.mRecyclerView = null;
    target.tvNoPerson = null;
    target.llRescue = null;
    target.btnTwo = null;

    // Listeners are removed so the views no longer hold the activity through them.
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnTwoClickView.setOnClickListener(null);
    btnTwoClickView = null;
    btnFinishClickView.setOnClickListener(null);
    btnFinishClickView = null;
  }
}
