/*
 * Holds one call record's six text values and its adapter, fixed at construction, and on every
 * click hands them unchanged to the adapter's onSectionItemClick together with the clicked view,
 * so each row's listener reports that row's own values.
 */
package com.pelvalix.min.ui.service;

import android.view.View;

public final class CallRecordsChildAdapterClickListener implements View.OnClickListener {
  public final CallRecordsChildAdapter adapter;
  public final String id;
  public final String liftName;
  public final String startTime;
  public final String callStatus;
  public final String callDuration;
  public final String rescueStatus;

  public CallRecordsChildAdapterClickListener(
      final CallRecordsChildAdapter adapter,
      final String id,
      final String liftName,
      final String startTime,
      final String callStatus,
      final String callDuration,
      final String rescueStatus){
    this.adapter = adapter;
    this.id = id;
    this.liftName = liftName;
    this.startTime = startTime;
    this.callStatus = callStatus;
    this.callDuration = callDuration;
    this.rescueStatus = rescueStatus;
  }

  @Override
  public final void onClick(final View view) {
    // The clicked view is passed last, after the record values, in the order the adapter method
    // expects.
    this.adapter.onSectionItemClick(
        this.id,
        this.liftName,
        this.startTime,
        this.callStatus,
        this.callDuration,
        this.rescueStatus,
        view);
  }
}
