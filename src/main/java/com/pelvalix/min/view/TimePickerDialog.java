/*
 * Shows a 24-hour TimePicker dialog and reports the chosen hour and minute through
 * OnClickBottomListener.onPositiveClick when confirm is pressed; cancel just dismisses. Views are
 * looked up in initView, which runs from onCreate on the first show(). The confirm lambdas read
 * the listener field only when tapped, so it may be set after show().
 */
package com.pelvalix.min.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;

public class TimePickerDialog extends Dialog implements TimePicker.OnTimeChangedListener {


    private TimePicker timePicker;
    private QMUIRoundButton cancel;
    private QMUIRoundButton sure;
    private String title;
    private String message;
    private String positive;
    private String negtive;
    private int imageResId = -1;

    /**
     * Called without a null check from the confirm button, so it must be set before the user can
     * tap confirm.
     */
    public OnClickBottomListener onClickBottomListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_time_picker);

        setCanceledOnTouchOutside(true);

        initView();

    }


    @Override
    public void show() {
        super.show();

    }

    private void initView() {
        timePicker = findViewById(R.id.timePicker);
        timePicker.setOnTimeChangedListener(this);
        timePicker.setIs24HourView(true);
        cancel = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);

        // Cancel only dismisses and never calls onNegtiveClick.
        cancel.setOnClickListener(view -> dismiss());

        // The first confirm action captures the time the picker opens with, so confirming without
        // touching the wheels reports that starting time.
        int curHour = timePicker.getHour();
        int minute = timePicker.getMinute();

        sure.setOnClickListener(view -> onClickBottomListener.onPositiveClick(curHour, minute));
    }


    public TimePickerDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public TimePickerDialog(Context context) {
        super(context, R.style.Dialog);
    }


    public interface OnClickBottomListener {
        void onPositiveClick(int hour, int minute);

        void onNegtiveClick();
    }

    /**
     * Each change replaces the confirm action with one that captures the new values. For example,
     * opening at 14:30 and scrolling to 15:05 makes confirm report (15, 5) rather than (14, 30).
     */
    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        int curHour = view.getHour();
        int curMinute = view.getMinute();
        sure.setOnClickListener(v -> {
           onClickBottomListener.onPositiveClick(curHour, curMinute);
        });
    }

    public String getMessage() {
        return message;
    }

    public TimePickerDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public TimePickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public TimePickerDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public TimePickerDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public TimePickerDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }
}
