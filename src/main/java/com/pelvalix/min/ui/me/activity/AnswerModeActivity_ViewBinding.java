/*
 * Connects AnswerModeActivity to its layout. It stores the top bar and both radio buttons in the
 * activity's fields, and gives each button a click listener that passes clicks on to onClick. It
 * keeps the button views so that unbind can detach their listeners. Unbind also nulls the
 * activity's fields, and a second call throws.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class AnswerModeActivity_ViewBinding implements Unbinder {
  private AnswerModeActivity target;

  private View rbHandView;

  private View rbAutoView;

  public AnswerModeActivity_ViewBinding(AnswerModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerModeActivity_ViewBinding(AnswerModeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Each radio button is both a field and a click target. It is looked up once, cast to
    // RadioButton and then reused for the listener; a missing id or wrong type throws with the
    // description given.
    view = Utils.findRequiredView(source, R.id.rbHand, "field 'rbHand' and method 'onClick'");
    target.rbHand = Utils.castView(view, R.id.rbHand, "field 'rbHand'", RadioButton.class);
    rbHandView = view;
    // Debounced, so a fast double tap opens BasicSettingActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbAuto, "field 'rbAuto' and method 'onClick'");
    target.rbAuto = Utils.castView(view, R.id.rbAuto, "field 'rbAuto'", RadioButton.class);
    rbAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rbHand = null;
    target.rbAuto = null;

    // Detaching the listeners drops the references they hold to the activity through the captured
    // target.
    rbHandView.setOnClickListener(null);
    rbHandView = null;
    rbAutoView.setOnClickListener(null);
    rbAutoView = null;
  }
}
