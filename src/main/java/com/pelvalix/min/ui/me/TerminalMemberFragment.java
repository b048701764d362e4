/*
 * Lists the terminal members for the role given in the arguments, page by page, through
 * pull-to-refresh and load-more. Each load-more request sends the id and createTime of the last
 * item received as a cursor, while a refresh sends empty strings. onExtensionMember replaces or
 * appends the rows depending on isRefresh. Tapping a row opens the management screen after a
 * confirmation. Deleting checks a typed password against a stored hash, and when the presenter
 * reports the deletion through onDeleteExtension, the list reloads from the first page.
 */
package com.pelvalix.min.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mode.ExtensionListBean;
import com.pelvalix.min.mvp.contract.ExtensionMemberContract;
import com.pelvalix.min.mvp.presenter.ExtensionMemberPresenter;
import com.pelvalix.min.ui.me.activity.ExtensionManagementActivity;
import com.pelvalix.min.util.MD5Util;
import com.pelvalix.min.view.WlanDialog;

import java.util.List;

public class TerminalMemberFragment extends BaseFragment<ExtensionMemberContract.Presenter> implements ExtensionMemberContract.View {

    /**
     * Read from the arguments, and null when there are none. It is passed unchanged to every
     * request and to the management screen.
     */
    private String role;
    /**
     * createTime and id form the cursor taken from the last item of the latest non-empty page.
     */
    private String createTime = "";
    private int pageSize = 10;
    private int id;

    /**
     * Set before each request so that onExtensionMember knows whether the result replaces the list
     * or extends it.
     */
    private boolean isRefresh = true;
    private ExtensionMemberAdapter mAdapter;

    /**
     * Stores the role under the "role" key, which initArgs reads back.
     */
    public static TerminalMemberFragment newInstance(String role) {
        TerminalMemberFragment fragment = new TerminalMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("role", role);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if (bundle!=null){
            role = bundle.getString("role");
        }
        super.initArgs(bundle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_terminal_member;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        initRecyclerView();

        // The first load uses an empty cursor, so the first page is fetched.
        onRefreshData("","",role);
    }

    private void initRecyclerView() {
        mAdapter = new ExtensionMemberAdapter(getActivity(),null);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Continues from the cursor left by the previous page.
                onRefreshData(String.valueOf(id),createTime,role);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                onRefreshData("","",role);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener((view, position) -> updateDialog(mAdapter.getItem(position)));
        mAdapter.setItemClickListener(new ExtensionMemberAdapter.ItemClickListener() {
            @Override
            public void onCallVolume(Object item,int value) {
            }

            @Override
            public void onMediaVolume(Object item,int value) {
            }

            @Override
            public void onClick(Object item) {
                //删除
                ExtensionListBean bean = (ExtensionListBean) item;
                // A row whose identity id equals the logged-in user's id cannot be deleted.
                if (AppSetting.getUserId().equals(bean.getIdentityId())){
                    ToastUtils.showShort("本机无法删除");
                }else {
                    showInputPassDelDialog(bean);
                }
            }
        });
    }

    private void onRefreshData(String id, String createTime, String role) {
        mPresenter.getExtensionMember(id,createTime,String.valueOf(pageSize),role);
    }

    private void updateDialog(Object item) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("终端机")
                .setMessage("确定要修改该终端机？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    ExtensionManagementActivity.start(getActivity(),"",role,item);
                    dialog.dismiss();
                })
                .setSkinManager(QMUISkinManager.defaultInstance(getActivity()))
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onExtensionMember(List<ExtensionListBean> extensionListBean) {
        if (extensionListBean!=null){
            int size = extensionListBean.size();
            if (size>0){
                // The last item supplies the next cursor; for example, in a page of 10, the tenth
                // item's id and createTime are used.
                id = extensionListBean.get(size-1).getId();
                createTime = extensionListBean.get(size-1).getCreateTime();
                if (isRefresh){
                    mSmartRefreshLayout.finishRefresh();
                    mAdapter.setData(extensionListBean);
                }else {
                    mAdapter.append(extensionListBean);
                    mSmartRefreshLayout.finishLoadMore();
                }
            }else if (isRefresh){
                // An empty refresh clears the list. An empty load-more leaves the list as it is
                // and is ended by the no-more-data call below.
                mAdapter.setData(null);
            }
            // Fewer items than the page size means the last page has arrived; for example, 7 items
            // out of 10 stops further loading.
            if (pageSize>size){
                //没有更多数据了，显示提示
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            // A null result only stops the spinner, leaving both the list and the cursor
            // unchanged.
            if (isRefresh){
                mSmartRefreshLayout.finishRefresh();
            }else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onDeleteExtension() {
        ToastUtils.showShort("删除成功");
        // Reloads from the first page so that the deleted row disappears and the cursor starts
        // again.
        isRefresh = true;
        onRefreshData("","",role);
    }

    @Override
    protected ExtensionMemberContract.Presenter initPresenter() {
        return new ExtensionMemberPresenter(this);
    }

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    //输入密码删除
    private void showInputPassDelDialog(ExtensionListBean bean) {
        new WlanDialog.Builder(getActivity())
                .setTitle("请输入说明书上的密码")
                .setButton("删除", (dialog, values) -> {
                    // The MD5 of the typed text must equal the stored "pwd" value; only then is
                    // the delete request sent with the member's id.
                    String pwd = AppSetting.getAppSharedPrefs().getString("pwd");
                    if (pwd.equals(MD5Util.MD5((String) values))) {
                        mPresenter.deleteExtension(String.valueOf(bean.getId()));
                    } else {
                        ToastUtils.showShort("密码错误，请重新输入");
                    }
                })
                .create().show();
    }
}
