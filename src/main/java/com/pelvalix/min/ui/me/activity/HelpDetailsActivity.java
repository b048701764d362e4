/*
 * Shows the tracking details of one rescue, identified by the id passed through start(), and lets
 * the user cancel it, finish it or move it to second-level rescue. initData asks the presenter for
 * the details; onRescueDetail fills the person list and hands the bean to showData, which sets the
 * order number, the level texts and one timeline row per log entry. Each button press stores a
 * status code in the status field before calling dispatchRescueIssue, and onDispatchRescueIssue
 * reads that field to pick the toast, then closes the screen.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.RescueBean;
import com.pelvalix.min.mode.RescueLogBean;
import com.pelvalix.min.mode.RescuePersonBean;
import com.pelvalix.min.mvp.contract.HelpContract;
import com.pelvalix.min.mvp.presenter.HelpPresenter;
import com.pelvalix.min.ui.me.HelpPersonAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HelpDetailsActivity extends BaseMinActivity<HelpContract.Presenter> implements HelpContract.View {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.llRescueOrder)
    LinearLayout llRescueOrder;
    @BindView(R.id.tvRescueNo)
    TextView tvRescueNo;
    @BindView(R.id.tvRescueTwo)
    TextView tvRescueTwo;
    @BindView(R.id.tvRescueThree)
    TextView tvRescueThree;
    @BindView(R.id.btnCancel)
    QMUIRoundButton btnCancel;
    @BindView(R.id.rvRescuePerson)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNoPerson)
    TextView tvNoPerson;
    @BindView(R.id.llRescue)
    LinearLayout llRescue;
    @BindView(R.id.btnTwo)
    QMUIRoundButton btnTwo;

    /**
     * Created with no data in initRecyclerView; onRescueDetail calls setData on it, so it must
     * exist before the details arrive.
     */
    private HelpPersonAdapter mAdapter;
    /**
     * Rescue id read in initArgs; a null or empty id stops every button from sending a request.
     */
    private String id;
    private String status;//2.完成 1.取消 3.二级救援

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, HelpDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Takes the id under the same "id" key that start() writes; a null bundle leaves id null.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            id = bundle.getString("id");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();

        mTopBar.setTitle("救援跟踪");

        // Sends the id as read, even if null; the result is shown through onRescueDetail.
        mPresenter.rescueDetail(id);

    }

    private void initRecyclerView() {
        mAdapter = new HelpPersonAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * btnFinish has no field, only this click binding. Each case records status before
     * dispatching, because onDispatchRescueIssue switches on it to choose the toast; with no id
     * the click does nothing.
     */
    @OnClick({R.id.btnCancel, R.id.btnFinish, R.id.btnTwo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (TextUtils.isEmpty(id)) return;
                status = "1";
                mPresenter.dispatchRescueIssue(id, status);
                break;
            case R.id.btnFinish:
                if (TextUtils.isEmpty(id)) return;
                status = "2";
                mPresenter.dispatchRescueIssue(id, status);
                break;
            case R.id.btnTwo:
                if (TextUtils.isEmpty(id)) return;
                status = "3";
                mPresenter.dispatchRescueIssue(id, status);
                break;
            default:
                break;
        }
    }

    // 设置字符串颜色
    private SpannableString matcherSearchTitle(int color, String text, String keyword) {
        // Both strings are lower-cased, so matching ignores case. The keyword is quoted, so its
        // special characters match themselves.
        String tempText = text.toLowerCase();
        String tempSearch = keyword.toLowerCase();
        Pattern pattern = Pattern.compile(Pattern.quote(tempSearch));
        Matcher matcher = pattern.matcher(tempText);
        // Spans go on the original text, so its case is kept in the display.
        SpannableString spannableString = new SpannableString(text);
        // Colors every non-overlapping match, e.g. text "Zhang arrived, Zhang left" with keyword
        // "zhang" gives spans over 0–5 and 15–20.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public void onNoticeUploadVideo() {

    }

    @Override
    public void onMeetRescues(List<RescueBean> rescueBeans) {

    }

    /**
     * Reads the status set by the last button press; any other value shows no toast but still
     * finishes.
     */
    @Override
    public void onDispatchRescueIssue() {
        switch (status) {
            case "1":
                ToastUtils.showShort("救援已取消");
                break;
            case "2":
                ToastUtils.showShort("救援已完成");
                break;
            case "3":
                ToastUtils.showShort("已转二级救援");
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected HelpContract.Presenter initPresenter() {
        return new HelpPresenter(this);
    }

    /**
     * Shows the no-person label when the list is null or empty, else fills the adapter; a null
     * bean skips the list and still reaches showData, whose catch absorbs the resulting exception.
     */
    @Override
    public void onRescueDetail(RescueBean rescueBean) {
        if (rescueBean != null) {
            List<RescuePersonBean> list = rescueBean.getAppSysLiftRescueMaintenancePersonResponses();
            if (list != null && list.size() > 0) {
                tvNoPerson.setVisibility(View.GONE);
                mAdapter.setData(list);
            } else {
                tvNoPerson.setVisibility(View.VISIBLE);
            }
        }

        showData(rescueBean);

    }

    /**
     * Any exception in here, such as from a null bean, status or remark, is caught and printed,
     * leaving the views as far as they were updated.
     */
    private void showData(RescueBean bean) {
        try {

            // Status "0", "-1" or "-2" hides the rescue section and the second-level button; any
            // other value shows both.
            if (bean.getRescueStatus().equals("0") ||
                    bean.getRescueStatus().equals("-1") ||
                    bean.getRescueStatus().equals("-2")) {
                llRescue.setVisibility(View.GONE);
                btnTwo.setVisibility(View.GONE);
            } else {
                llRescue.setVisibility(View.VISIBLE);
                btnTwo.setVisibility(View.VISIBLE);
            }

            List<RescueLogBean> list = bean.getAppSysRescueIssueLogs();
            // With no log list the order number and level texts are not updated either.
            if (list != null) {

                tvRescueNo.setText("救援单号：" + bean.getRescueNo());
                tvRescueTwo.setText(bean.getLevelTwoRescueData());
                tvRescueThree.setText(bean.getLevelThreeRescueData());

                // Clears rows from an earlier call so a repeated call does not duplicate the
                // timeline.
                llRescueOrder.removeAllViews();
                int length = list.size();
                for (int i = 0; i < length; i++) {
                    View view = LayoutInflater.from(this).inflate(
                            R.layout.item_help_child, null);
                    TextView tvIndex = view.findViewById(R.id.tvIndex);
                    TextView tvTime = view.findViewById(R.id.tvTime);
                    TextView tvContent = view.findViewById(R.id.tvContent);
                    LinearLayout llDots = view.findViewById(R.id.llDots);

                    View dots1 = view.findViewById(R.id.dots1);
                    View dots2 = view.findViewById(R.id.dots2);
                    llRescueOrder.addView(view);

                    int index = i + 1;
                    tvIndex.setText("" + index);

                    // The first row hides its connecting dots, the last uses the blue drawables
                    // and middle rows the plain ones; with three logs, row 1 has no dots, row 2 is
                    // plain and row 3 blue, while a single log only takes the first branch.
                    if (i == 0) {
                        llDots.setVisibility(View.GONE);
                    } else if (index == length) {
                        //最后一条数据
                        tvIndex.setBackground(getDrawable(R.drawable.shape_blue_circle_bill));
                        dots1.setBackground(getDrawable(R.drawable.shape_blue_dots_bill));
                        dots2.setBackground(getDrawable(R.drawable.shape_blue_dots_bill));
                    } else {
                        tvIndex.setBackground(getDrawable(R.drawable.shape_circle_bill));
                        dots1.setBackground(getDrawable(R.drawable.shape_dots_bill));
                        dots2.setBackground(getDrawable(R.drawable.shape_dots_bill));
                    }

                    String time = list.get(i).getCreateTime();
                    String remark = list.get(i).getRemarke();
                    String personName = list.get(i).getPersonName();
                    tvTime.setText(time);
                    // Highlights the person's name inside the remark, or the word 物业 when the name
                    // is empty.
                    tvContent.setText(matcherSearchTitle(Color.parseColor("#45F4B7"), remark, TextUtils.isEmpty(personName) ? "物业" : personName));

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_details;
    }
}
