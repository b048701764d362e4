package com.pelvalix.min.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.MaintenanceContentRequire;
import com.pelvalix.min.view.MaintenanceResultDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the maintenance items passed in. When actStatus is nonzero, it lets a result be picked for
 * each item and returns the edited list.
 */
public class MaintenanceContentRequireActivity extends BaseMinActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private String title;
    private List<MaintenanceContentRequire> maintenanceContentRequires;
    private MaintenanceContentRequireAdapter mAdapter;
    private List<MaintenanceContentRequire> mList = new ArrayList<>();
    private int actStatus;

    /**
     * The list is cast to Serializable, so the runtime list type must be serializable. The caller
     * receives the edited list under request code 200.
     */
    public static void start(Activity activity, String title, List<MaintenanceContentRequire> maintenanceContentRequires, int actStatus) {
        Intent intent = new Intent(activity, MaintenanceContentRequireActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("maintenanceContentRequires", (Serializable) maintenanceContentRequires);
        intent.putExtra("actStatus", actStatus);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The list is required: initRecyclerView copies it with addAll, which throws on null.
        if (null != bundle) {
            title = bundle.getString("title");
            maintenanceContentRequires = (List<MaintenanceContentRequire>) bundle.getSerializable("maintenanceContentRequires");
            actStatus = bundle.getInt("actStatus");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_content_require;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initTopBar();
        initRecyclerView();
    }

    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(v -> onBackPressed());
        mTopBar.setTitle(title);
        // actStatus 0 means read-only, with no completion button and no item clicks (see
        // initRecyclerView).
        if (actStatus != 0) {
            mTopBar.addRightTextButton("完成", 0).setOnClickListener(v -> {
                // The screen only closes once every item has a status from 1 to 5. Otherwise it
                // shows a toast and stays open.
                if (isMaintenanceResultFinish()) {
                    Intent intent = new Intent();
                    // The edited list goes back under the same extra key used to start this
                    // screen.
                    intent.putExtra("maintenanceContentRequires", (Serializable) mList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(MaintenanceContentRequireActivity.this, "您保养内容未做完", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void initRecyclerView() {
        // The adapter starts empty and gets mList just below.
        mAdapter = new MaintenanceContentRequireAdapter(this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mList.addAll(maintenanceContentRequires);
        mAdapter.setData(mList);
        if (actStatus != 0) {
            mAdapter.setOnItemClickListener((itemView, position) -> {
                showMaintenanceResultDialog(position);
            });
        }
    }

    private void showMaintenanceResultDialog(int position) {
        new MaintenanceResultDialog.Builder(this)
                .setItemClick((itemView, which) -> {
                    // position is the row tapped when the dialog opened. which is stored as the
                    // status as-is, so only entries mapping to 1..5 count toward finishing.
                    MaintenanceContentRequire maintenanceContentRequire = mAdapter.getItem(position);
                    maintenanceContentRequire.setMaintenanceStatus(Integer.valueOf(which));
                    // The edit goes into the source list, and mList is rebuilt from it, so the
                    // adapter and the returned result always agree.
                    maintenanceContentRequires.set(position, maintenanceContentRequire);
                    mList.clear();
                    mList.addAll(maintenanceContentRequires);
                    mAdapter.setData(mList);
                })
                .create().show();
    }

    // Every item must carry a result status between 1 and 5.
    private boolean isMaintenanceResultFinish() {
        List<Integer> status = new ArrayList<>();
        // A null or empty list never counts as finished.
        if (null != mList && mList.size() > 0) {
            for (MaintenanceContentRequire m : mList) {
                int maintenanceStatus = m.getMaintenanceStatus();
                if (maintenanceStatus > 0 && maintenanceStatus < 6) {
                    status.add(maintenanceStatus);
                }
            }
            // Example: four items with statuses 2, 5, 0, 3 give three in range, which is not four,
            // so the result is false.
            if (status.size() == mList.size()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }


}
