/*
 * Attaches a TerminalMemberFragment's recycler view and refresh layout from the inflated layout to
 * its fields. The lookup fails if either id is missing or has a different view type. unbind clears
 * both fields and the target, and a second call throws IllegalStateException.
 */
package com.pelvalix.min.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvalix.min.R;

public class TerminalMemberFragment_ViewBinding implements Unbinder {
  private TerminalMemberFragment target;

  public TerminalMemberFragment_ViewBinding(TerminalMemberFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TerminalMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
