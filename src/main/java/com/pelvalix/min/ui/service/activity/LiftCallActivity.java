/*
 * Screen with two swipeable tabs, quick call first and dial second, under a top bar with a back
 * button and a lift total label. initWidget builds both fragments and only then wires the pager,
 * because the pager adapter hands out those same instances. Only the quick call fragment gets this
 * activity as its listener, so only it can update the total label through total.
 */
package com.pelvalix.min.ui.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.ui.home.DialCallFragment;
import com.pelvalix.min.ui.home.QuickCallFragment;
import com.pelvalix.min.ui.home.listener.LiftUseListener;
import com.pelvalix.min.view.QMUIFragmentPagerAdapter;

/**
 * 呼梯服务
 */
public class LiftCallActivity extends BaseMinActivity implements LiftUseListener {
    /**
     * The caller's activity is the launch context, so the new screen joins that activity's task.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, LiftCallActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    private QuickCallFragment quickCallFragment;
    private DialCallFragment dialCallFragment;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lift_call;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        // No presenter: the screen only hosts fragments and holds no data logic of its own.
        return null;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.setTitle(getString(R.string.lift_call));
        // The image button is given no text resource (0), and tapping it closes this screen.
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(v -> {
            finish();
        });
        quickCallFragment = new QuickCallFragment();
        // Registers this activity so the quick call fragment can report the lift count to total;
        // the dial fragment gets no listener.
        quickCallFragment.setListener(this);
        dialCallFragment = new DialCallFragment();
        // Must follow the fragment creation above, because createFragment returns these fields and
        // would get null before they are set.
        initPagers();
    }

    /**
     * A count of 0 hides the label and any other count shows it; its text is updated either way,
     * for example, 12 shows "电梯总台数：12".
     */
    @Override
    public void total(int count) {
        if (count == 0) {
            tvTotal.setVisibility(View.GONE);
        } else {
            tvTotal.setVisibility(View.VISIBLE);
        }
        tvTotal.setText("电梯总台数：" + count);
    }

    private void initPagers() {
        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment createFragment(int position) {
                // Position 1 is the dial tab; position 0, and any other value, gives the quick
                // call tab.
                switch (position) {
                    case 1:
                        return dialCallFragment;
                    default:
                        return quickCallFragment;

                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the same mapping as createFragment, so each tab label matches its
                // page.
                switch (position) {
                    case 1:
                        return getString(R.string.dial);
                    default:
                        return getString(R.string.shortcut);
                }
            }

            @Override
            public int getCount() {
                // Exactly two pages, so positions run only from 0 to 1.
                return 2;
            }
        };
        mViewPager.setAdapter(adapter);
        // Runs after setAdapter so the tab segment can take its tabs and titles from the adapter's
        // getPageTitle.
        mTabSegment.setupWithViewPager(mViewPager);

    }
}
