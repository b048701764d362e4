/*
 * Connects the message-tab fragment to its layout: the constructor finds the recycler view and the
 * refresh layout by id, failing if either is missing or of another type, and sets the matching
 * fields. unbind clears them and the target, and calling it twice throws.
 */
package com.pelvalix.min.ui.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvalix.min.R;

public class ChildMessageFragment_ViewBinding implements Unbinder {
  private ChildMessageFragment target;

  public ChildMessageFragment_ViewBinding(ChildMessageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChildMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
