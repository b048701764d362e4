/*
 * Shows one RescueReport read-only under a titled top bar. start packs the report into the Intent
 * under the "report" key, and initArgs reads that key back from the Bundle it receives. initWidget
 * then builds the top bar and copies the report's fields into the bound text views, so report must
 * be set before initWidget runs.
 */
package com.pelvalix.min.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.RescueReport;

public class RescueReportDetailActivity extends BaseMinActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rescue_report_detail;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }

    /**
     * These fields are filled by RescueReportDetailActivity_ViewBinding. They are null before it
     * runs and after it is unbound.
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tvTheme)
    TextView tvTheme;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvDeiceCode)
    TextView tvDeiceCode;
    @BindView(R.id.tvRescueNO)
    TextView tvRescueNO;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvReporter)
    TextView tvReporter;
    @BindView(R.id.tvInput)
    TextView tvInput;
    @BindView(R.id.tvInputTime)
    TextView tvInputTime;
    private RescueReport report;

    /**
     * 跳转
     * @param context
     */
    public static void start(Activity context, RescueReport data) {
        Intent intent = new Intent(context, RescueReportDetailActivity.class);
        // initArgs reads this back with getSerializable under the same key, so the report has to
        // travel as a Serializable extra.
        intent.putExtra("report", data);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // With a null bundle, report is left unset; the superclass result is returned either way.
        if (bundle != null){
            report = (RescueReport) bundle.getSerializable("report");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initTopBar();
        setDetail();
    }

    private void initTopBar() {
        // The back button goes through onBackPressed, so the activity's normal back handling
        // applies.
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> onBackPressed());
        mTopBar.setTitle("报告详情");
    }
    /**
     * Copies each report field straight into its text view with no formatting; entry time is shown
     * exactly as the string the report holds.
     */
    private void setDetail() {
        tvDeiceCode.setText(report.getLiftCode());
        tvRescueNO.setText(report.getRescueNo());
        tvUnit.setText(report.getUnitName());
        tvReporter.setText(report.getReportPersonnel());
        tvInput.setText(report.getEntryPersonnel());
        tvInputTime.setText(report.getEntryTime());
        tvTheme.setText(report.getTheme());
        tvContent.setText(report.getContent());
        tvRemark.setText(report.getRemarke());
    }
}
