/*
 * Connects the service screen to its layout: the constructor finds the top bar and the two badge
 * icons by id and attaches a click listener to each of three entries, each calling the fragment's
 * onClick with the clicked view. unbind clears the fields, removes the listeners and drops the
 * kept views, and a second call throws.
 */
package com.pelvalix.min.ui.service;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvLiftCallView;
  private View llMsgView;
  private View llCallRecordView;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg1, "field 'ivMsg'", ImageView.class);
    target.ivCallRecord = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'ivCallRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLiftCall, "method 'onClick'");
    tvLiftCallView = view;
    // The debouncing listener drops clicks that arrive before its own reset has run, so rapid
    // repeat taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMsg, "method 'onClick'");
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCallRecord, "method 'onClick'");
    llCallRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.ivMsg = null;
    target.ivCallRecord = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields have been
    // cleared.
    tvLiftCallView.setOnClickListener(null);
    tvLiftCallView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llCallRecordView.setOnClickListener(null);
    llCallRecordView = null;
  }
}
