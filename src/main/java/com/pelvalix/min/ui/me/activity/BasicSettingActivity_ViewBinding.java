/*
 * Connects BasicSettingActivity's annotated fields to the views in its layout and sends their
 * clicks to its single onClick method. The constructor finds each required view in the source view
 * and casts it to the field's type. For clickable ids it also attaches a debouncing listener and
 * keeps the view so unbind can detach it later. unbind nulls every field and listener and may run
 * only once; a second call throws IllegalStateException.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class BasicSettingActivity_ViewBinding implements Unbinder {
  private BasicSettingActivity target;

  /**
   * Kept only so unbind can remove the listeners. The delete and save icons have no field in the
   * activity, so these are their only references.
   */
  private View allDayClickView;
  private View timeSlotClickView;
  private View tvPmTimeClickView;
  private View tvAmTimeClickView;
  private View tvNightTimeClickView;
  private View ivAmDelClickView;
  private View ivPmDelClickView;
  private View qrbSaveClickView;

  /**
   * Looks up views in the window's decor view, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. The description string names the field and method in the error
   * raised when an id is missing from the layout.
   */
  public BasicSettingActivity_ViewBinding(final BasicSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.allDay, "field 'allDay' and method 'onClick'");
    target.allDay = Utils.castView(view, R.id.allDay, "field 'allDay'", RadioButton.class);
    allDayClickView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables clicking, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeSlot, "field 'timeSlot' and method 'onClick'");
    target.timeSlot = Utils.castView(view, R.id.timeSlot, "field 'timeSlot'", RadioButton.class);
    timeSlotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The slot rows only change visibility and take no clicks, so they are fetched and cast in one
    // step.
    target.rlAm = Utils.findRequiredViewAsType(source, R.id.rlAm, "field 'rlAm'", RelativeLayout.class);
    target.rlPm = Utils.findRequiredViewAsType(source, R.id.rlPm, "field 'rlPm'", RelativeLayout.class);
    target.rlNight = Utils.findRequiredViewAsType(source, R.id.rlNight, "field 'rlNight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPmTime, "field 'tvPmTime' and method 'onClick'");
    target.tvPmTime = Utils.castView(view, R.id.tvPmTime, "field 'tvPmTime'", TextView.class);
    tvPmTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAmTime, "field 'tvAmTime' and method 'onClick'");
    target.tvAmTime = Utils.castView(view, R.id.tvAmTime, "field 'tvAmTime'", TextView.class);
    tvAmTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNightTime, "field 'tvNightTime' and method 'onClick'");
    target.tvNightTime = Utils.castView(view, R.id.tvNightTime, "field 'tvNightTime'", TextView.class);
    tvNightTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The delete icons are bound for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ivAmDel, "method 'onClick'");
    ivAmDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPmDel, "method 'onClick'");
    ivPmDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrbSave, "method 'onClick'");
    qrbSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears target first, so the null check fails on any later call. Each stored click view then
   * loses its listener, so the view no longer holds a listener that refers to the activity.
   */
  @Override
  public void unbind() {
    BasicSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.allDay = null;
    target.timeSlot = null;
    target.rlAm = null;
    target.rlPm = null;
    target.rlNight = null;
    target.tvPmTime = null;
    target.tvAmTime = null;
    target.tvNightTime = null;

    allDayClickView.setOnClickListener(null);
    allDayClickView = null;
    timeSlotClickView.setOnClickListener(null);
    timeSlotClickView = null;
    tvPmTimeClickView.setOnClickListener(null);
    tvPmTimeClickView = null;
    tvAmTimeClickView.setOnClickListener(null);
    tvAmTimeClickView = null;
    tvNightTimeClickView.setOnClickListener(null);
    tvNightTimeClickView = null;
    ivAmDelClickView.setOnClickListener(null);
    ivAmDelClickView = null;
    ivPmDelClickView.setOnClickListener(null);
    ivPmDelClickView = null;
    qrbSaveClickView.setOnClickListener(null);
    qrbSaveClickView = null;
  }
}
