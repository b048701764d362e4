package com.pelvalix.min.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mode.RescueBean;
import com.pelvalix.min.mvp.contract.HelpContract;
import com.pelvalix.min.mvp.presenter.HelpPresenter;

import java.util.List;

public class HelpFragment extends BaseFragment<HelpContract.Presenter> implements HelpContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private HelpAdapter mAdapter;
    private String id;
    private String createTime;
    /**
     * Sent as the page size. A page shorter than this is the last one.
     */
    private int pageSize = 5;
    private int pageNum = 1;
    private boolean isRefresh = true;

    @Override
    protected HelpContract.Presenter initPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume from the first page, replacing the list.
        isRefresh = true;
        pageNum = 1;
        onRefreshData("", "", pageNum, pageSize);
    }

    private void initRecyclerView() {
        // The adapter starts with no data, and rows arrive when onMeetRescues first delivers a
        // page.
        mAdapter = new HelpAdapter(getActivity(), null);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isRefresh tells onMeetRescues whether to append the page or replace the list.
                // pageNum moves on only when the page arrives, so a failed one is asked again.
                isRefresh = false;
                onRefreshData(id, createTime, pageNum + 1, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNum = 1;
                onRefreshData("", "", pageNum, pageSize);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnClickVideoListener(id -> {
            mPresenter.noticeUploadVideo(id);
        });
    }

    private void onRefreshData(String id, String createTime, int pageNum, int pageSize) {
        mPresenter.meetRescues(pageNum + "", pageSize + "");
    }

    @Override
    public void onMeetRescues(List<RescueBean> rescueBeans) {
        try {
            if (rescueBeans != null) {
                int size = rescueBeans.size();
                if (size > 0) {
                    // A refresh replaces the list and a load-more appends to it. An empty page
                    // empties the list on a refresh and leaves it unchanged on a load-more.
                    if (isRefresh) {
                        mSmartRefreshLayout.finishRefresh();
                        mAdapter.setData(rescueBeans);
                    } else {
                        pageNum += 1;
                        mAdapter.append(rescueBeans);
                        mSmartRefreshLayout.finishLoadMore();
                    }
                } else if (isRefresh) {
                    mAdapter.setData(null);
                }
                // A page shorter than pageSize marks the end. For example, with 5 per page,
                // receiving 3 items stops further loading; this also closes a running refresh.
                if (pageSize > size) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
                mAdapter.setData(null);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
            mSmartRefreshLayout.setEnableLoadMore(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDispatchRescueIssue() {

    }

    @Override
    public void onRescueDetail(RescueBean rescueBean) {

    }

    @Override
    public void onNoticeUploadVideo() {
        ToastUtils.showShort("获取成功，可以去报警视频查看");
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // These two server messages mean nothing can be listed, so the list is cleared. Other
        // errors keep the current rows.
        if ("运行时异常:初始化终端信息失败".equals(message) || "请设置项目（小区）".equals(message)) {
            mAdapter.setData(null);
        }
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }


    public class DynamicRefreshReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
