/*
 * Hosts two tabs of device members in a ViewPager. Each tab is a TerminalMemberFragment given a
 * 1-based index as text: "1" for the first tab, "2" for the second. The top bar has a back button
 * and an add button, which opens ExtensionManagementActivity with mCurrentItem as text. There is
 * no presenter, and all setup happens in initWidget through initPagers.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.ui.me.TerminalMemberFragment;
import com.pelvalix.min.view.QMUIFragmentPagerAdapter;

public class MemberActivity extends BaseMinActivity {


    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Tab value handed to the add screen. onPageSelected stores position + 1, so selecting the
     * second tab makes it 2, while getPageTitle writes the raw position whenever a title is read.
     */
    private int mCurrentItem;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MemberActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mTopBar.setTitle("设备成员");
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());
        mTopBar.addRightTextButton("新增", 0).setOnClickListener(view -> {
            // The add screen gets an empty first argument, the current tab value as a string, and
            // null.
            ExtensionManagementActivity.start(MemberActivity.this, "", mCurrentItem + "", null);
        });
        initPagers();
    }

    private void initPagers() {

        QMUIFragmentPagerAdapter qmuiFragmentPagerAdapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 becomes fragment argument "1" and position 1 becomes "2".
                return TerminalMemberFragment.newInstance((position + 1) + "");
            }

            @Override
            public CharSequence getPageTitle(int position) {
                mCurrentItem = position;
                // Position 1 gets er_wei_ma_member; every other position gets zhong_duan_member.
                if (position == 1)
                    return getString(R.string.er_wei_ma_member);
                else
                    return getString(R.string.zhong_duan_member);
            }

            @Override
            public int getCount() {
                return 2;
            }
        };

        mViewPager.setAdapter(qmuiFragmentPagerAdapter);
        // The adapter is attached first so the tab segment can build its tabs from the adapter's
        // page titles.
        mTabSegment.setupWithViewPager(mViewPager);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Bound to no view ids, so no click ever reaches it.
     */
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
