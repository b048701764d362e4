package com.pelvalix.min.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.MissedAlarmMsg;
import com.pelvalix.min.ui.service.ChildMessageFragment;
import com.pelvalix.min.view.QMUIFragmentPagerAdapter;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Tabbed message screen. Badges show unread counts, and visiting a tab marks that tab's messages
 * read through a broadcast.
 */
public class MessageActivity extends BaseMinActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.badge1)
    TextView badge1;
    @BindView(R.id.badge2)
    TextView badge2;
    @BindView(R.id.badge3)
    TextView badge3;
    private QBadgeView qBadgeView1;
    private QBadgeView qBadgeView2;
    private QBadgeView qBadgeView3;

    private MissedAlarmMsg missedAlarmMsg;

    /**
     * initArgs reads the extra back with getSerializable. When it is null, badges and read
     * broadcasts are skipped.
     */
    public static void start(Activity activity, MissedAlarmMsg missedAlarmMsg) {
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("missedAlarmMsg", missedAlarmMsg);
        activity.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            missedAlarmMsg = (MissedAlarmMsg) bundle.getSerializable("missedAlarmMsg");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.setTitle("消息");
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());
        initPagers();
        // The badge views must exist before showBadge runs below and before unReadAlarm can update
        // them.
        qBadgeView1 = new QBadgeView(this);
        qBadgeView1.bindTarget(badge1);
        qBadgeView1.setBadgeGravity(Gravity.TOP | Gravity.CENTER);
        qBadgeView2 = new QBadgeView(this);
        qBadgeView2.bindTarget(badge2);
        qBadgeView2.setBadgeGravity(Gravity.TOP | Gravity.CENTER);
        qBadgeView3 = new QBadgeView(this);
        qBadgeView3.bindTarget(badge3);
        qBadgeView3.setBadgeGravity(Gravity.TOP | Gravity.CENTER);
        showBadge(missedAlarmMsg);
        // ViewPager does not call onPageSelected for the initial page, so tab 0 is marked read
        // here.
        sendReadMsgBroadcast(0, missedAlarmMsg);
    }

    @Override
    protected void unReadAlarm(MissedAlarmMsg missedAlarmMsg) {
        super.unReadAlarm(missedAlarmMsg);
        this.missedAlarmMsg = missedAlarmMsg;
        showBadge(missedAlarmMsg);
    }

    private void showBadge(MissedAlarmMsg msg) {
        if (msg != null) {
            // The badges map in order: badge1 to temperature, badge2 to power, badge3 to smoke
            // counts.
            qBadgeView1.setBadgeNumber(msg.temperatureCount());
            qBadgeView2.setBadgeNumber(msg.powerCount());
            qBadgeView3.setBadgeNumber(msg.smokeCount());
        }
    }

    private void initPagers() {
        QMUIFragmentPagerAdapter pagerAdapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            // Four tabs. The same position indexes these titles and
            // ChildMessageFragment.newInstance, and it selects the type codes in
            // sendReadMsgBroadcast, so the order must stay aligned.
            private String[] tabNames = {getString(R.string.online_msg), getString(R.string.dianpingche_msg), getString(R.string.electric_msg), getString(R.string.smoke_msg)};

            @Override
            public Fragment createFragment(int position) {
                return ChildMessageFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }
        };

        mViewPager.setAdapter(pagerAdapter);
        mTabSegment.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is not handled here. Its read broadcast is sent only from initWidget.
                if (1 == position) {
                    sendReadMsgBroadcast(1, missedAlarmMsg);
                } else if (2 == position) {
                    sendReadMsgBroadcast(2, missedAlarmMsg);
                } else if (3 == position) {
                    sendReadMsgBroadcast(3, missedAlarmMsg);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Marks the messages belonging to the given tab as read and broadcasts the updated set.
    private void sendReadMsgBroadcast(int position, MissedAlarmMsg missedAlarmMsg) {
        Intent intent = new Intent();
        // Receivers must filter on this action and read the set from the "read_alarm_msg" extra.
        intent.setAction("has_read_alarm_msg");
        // With no message set, nothing is sent.
        if (missedAlarmMsg == null) return;
        List<MissedAlarmMsg.MsgsDTO> msgs = missedAlarmMsg.getMsgs();
        if (msgs != null && msgs.size() > 0) {
            for (MissedAlarmMsg.MsgsDTO msgsDTO : msgs) {
                // Tab-to-type mapping: 0 takes "1" and "2", 1 takes "5", 2 takes "3" and "4", 3
                // takes "9". Other types are left as they are.
                if (position == 0 && ("1".equals(msgsDTO.getType()) || "2".equals(msgsDTO.getType()))) {
                    // Status "0" marks a message read. One broadcast goes out per matching
                    // message, each carrying the whole set with the changes made so far.
                    msgsDTO.setStatus("0");
                    msgsDTO.setType(msgsDTO.getType());
                    missedAlarmMsg.setMsgs(msgs);
                    intent.putExtra("read_alarm_msg", missedAlarmMsg);
                    sendBroadcast(intent);
                } else if (2 == position && ("3".equals(msgsDTO.getType()) || "4".equals(msgsDTO.getType()))) {
                    msgsDTO.setStatus("0");
                    msgsDTO.setType(msgsDTO.getType());
                    missedAlarmMsg.setMsgs(msgs);
                    intent.putExtra("read_alarm_msg", missedAlarmMsg);
                    sendBroadcast(intent);
                } else if (1 == position && "5".equals(msgsDTO.getType())) {
                    msgsDTO.setStatus("0");
                    msgsDTO.setType(msgsDTO.getType());
                    missedAlarmMsg.setMsgs(msgs);
                    intent.putExtra("read_alarm_msg", missedAlarmMsg);
                    sendBroadcast(intent);
                } else if (3 == position && "9".equals(msgsDTO.getType())) {
                    msgsDTO.setStatus("0");
                    msgsDTO.setType(msgsDTO.getType());
                    missedAlarmMsg.setMsgs(msgs);
                    intent.putExtra("read_alarm_msg", missedAlarmMsg);
                    sendBroadcast(intent);
                }
            }
        }
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }
}
