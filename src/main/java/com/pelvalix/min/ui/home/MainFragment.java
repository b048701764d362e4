/*
 * Hosts two tabbed pages, quick call and dial, in a view pager linked to a tab segment. It shows
 * the total lift count that the quick-call page reports back through LiftUseListener. Both child
 * fragments are created once in initWidget before the pager adapter is built, so the adapter
 * always returns those same instances.
 */
package com.pelvalix.min.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mvp.contract.LiftInformationContract;
import com.pelvalix.min.ui.home.listener.LiftUseListener;
import com.pelvalix.min.view.QMUIFragmentPagerAdapter;

public class MainFragment extends BaseFragment implements LiftUseListener {

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    private QuickCallFragment quickCallFragment;
    private DialCallFragment dialCallFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    protected LiftInformationContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        quickCallFragment = new QuickCallFragment();
        // Registers this fragment so the quick-call page can update tvTotal through total.
        quickCallFragment.setListener(this);
        dialCallFragment = new DialCallFragment();

        initPagers();
    }

    @Override
    public void total(int count) {
        tvTotal.setText("电梯总台数：" + count);
    }


    private void initPagers() {
        QMUIFragmentPagerAdapter mAdapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                // The pager is fixed at two pages. createFragment and getPageTitle treat position
                // 1 as dial and every other position as quick call.
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 1:
                        return dialCallFragment;
                    default:
                        return quickCallFragment;
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 1:
                        return getString(R.string.dial);
                    default:
                        return getString(R.string.shortcut);
                }
            }
        };

        mViewPager.setAdapter(mAdapter);
        // From here on, the tabs follow the pager's pages and their titles.
        mTabSegment.setupWithViewPager(mViewPager);
    }
}
