/*
 * Shows lift entries in a three-column grid and pages through them with the presenter using a
 * cursor. A first load or pull-to-refresh sends empty cursors. Each load-more sends the id and
 * create time of the last row received. Replies come back through onLiftInformation, which reads
 * the isRefresh flag the caller set to choose between replacing and appending. It then saves the
 * new cursor and copies the adapter's whole list into AppSetting. A tap opens the call screen for
 * an item, and a long press opens an editor; a successful update or delete reloads the first page.
 */
package com.pelvalix.min.ui.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mode.Lift;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.mvp.contract.LiftInformationContract;
import com.pelvalix.min.mvp.presenter.LiftInformationPresenter;
import com.pelvalix.min.ui.CallDetailsActivity;
import com.pelvalix.min.ui.home.listener.LiftUseListener;
import com.pelvalix.min.util.MD5Util;
import com.pelvalix.min.view.CornetDialog;
import com.pelvalix.min.view.WlanDialog;

import java.util.ArrayList;
import java.util.List;

public class QuickCallFragment extends BaseFragment<LiftInformationContract.Presenter> implements LiftInformationContract.View {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Gets the page count from each reply, or zero when showError sees one of its two
     * configuration messages; it may be null, so both callers check it first.
     */
    private LiftUseListener listener;
    private List<LiftInformation> mData = new ArrayList<>();
    private CallLiftAdapter mAdapter;
    /**
     * Rows asked for per page; each reply's size is also compared with this to tell whether more
     * rows remain.
     */
    private int pageSize = 28;
    /**
     * Cursor for load-more: the id and create time of the last row in the latest non-empty page.
     * An empty page leaves both unchanged.
     */
    private int id;
    /**
     * Tells onLiftInformation whether the pending reply answers a refresh (replace) or a load-more
     * (append). It must be set before each request because the reply carries no such marker, and
     * it starts true so the first load replaces.
     */
    private boolean isRefresh = true;
    private String createTime;

    public void setListener(LiftUseListener listener) {
        this.listener = listener;
    }

    public void setOnClickView() {

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load sends the same empty-cursor request as a pull-to-refresh, and isRefresh
        // is already true.
        onRefreshData("", "", pageSize);
    }

    private void initRecyclerView() {

        // Starts with null data; rows appear only once the first reply arrives.
        mAdapter = new CallLiftAdapter(getActivity(), null);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request so the reply is appended. If the last page ended with id
                // 57, this request carries "57" and that row's create time.
                isRefresh = false;
                onRefreshData(String.valueOf(id), createTime, pageSize);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                onRefreshData("", "", pageSize);

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Three columns that scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter.setOnItemClickListener((view, position) -> {
            // The status is set on the adapter's item before that item is passed to
            // CallDetailsActivity; no adapter refresh follows here.
            mAdapter.getItem(position).setfStatus("0");
            CallDetailsActivity.startCall(getActivity(), mAdapter.getItem(position));
        });
        // A long press opens the name and number editor for that row.
        mAdapter.setOnItemLongClickListener((view, position) -> showEditTextDialog(mAdapter.getItem(position)));


    }

    /**
     * 删除前需要输入说明书上的密码
     *
     * @param liftInformation 要删除的电梯信息
     */
    private void showInputPassDelDialog(LiftInformation liftInformation) {
        WlanDialog dialog = new WlanDialog.Builder(getActivity())
                .setTitle("请输入说明书上的密码")
                .setButton("删除", (view, value) -> {
                    String password = (String) value;
                    if (AppSetting.getAppSharedPrefs().getString("pwd").equals(MD5Util.MD5(password))) {
                        mPresenter.deleteLiftInformation(String.valueOf(liftInformation.getId()));
                    } else {
                        ToastUtils.showShort("密码错误，请重新输入");
                    }
                }).create();
        dialog.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quick_call;
    }

    @Override
    protected LiftInformationContract.Presenter initPresenter() {
        return new LiftInformationPresenter(this);
    }

    /**
     * The page size goes to the presenter as a string; empty strings for both cursors ask for the
     * first page.
     */
    private void onRefreshData(String lastId, String lastCreateTime, int pageSize) {
        mPresenter.getLiftInformation(lastId, lastCreateTime, String.valueOf(pageSize));
    }


    @Override
    public void onLiftInformation(Lift lift) {
        List<LiftInformation> lifts = lift.getLiftList();
        // The page count is passed on before the rows are handled, whether the page has rows or
        // not.
        if (lift != null && listener != null)
            listener.total(lift.getPageCount());
        if (lifts != null) {
            int size = lifts.size();
            if (size > 0) {
                // The last row of this page becomes the cursor for the next load-more.
                id = lifts.get(size - 1).getId();
                createTime = lifts.get(size - 1).getCreateTime();
                // A refresh stops the refresh indicator and replaces the rows; a load-more appends
                // and stops the load-more indicator.
                if (isRefresh) {
                    mSmartRefreshLayout.finishRefresh();
                    mAdapter.setData(lifts);
                } else {
                    mAdapter.append(lifts);
                    mSmartRefreshLayout.finishLoadMore();
                }
                // AppSetting receives the adapter's whole list after each change, not just the new
                // page.
                AppSetting.setLifts(mAdapter.getData());
            } else if (isRefresh) {
                // An empty first page empties the list and stops the refresh indicator too.
                mSmartRefreshLayout.finishRefresh();
                mAdapter.setData(lifts);
                AppSetting.setLifts(mAdapter.getData());
            }
            // A page shorter than pageSize marks the end. With 28, a page of 10 rows or 0 rows
            // means no more data, while a full 28 keeps load-more open. This branch also ends the
            // indicator when a load-more returns no rows.
            if (pageSize > size) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Only these two exact messages clear the rows and report zero; any other error leaves the
        // current rows on screen.
        if ("运行时异常:初始化终端信息失败".equals(msg) || "请设置项目（小区）".equals(msg)) {
            if (listener != null)
                listener.total(0);

            mAdapter.setData(null);
        }
        // Both indicators are stopped because the failed request could have been either kind;
        // isRefresh is not checked here.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 显示自定义弹出框编辑
     */
    private void showEditTextDialog(Object item) {
        // The name and number are written into this same row object before the update is sent, so
        // the object holds the new values before the presenter answers.
        LiftInformation liftInformation = (LiftInformation) item;
        CornetDialog.Builder builder = new CornetDialog.Builder(getActivity());
        builder.setMessage(liftInformation.getNumberNo());
        builder.setName(liftInformation.getLiftName());
        builder.setTitle("提示");
        builder.setPositiveButton("确定",
                (dialog, which) -> {
                    liftInformation.setNumberNo(builder.getMsgText());
                    liftInformation.setLiftName(builder.getNameText());
                    mPresenter.updateLiftInformation(liftInformation);
                    dialog.dismiss();
                });
        builder.setNegativeButton("取消", ((dialog, which) -> dialog.dismiss()));
        builder.create().show();

    }

    @Override
    public void onDeleteLiftInformation() {
        // After a delete, the list reloads from the first page and replaces what is shown.
        isRefresh = true;
        onRefreshData("", "", pageSize);
    }

    @Override
    public void onUpdateLiftInformation() {
        // After an update, the list is reloaded the same way before the success toast appears.
        isRefresh = true;
        onRefreshData("", "", pageSize);
        ToastUtils.showShort("修改成功");
    }


}
