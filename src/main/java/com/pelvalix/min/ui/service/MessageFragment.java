/*
 * Hosts the message screen: a titled top bar above a tab strip linked to a pager of four tabs.
 * Each tab's page is a ChildMessageFragment built with its position, so tab titles and message
 * types follow the same order. No presenter is created for this screen.
 */
package com.pelvalix.min.ui.service;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.view.QMUIFragmentPagerAdapter;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    public static MessageFragment newInstance(String titleId) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();

        args.putString("titleId", titleId);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        mTopBar.setTitle("消息");

        initPagers();

        initTabAndPager();

    }

    private void initPagers() {

        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            // Four titles from resources; the array length is the page count, and any position
            // above 2 reaches type 9 in ChildMessageFragment.
            private String[] tabNames = new String[]{getString(R.string.online_msg), getString(R.string.tel_msg),
                    getString(R.string.electric_msg), getString(R.string.smoke_msg)};

            @Override
            public Fragment createFragment(int position) {
                // The position is passed as titleId, which ChildMessageFragment maps to a type.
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

        mViewPager.setAdapter(adapter);
        // The tab strip takes its tabs and their labels from the pager adapter set just above.
        mTabSegment.setupWithViewPager(mViewPager);

    }

    private void initTabAndPager() {


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        // Returning null means this screen makes no requests of its own.
        return null;
    }
}
