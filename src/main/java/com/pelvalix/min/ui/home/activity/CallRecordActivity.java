/*
 * Shows call records on three tabs, each backed by a ChildCallRecordFragment, with a badge on
 * badge2 counting missed calls. The missed-call message comes from the launch intent and later
 * from unReadCall. Selecting the third tab broadcasts the current message as read and clears the
 * badge. initWidget creates qBadgeView2, so it must run before unReadCall or showBadge can set a
 * count.
 */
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
import com.pelvalix.min.mode.MissedCallMsg;
import com.pelvalix.min.ui.service.ChildCallRecordFragment;
import com.pelvalix.min.view.QMUIFragmentPagerAdapter;

import q.rorbin.badgeview.QBadgeView;

public class CallRecordActivity extends BaseMinActivity {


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
    /**
     * qBadgeView2, bound to badge2, holds the missed-call count.
     */
    private QBadgeView qBadgeView1, qBadgeView2, qBadgeView3;

    /**
     * The latest missed-call message, from the intent or the most recent unReadCall. It is sent
     * with the read broadcast and can be null if neither source supplied one.
     */
    private MissedCallMsg missedCallMsg;


    /**
     * The key here must match the one initArgs reads back as a Serializable.
     */
    public static void start(Activity activity, MissedCallMsg missedCallMsg) {
        Intent intent = new Intent(activity, CallRecordActivity.class);
        intent.putExtra("missedCallMsg", missedCallMsg);
        activity.startActivity(intent);
    }


    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // A null bundle leaves missedCallMsg null, and showBadge then leaves the badge
            // untouched.
            missedCallMsg = (MissedCallMsg) bundle.getSerializable("missedCallMsg");
        }
        return super.initArgs(bundle);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.setTitle("通话记录");
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(v -> finish());
        initPagers();

        // Each badge is bound to its TextView anchor after the pager is set up and is centred at
        // the top edge.
        qBadgeView1 = new QBadgeView(this);
        qBadgeView1.bindTarget(badge1);
        qBadgeView1.setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);


        qBadgeView2 = new QBadgeView(this);
        qBadgeView2.bindTarget(badge2);
        qBadgeView2.setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

        // Shows the count from the launch message, if there is one.
        showBadge(missedCallMsg);
    }

    @Override
    protected void unReadCall(MissedCallMsg missedCallMsg) {
        super.unReadCall(missedCallMsg);
        // Kept so that a later switch to the third tab broadcasts this newer message instead of
        // the launch one.
        this.missedCallMsg = missedCallMsg;
        qBadgeView2.setBadgeNumber(missedCallMsg.getCount());
    }

    @Override
    protected void unReadAlarm(MissedAlarmMsg missedAlarmMsg) {
        super.unReadAlarm(missedAlarmMsg);
    }

    private void showBadge(MissedCallMsg missedCallMsg) {
        if (missedCallMsg != null)
            qBadgeView2.setBadgeNumber(missedCallMsg.getCount());
    }


    private void initPagers() {
        QMUIFragmentPagerAdapter pagerAdapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            private String[] tabNames = {getString(R.string.alr_call),
                    getString(R.string.receive),
                    getString(R.string.no_accept)
            };

            @Override
            public Fragment createFragment(int position) {
                // Adding one to the zero-based position gives each tab the type 1, 2 or 3.
                // Position 2, the third tab, is the one onPageSelected watches.
                return ChildCallRecordFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                // The tab count comes from the title array, so each title adds a page.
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
                // Only selecting the third tab marks missed calls as read; the other tabs leave
                // the badge count as it is.
                if (2 == position) {
                    // 未接电话tab：未读数目置为0，并广播未接电话已读
                    sendReadCallMsgBroadcast();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void sendReadCallMsgBroadcast() {
        Intent intent = new Intent();
        // The broadcast carries the current missedCallMsg, possibly null, under "read_call_msg".
        // The badge is then cleared locally, so it reads zero even before any other count arrives.
        intent.setAction("has_read_missed_call_msg");
        intent.putExtra("read_call_msg", missedCallMsg);
        sendBroadcast(intent);
        qBadgeView2.setBadgeNumber(0);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_record;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        // Returns null, so this screen has no presenter of its own.
        return null;
    }
}
