/*
 * Builds the service screen: a titled top bar, message and call-record icons that carry unread
 * badges, and entries that open the call-record, message and lift-call screens. Each unread
 * callback stores the latest counts object and updates its badge, and the click handler passes the
 * stored object on to the screen it opens.
 */
package com.pelvalix.min.ui.service;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mode.MissedAlarmMsg;
import com.pelvalix.min.mode.MissedCallMsg;
import com.pelvalix.min.mvp.contract.LiftInformationContract;
import com.pelvalix.min.ui.home.activity.CallRecordActivity;
import com.pelvalix.min.ui.home.activity.MessageActivity;
import com.pelvalix.min.ui.service.activity.LiftCallActivity;

import q.rorbin.badgeview.QBadgeView;

public class ServiceFragment extends BaseFragment {


    @BindView(R.id.ivMsg1)
    ImageView ivMsg;
    @BindView(R.id.iv2)
    ImageView ivCallRecord;
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;


    private QBadgeView qBadgeMsg;
    private QBadgeView qBadgeCallMsg;
    /**
     * Latest unread-call and unread-alarm objects; both stay null until their callback runs, and a
     * click before then passes null on.
     */
    private MissedCallMsg callMsg;
    private MissedAlarmMsg missedAlarmMsg;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        mTopBar.setTitle(getString(R.string.title_service));

        // Badges sit at the top centre of their icons, and both must exist before either unread
        // callback arrives, because the callbacks write to them.
        qBadgeMsg = new QBadgeView(getActivity());
        qBadgeMsg.bindTarget(ivMsg);
        qBadgeMsg.setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);


        qBadgeCallMsg = new QBadgeView(getActivity());
        qBadgeCallMsg.bindTarget(ivCallRecord);
        qBadgeCallMsg.setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void unReadCall(MissedCallMsg missedCallMsg) {
        callMsg=missedCallMsg;
        qBadgeCallMsg.setBadgeNumber(missedCallMsg.getCount());
    }

    @Override
    protected void unReadAlarm(MissedAlarmMsg missedAlarmMsg) {
        super.unReadAlarm(missedAlarmMsg);
        this.missedAlarmMsg = missedAlarmMsg;
        // The message badge shows the sum of three counts, e.g. 2 on/offline, 1 temperature and 0
        // smoke alarms give 3.
        qBadgeMsg.setBadgeNumber(missedAlarmMsg.onAndOfflineCount() + missedAlarmMsg.temperatureCount() + missedAlarmMsg.smokeCount());
    }

    @Override
    protected LiftInformationContract.Presenter initPresenter() {
        return null;
    }


    /**
     * One handler serves three entries and chooses by the clicked view's id.
     */
    @OnClick({R.id.llCallRecord, R.id.llMsg, R.id.tvLiftCall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCallRecord:

                CallRecordActivity.start(getActivity(),callMsg);

                break;
            case R.id.llMsg:
                MessageActivity.start(getActivity(), missedAlarmMsg);
                break;
            case R.id.tvLiftCall:
                LiftCallActivity.start(getActivity());

                break;
        }
    }

}
