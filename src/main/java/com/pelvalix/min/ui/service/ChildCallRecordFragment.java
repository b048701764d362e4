/*
 * Shows one tab of call records as month sections in a sticky-section list, fetching them through
 * the call-record presenter and letting the user turn an entry into a rescue order. The tab number
 * passed to newInstance picks the type string sent with every request, and initWidget sets up
 * pull-to-refresh and the list before it issues the first load. Responses arrive in onCallRecord,
 * are regrouped by getList and handed to the adapter, which holds the shown data. Pull-to-refresh
 * and a created rescue both reload the same type after a two second delay.
 */
package com.pelvalix.min.ui.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mode.CallRecordBean;
import com.pelvalix.min.mode.EntityBean;
import com.pelvalix.min.mode.SectionHeader;
import com.pelvalix.min.mode.SectionItem;
import com.pelvalix.min.mvp.contract.CallRecordContract;
import com.pelvalix.min.mvp.presenter.CallRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChildCallRecordFragment extends BaseFragment<CallRecordContract.Presenter> implements CallRecordContract.View {


    @BindView(R.id.section_layout)
    QMUIStickySectionLayout mSectionLayout;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout mPullRefreshLayout;

    /**
     * Tab number from the arguments; it stays 0 when there is no bundle or no "titleId" key, and
     * then no load starts.
     */
    private int index;
    /**
     * Type string sent to the presenter, set once in initWidget and reused by every reload; it
     * stays null for tabs other than 1 to 3.
     */
    private String paramType;
    private CallRecordsChildAdapter mAdapter;

    /**
     * Stores the tab number under "titleId", the key initArgs reads back.
     */
    public static ChildCallRecordFragment newInstance(int titleId) {
        ChildCallRecordFragment fragment = new ChildCallRecordFragment();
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
        initRefreshLayout();
        initStickyLayout();
        // Tabs map in reverse to type strings: tab 1 sends "2", tab 2 sends "1" and tab 3 sends
        // "0"; any other tab loads nothing here.
        if (1 == index) {
            paramType = "2";
            onRefreshData(paramType);
        } else if (2 == index) {
            paramType = "1";
            onRefreshData(paramType);
        } else if (3 == index) {
            paramType = "0";
            onRefreshData(paramType);
        }
    }


    private void initStickyLayout() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        mSectionLayout.setLayoutManager(layoutManager);
        mAdapter = new CallRecordsChildAdapter();
        mSectionLayout.setAdapter(mAdapter, true);
        // The adapter is given the tab number and the host activity before any data reaches it.
        mAdapter.setIndex(index);
        mAdapter.setActivity(getActivity());

        // A row's button reports its record id, which must be confirmed in the rescue dialog
        // before any request is sent.
        mAdapter.setBtnOnClickListener(id -> {
            createRescueDialog(id);
        });


    }

    private void initRefreshLayout() {
        mPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // The reload is issued only after 2000 ms, and finishRefresh runs right after the
                // request is sent, so the spinner closes without waiting for onCallRecord.
                mPullRefreshLayout.postDelayed(() -> {
                    // The screen may have closed meanwhile, unbinding the layout.
                    if (mPullRefreshLayout == null) return;
                    onRefreshData(paramType);
                    mPullRefreshLayout.finishRefresh();
                }, 2000);
            }
        });
    }

    private void onRefreshData(String type) {

        // Group number and role are read from the shared settings on each call, so a change there
        // applies to the next reload.
        String groupNo = AppSetting.getAppSharedPrefs().getString("groupNo");
        String role = AppSetting.getAppSharedPrefs().getString("type");
        if (mPresenter != null) {
            // The role is inverted into a flag: a stored role of "0" sends "1", and any other
            // value, including a missing one, sends "0". Nothing is sent while there is no
            // presenter.
            mPresenter.callRecord(groupNo, type, "0".equals(role) ? "1" : "0");
        }
    }

    /**
     * Turns each month bean into one section whose header reads the month, 月 and the entry count,
     * e.g. month 7 with 3 entries gives "7月   (3)". The entries become items in their original
     * order, each with fourteen fields copied, and a null or empty input yields an empty list.
     */
    private static ArrayList<QMUISection<SectionHeader, SectionItem>> getList(List<CallRecordBean> callRecordBeanList) {
        ArrayList<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();

        if (null != callRecordBeanList && callRecordBeanList.size() > 0) {
            for (int j = 0; j < callRecordBeanList.size(); j++) {
                List<EntityBean> items = callRecordBeanList.get(j).getSysCallLogResponses();

                SectionHeader header = new SectionHeader(callRecordBeanList.get(j).getMonth() + "月   (" + items.size() + ")");
                ArrayList<SectionItem> itemList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    itemList.add(new SectionItem(items.get(i).getId(), items.get(i).getLiftName(),
                            items.get(i).getStartTime(), items.get(i).getType(),
                            items.get(i).getCallStatus(), items.get(i).getFhostId(),
                            items.get(i).getZhoustId(), items.get(i).getFilePath(),
                            items.get(i).getVideoPath(), items.get(i).getCallDuration(),
                            items.get(i).getTemp(), items.get(i).getPort(),
                            items.get(i).getRescueStatus(), items.get(i).getFstatus()));
                }
                QMUISection<SectionHeader, SectionItem> section = new QMUISection<>(header, itemList, false);

                list.add(section);
            }
        }

        return list;
    }

    @Override
    public void onCallRecord(List<CallRecordBean> callRecordBean) {

        // A null or empty response clears the previously shown sections.
        mAdapter.setData(getList(callRecordBean));

    }

    @Override
    protected CallRecordContract.Presenter initPresenter() {
        return new CallRecordPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_call_record_child;
    }

    /**
     * After a rescue order is created, the same type is fetched again after 2000 ms and any
     * refresh spinner is closed.
     */
    @Override
    public void onCreateRescue() {

        mPullRefreshLayout.postDelayed(() -> {
            // The screen may have closed meanwhile, unbinding the layout.
            if (mPullRefreshLayout == null) return;
            onRefreshData(paramType);
            mPullRefreshLayout.finishRefresh();
        }, 2000);

    }


    private void createRescueDialog(String id) {

        // The dialog cannot be cancelled by back or an outside tap; 取消 closes it and only the
        // confirm handler sends the request.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity())
                .setCancelable(false)
                .setTitle("救援单")
                .setMessage("是否要生成救援单？")
                .setSkinManager(QMUISkinManager.defaultInstance(getActivity()))
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE
                        , new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                // The presenter receives the record id first, then the dialog
                                // closes.
                                mPresenter.createRescue(id);
                                dialog.dismiss();
                            }
                        });


        builder.create(R.style.QMUI_Dialog).show();

    }
}
