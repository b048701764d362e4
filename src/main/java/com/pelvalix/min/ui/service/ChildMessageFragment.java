/*
 * Shows one tab of tip messages in a paged list with pull-to-refresh and load-more. The tab number
 * picks a message type, and each request sends that type, a page size of 5, a page number and a
 * cursor made of the last shown message's id and creation time. Refresh resets the page and the
 * cursor and replaces the list, while load-more advances the page and appends. onMessageList tells
 * the two apart by the isRefresh flag, which is set before each request.
 */
package com.pelvalix.min.ui.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mode.TipMessage;
import com.pelvalix.min.mvp.contract.TipMessageContract;
import com.pelvalix.min.mvp.presenter.TipMessagePresenter;

import java.util.List;

public class ChildMessageFragment extends BaseFragment<TipMessageContract.Presenter> implements TipMessageContract.View {


    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private TipMessageAdapter mAdapter;

    private int index;
    private int type;
    /**
     * Cursor taken from the last item of the latest non-empty response; it is empty on the first
     * page and after a refresh.
     */
    private String id = "";
    private String createTime = "";
    private int pageSize = 5;
    /**
     * 刷新或加载
     */
    private boolean isRefresh = true;
    private int pageNum = 1;

    public static ChildMessageFragment newInstance(int titleId) {
        ChildMessageFragment fragment = new ChildMessageFragment();
        Bundle args = new Bundle();

        args.putInt("titleId", titleId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {

        if (bundle != null)
            index = bundle.getInt("titleId");
        super.initArgs(bundle);
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecyclerView();
        // Tab 0 selects type 1, tab 1 type 11, tab 2 type 10, and every other tab type 9.
        if (index == 0) {
            type = 1;
        } else if (1 == index) {
            type = 11;
        } else if (2 == index) {
            type = 10;
        } else {
            type = 9;
        }


        onRefreshData(type, "", "", pageSize, pageNum);


    }

    private void initRecyclerView() {
        mAdapter = new TipMessageAdapter(getActivity(), null);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page counter grows before the request, so the first load-more asks for page
                // 2.
                pageNum++;
                onRefreshData(type, id, createTime, pageSize, pageNum);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                id = "";
                createTime = "";
                pageNum = 1;
                onRefreshData(type, id, createTime, pageSize, pageNum);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    protected TipMessageContract.Presenter initPresenter() {
        return new TipMessagePresenter(this);
    }

    @Override
    public void onMessageList(List<TipMessage> tipMessageBeanList) {
        if (null != tipMessageBeanList) {
            int size = tipMessageBeanList.size();
            if (size > 0) {
                // The last message becomes the cursor for the next load-more.
                id = tipMessageBeanList.get(size - 1).getId();
                createTime = tipMessageBeanList.get(size - 1).getCreateTime();
                if (isRefresh) {
                    mSmartRefreshLayout.finishRefresh();
                    mAdapter.setData(tipMessageBeanList);
                } else {
                    mAdapter.append(tipMessageBeanList);
                    mSmartRefreshLayout.finishLoadMore();
                }
            } else if (isRefresh) {
                mAdapter.setData(null);
            }
            // A short page ends paging: with a page size of 5, a response of 3 items or of none
            // shows the no-more-data state.
            if (pageSize > size) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }


        }
        // Load-more is switched on again after every response, including a null one.
        mSmartRefreshLayout.setEnableLoadMore(true);

    }

    /**
     * Page size and page number travel to the presenter as strings.
     */
    private void onRefreshData(int type, String messageId, String createTime, int pageSize, int pageNum) {


        mPresenter.messageList(type, messageId, createTime, String.valueOf(pageSize), String.valueOf(pageNum));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_child;
    }


}
