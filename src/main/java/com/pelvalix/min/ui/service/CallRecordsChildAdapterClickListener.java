package com.pelvalix.min.ui.service;

import android.view.View;

/**
 * Holds six strings captured when the listener is built and passes them unchanged, in the same
 * order, to onSectionItemClick together with the clicked view.
 */
public final class CallRecordsChildAdapterClickListener implements View.OnClickListener {
  public final CallRecordsChildAdapter adapter;
  public final String value1;
  public final String value2;
  public final String value3;
  public final String value4;
  public final String value5;
  public final String value6;

  public CallRecordsChildAdapterClickListener(
      final CallRecordsChildAdapter adapter,
      final String value1,
      final String value2,
      final String value3,
      final String value4,
      final String value5,
      final String value6){
    this.adapter = adapter;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
  }

  @Override
  public final void onClick(final View view) {
    this.adapter.onSectionItemClick(
        this.value1,
        this.value2,
        this.value3,
        this.value4,
        this.value5,
        this.value6,
        view);
  }
}
