/*
 * Shows a read-only summary of an answer mode passed in as an extra. initWidget turns the listen
 * type into a manual or automatic label. It turns the time type into either an all-day label or a
 * list of three start-to-end slots. Both parts are then joined in one text view. Without an
 * AnswerMode, the text view keeps whatever the layout sets.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.view.TimePickerDialog;

public class AnswerModeDetailActivity extends BaseMinActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tvAnswerMode)
    TextView tvAnswerMode;

    private AnswerMode mAnswerMode;

    private TimePickerDialog timePickerDialog;

    private String startTime;
    private String endTime;
    /**
     * Holds the display label built in initWidget, not the raw code from AnswerMode.
     */
    private String listenType;
    private String timeType;


    public static void start(Activity activity, AnswerMode answerMode) {
        Intent intent = new Intent(activity, AnswerModeDetailActivity.class);
        intent.putExtra("answerMode", answerMode);
        activity.startActivity(intent);
    }


    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            mAnswerMode = (AnswerMode) bundle.getSerializable("answerMode");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.setTitle(getString(R.string.time_slot));
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());

        if (mAnswerMode != null) {

            String morStartTime = mAnswerMode.getMorStartTime();
            String morEndTime = mAnswerMode.getMorEndTime();
            String aftStartTime = mAnswerMode.getAftStartTime();
            String aftEndTime = mAnswerMode.getAftEndTime();
            String nigStartTime = mAnswerMode.getNigStartTime();
            String nigEndTime = mAnswerMode.getNigEndTime();

            // Listen type "1" maps to the automatic label; any other value, null included, maps to
            // manual.
            if ("1".equals(mAnswerMode.getListenType())) {
                listenType = "自动";
            } else {
                listenType = "手动";
            }
            // Time type "0" means all day. Any other value lists the morning, afternoon and night
            // slots in that order, each as "start ~ end" in full-width parentheses. For example,
            // 08:00–12:00, 14:00–18:00 and 19:00–22:00 give three bracketed ranges after the
            // split-time label.
            if ("0".equals(mAnswerMode.getTimeType())) {
                timeType = "全天接听";
            } else {
                timeType = "分时接听" + "（" + morStartTime + " ~ " + morEndTime + "）" + "（" + aftStartTime + " ~ " + aftEndTime + "）" + "（" + nigStartTime + " ~ " + nigEndTime + "）";
            }
            // The final text is the listen label, then a full-width colon, then the time text.
            tvAnswerMode.setText(listenType + "：" + timeType);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mode_detail;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }
}
