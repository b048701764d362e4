/*
 * Wires DialCallFragment's four view fields to views found in the given root, and routes clicks on
 * the dial icon to the fragment's onClick; unbind undoes both.
 */
package com.pelvalix.min.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvalix.min.R;
import com.pelvalix.min.view.KeyboardView;

public class DialCallFragment_ViewBinding implements Unbinder {
  private DialCallFragment target;

  private View ivDialClickView;

  public DialCallFragment_ViewBinding(final DialCallFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four views.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.mKeyboardView, "field 'mKeyboardView'", KeyboardView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivDial, "field 'ivDial' and method 'onClick'");
    target.ivDial = Utils.castView(view, R.id.ivDial, "field 'ivDial'", ImageView.class);
    ivDialClickView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick burst
    // of taps starts only one dial attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DialCallFragment target = this.target;
    // A second call throws because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.mKeyboardView = null;
    target.ivDel = null;
    target.ivDial = null;

    ivDialClickView.setOnClickListener(null);
    ivDialClickView = null;
  }
}
