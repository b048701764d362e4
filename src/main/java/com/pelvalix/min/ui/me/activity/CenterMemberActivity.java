/*
 * Shows the extension members in a pull-to-refresh list, paging by the id and createTime of the
 * last row received. The presenter fetches each page, and onExtensionMember either replaces or
 * appends rows depending on isRefresh. Tapping a row asks for a password; a matching MD5 hash
 * triggers a delete, and a successful delete reloads the first page.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.ExtensionListBean;
import com.pelvalix.min.mvp.contract.ExtensionMemberContract;
import com.pelvalix.min.mvp.presenter.ExtensionMemberPresenter;
import com.pelvalix.min.ui.me.ExtensionMemberAdapter;
import com.pelvalix.min.util.MD5Util;
import com.pelvalix.min.view.WlanDialog;

import java.util.List;

public class CenterMemberActivity extends BaseMinActivity<ExtensionMemberContract.Presenter> implements ExtensionMemberContract.View {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * id and createTime hold the last row of the latest non-empty reply and are sent as the cursor
     * for the next page.
     */
    private int id;

    /**
     * Read when a reply arrives. true replaces the list, false appends to it.
     */
    private boolean isRefresh = true;

    private int pageNum = 1;
    /**
     * Requested per page. A reply shorter than this ends load-more.
     */
    private int pageSize = 10;

    /**
     * Passed as the access type on every request.
     */
    private String role = "0";
    private String createTime = "";

    private ExtensionMemberAdapter mAdapter;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, CenterMemberActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void initData() {
        super.initData();

        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(v -> finish());

        mTopBar.setTitle("虚拟中心机");

        mTopBar.addRightTextButton("新增", 0).setOnClickListener(v -> {
            // Opens the add screen with an empty id, "0" and null.
            ExtensionManagementActivity.start(this, "", "0", null);
        });


        initRecyclerView();

        // isRefresh starts true, so this first reply replaces the empty list.
        onRefreshData("", "", role);

    }

    private void onRefreshData(String id, String createTime, String accessType) {
        // Empty id and createTime request the first page.
        mPresenter.getExtensionMember(id, createTime, String.valueOf(pageSize), accessType);
    }


    private void initRecyclerView() {
        mAdapter = new ExtensionMemberAdapter(this, null);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                onRefreshData(String.valueOf(id), createTime, role);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                onRefreshData("", "", role);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.setItemClickListener(new ExtensionMemberAdapter.ItemClickListener() {
            @Override
            public void onClick(Object object) {
                ExtensionListBean bean = (ExtensionListBean) object;
                // The row whose identity id equals the current user's id cannot be deleted, so no
                // password prompt is shown for it.
                if (AppSetting.getUserId().equals(bean.getIdentityId())) {
                    ToastUtils.showShort("本机无法删除");
                } else {
                    showInputPassDelDialog(bean);
                }

            }

            @Override
            public void onMediaVolume(Object object, int value) {

            }

            @Override
            public void onCallVolume(Object object, int value) {

            }
        });

    }

    private void showInputPassDelDialog(ExtensionListBean extensionBean) {
        new WlanDialog.Builder(this)
                .setTitle("请输入说明书上的密码")
                .setButton("删除", (view, data) -> {
                    // The typed password is hashed with MD5Util.MD5 and compared with the stored
                    // "pwd" value. Only a match sends the delete request.
                    if (AppSetting.getAppSharedPrefs().getString("pwd").equals(MD5Util.MD5((String) data))) {
                        mPresenter.deleteExtension(String.valueOf(extensionBean.getId()));
                    } else {
                        ToastUtils.showShort("密码错误，请重新输入");
                    }
                })
                .create()
                .show();

    }

    @Override
    protected ExtensionMemberContract.Presenter initPresenter() {
        return new ExtensionMemberPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_center_member;
    }


    @Override
    public void onExtensionMember(List<ExtensionListBean> beans) {
        if (beans != null) {
            int size = beans.size();

            if (size > 0) {
                // Index of the last row; with 10 rows it is 9.
                int i = size - 1;
                id = beans.get(i).getId();
                createTime = beans.get(i).getCreateTime();


                if (isRefresh) {
                    mSmartRefreshLayout.finishRefresh();
                    mAdapter.setData(beans);
                } else {
                    mAdapter.append(beans);
                    mSmartRefreshLayout.finishLoadMore();
                }

            } else if (isRefresh) {
                // An empty refresh clears the list, while an empty load-more leaves it as it is.
                mAdapter.setData(null);
            }

            // Example: a reply of 7 rows is shorter than 10, so no more data is marked. A reply of
            // 10 keeps load-more open, and an empty reply also ends it.
            if (pageSize > beans.size()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // A null reply only stops the refresh or load-more spinner. The list keeps its current
            // contents.
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // Runs after every reply, null or not.
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onDeleteExtension() {
        ToastUtils.showShort("删除成功");
        // After a delete the list reloads from the first page, replacing the rows shown.
        isRefresh = true;
        onRefreshData("", "", role);
    }
}
