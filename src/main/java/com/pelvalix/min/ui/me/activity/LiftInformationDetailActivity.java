/*
 * Shows one lift-information record in one of three modes chosen by the flag extra: modify (1),
 * read-only detail (2) or add (any other value). start packs the flag and a serializable
 * LiftInformation into the intent, initArgs reads them back, and initData picks the matching setup
 * method. Tapping the device-id field asks the presenter for available ports. The reply opens a
 * menu, and the chosen entry sets the device id, the device kind held in type, and the port list.
 * Save checks the text fields and sends either a new record or the edited one to the presenter,
 * whose success callbacks toast and close the screen.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.AvailablePortBean;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.mvp.contract.LiftInformationDetailContract;
import com.pelvalix.min.mvp.presenter.LiftInformationDetailPresenter;
import com.pelvalix.min.ui.me.PortAdapter;

import java.util.List;

public class LiftInformationDetailActivity extends BaseMinActivity<LiftInformationDetailContract.Presenter> implements LiftInformationDetailContract.View {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.llPort)
    LinearLayout llPort;
    @BindView(R.id.tvMinor)
    TextView tvMinor;
    @BindView(R.id.btnCancel)
    QMUIRoundButton btnCancel;
    @BindView(R.id.btnSave)
    QMUIRoundButton btnSave;
    @BindView(R.id.rvPort)
    RecyclerView rvPort;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvCornet)
    TextView tvCornet;
    @BindView(R.id.tvLiftName)
    TextView tvLiftName;
    @BindView(R.id.tvStar)
    TextView tvStar;
    @BindView(R.id.llFast)
    LinearLayout llFast;
    @BindView(R.id.vFast)
    View vFast;
    @BindView(R.id.tvMinorName)
    TextView tvMinorName;
    /**
     * Replaced by portView on every call, so it always belongs to the port list on screen; it
     * stays null until portView first runs.
     */
    private PortAdapter adapter;
    /**
     * Record given to start; the detail and modify setups read it, and updateData edits this same
     * object in place. It is null when the intent carries none.
     */
    private LiftInformation information;
    /**
     * Mode from the launching intent: 1 modify, 2 detail, anything else add. It also steers the
     * save button, which adds only when the value is 0 and updates otherwise.
     */
    private int flag;
    private int r = 400;
    private double v = 2.0;

    /**
     * Puts the mode and record under the keys initArgs reads back. The record comes back through
     * getSerializable, so LiftInformation has to travel as a Serializable.
     */
    public static void start(Activity activity, LiftInformation information, int flag) {
        Intent intent = new Intent(activity, LiftInformationDetailActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("information", information);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lift_information_detail;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // A missing bundle leaves flag at 0 (add mode) and information null.
        if (bundle != null) {
            flag = bundle.getInt("flag", 0);
            information = (LiftInformation) bundle.getSerializable("information");

        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        if (flag == 1) {
            //更新数据
            setModifyUI();
        } else if (flag == 2) {
            //详情数据
            setDetailUI();
        } else {
            //添加数据
            setAddUI();
        }
    }

    /**
     * Relabels the screen for a device picked from the menu by setting the register title and the
     * label in front of the device id. The short-call row, its divider and the port row show only
     * for kind "0". An unknown kind keeps the previous title and label but still hides those three
     * rows.
     */
    private void setTypeView(String stype) {

        if ("0".equals(stype)) {
            mTopBar.setTitle("注册电梯");
            tvMinorName.setText("终端机ID：");
        } else if ("1".equals(stype)) {

            mTopBar.setTitle("注册二维码");
            tvMinorName.setText("二维码号：");
        } else if ("2".equals(stype)) {

            mTopBar.setTitle("注册智慧屏");
            tvMinorName.setText("智慧屏号：");
        } else if ("3".equals(stype)) {

            mTopBar.setTitle("注册报警柱");
            tvMinorName.setText("报警柱号：");
        }
        if ("0".equals(stype)) {
            llFast.setVisibility(View.VISIBLE);
            llPort.setVisibility(View.VISIBLE);
            vFast.setVisibility(View.VISIBLE);
        } else {
            llFast.setVisibility(View.GONE);
            llPort.setVisibility(View.GONE);
            vFast.setVisibility(View.GONE);
        }
    }

    /**
     * Device kind as a string code from "0" to "3". It starts at "0" and changes only when a
     * device is picked from the port menu. Kind "0" alone needs a port and a short-call number and
     * goes to addLiftInformation; the other kinds go to qrCodeAdd.
     */
    private String type = "0";

    /**
     * Add mode picks the title from the current type, which is still "0" on first display, and
     * shows both buttons.
     */
    private void setAddUI() {
        if ("0".equals(type)) {
            mTopBar.setTitle("注册电梯");
        } else if ("1".equals(type)) {
            mTopBar.setTitle("注册二维码");
        } else if ("2".equals(type)) {
            mTopBar.setTitle("注册智慧屏");
        } else if ("3".equals(type)) {
            mTopBar.setTitle("注册报警柱");
        }
        btnCancel.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
    }

    /**
     * Read-only mode hides the required-field star, both buttons and iv1. It fills the three
     * fields from information, disables them, and lists the record's ports with adapter mode 2.
     */
    private void setDetailUI() {
        tvStar.setVisibility(View.INVISIBLE);
        if ("0".equals(type)) {
            mTopBar.setTitle("电梯详情");
        } else if ("1".equals(type)) {

            mTopBar.setTitle("二维码详情");
        } else if ("2".equals(type)) {

            mTopBar.setTitle("智慧屏详情");
        } else if ("3".equals(type)) {

            mTopBar.setTitle("报警柱详情");
        }

        btnCancel.setVisibility(View.INVISIBLE);
        btnSave.setVisibility(View.INVISIBLE);
        iv1.setVisibility(View.INVISIBLE);
        tvMinor.setText(information.getFhoustId());
        // A disabled view takes no clicks, so the port menu cannot be opened from here.
        tvMinor.setEnabled(false);
        tvMinor.setTextColor(Color.parseColor("#5C96D8"));
        tvCornet.setText(information.getNumberNo());
        tvCornet.setEnabled(false);
        tvLiftName.setText(information.getLiftName());
        tvLiftName.setEnabled(false);
        portView(information.getPort(), 2);
        if (information.getAppSysElevatorFileResponse() == null) {
        }
    }

    /**
     * Edit mode fills the fields like detail mode but keeps both buttons visible. Only the
     * device-id field is disabled, so the short number and the name stay editable for updateData.
     */
    private void setModifyUI() {
        if ("0".equals(type)) {
            mTopBar.setTitle("修改电梯");
        } else if ("1".equals(type)) {

            mTopBar.setTitle("修改二维码");
        } else if ("2".equals(type)) {

            mTopBar.setTitle("修改智慧屏");
        } else if ("3".equals(type)) {

            mTopBar.setTitle("修改报警柱");
        }
        btnCancel.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        iv1.setVisibility(View.INVISIBLE);
        tvMinor.setText(information.getFhoustId());
        tvMinor.setEnabled(false);
        tvMinor.setTextColor(Color.parseColor("#5C96D8"));
        tvCornet.setText(information.getNumberNo());
        tvLiftName.setText(information.getLiftName());

        portView(information.getPort(), 2);
    }

    /**
     * Builds a new horizontal list and adapter each time, so a later pick replaces the earlier
     * ports. The port string is split on commas: "1,2,3" gives three entries. The int is handed to
     * PortAdapter as its mode, 2 for existing records and 3 after a menu pick.
     */
    private void portView(String port, int flag) {
        String[] ports = port.split(",");
        adapter = new PortAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvPort.setLayoutManager(linearLayoutManager);
        rvPort.setAdapter(adapter);
        adapter.setDataSource(ports, flag);
    }

    /**
     * A tap on the device id fetches the available ports, and the answer arrives in
     * onAvailablePort. Save adds only when flag is 0 and updates otherwise.
     */
    @OnClick({R.id.tvMinor, R.id.btnCancel, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMinor:
                mPresenter.availablePort();
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                if (flag == 0) {
                    addData();
                } else {
                    updateData();
                }
                break;
        }
    }

    /**
     * Checks run in this order: device id, then a chosen port and a short-call number for kind
     * "0", then a name. The first failure shows a toast and stops. Kind "0" sends device id, port,
     * number and name to addLiftInformation. Other kinds also set number and codeName from the
     * device id and the name, then go to qrCodeAdd.
     */
    private void addData() {
        LiftInformation data = new LiftInformation();
        String deviceId = tvMinor.getText().toString().trim();
        String number = tvCornet.getText().toString().trim();
        String name = tvLiftName.getText().toString().trim();
        if (TextUtils.isEmpty(deviceId)) {
            ToastUtils.showShort("选择设备");
            return;
        }
        if ("0".equals(type)) {
            if (adapter == null || TextUtils.isEmpty(adapter.getPort())) {
                ToastUtils.showShort("选择端口");
                return;
            }
        }
        if ("0".equals(type) && TextUtils.isEmpty(number)) {
            ToastUtils.showShort("输入快捷呼叫号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("输入电梯名称");
            return;
        }
        // These fields are set for every kind; the kind "0" branch sets the same values again
        // before sending.
        data.setFhoustId(deviceId);
        data.setPort(adapter.getPort());
        data.setNumberNo(number);
        data.setLiftName(name);
        if ("0".equals(type)) {
            data.setFhoustId(deviceId);
            data.setPort(adapter.getPort());
            data.setNumberNo(number);
            data.setLiftName(name);
            mPresenter.addLiftInformation(data);
        } else {
            data.setNumber(deviceId);
            data.setCodeName(name);
            mPresenter.qrCodeAdd(data);
        }

    }

    /**
     * Requires both the short number and the name, with no kind check. It writes them into the
     * record that was passed in and sends that same object to the presenter, leaving the device id
     * and port as they were.
     */
    private void updateData() {
        String number = tvCornet.getText().toString().trim();
        String name = tvLiftName.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showShort("输入短号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("输入电梯名称");
            return;
        }

        information.setNumberNo(number);
        information.setLiftName(name);
        mPresenter.updateLiftInformation(information);
    }

    /**
     * A null list shows nothing, and an empty list opens an empty menu. Each row is labelled by
     * its kind; an entry with an unknown kind leaves a null label in items.
     */
    private void showMenuDialog(final List<AvailablePortBean> list) {
        if (list == null) {
            return;
        }
        int size = list.size();
        String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            AvailablePortBean portBean = list.get(i);
            String stype = portBean.getType();
            if ("0".equals(stype)) {
                items[i] = "终端机ID：" + portBean.getIdentityId();
            } else if ("1".equals(stype)) {
                items[i] = "二维码号：" + portBean.getIdentityId();
            } else if ("2".equals(stype)) {
                items[i] = "智慧屏号：" + portBean.getIdentityId();
            } else if ("3".equals(stype)) {
                items[i] = "报警柱号：" + portBean.getIdentityId();
            }
        }
        // Choosing row "which" copies that entry's id, kind and ports into the screen. The kind
        // relabels the form through setTypeView, and the ports rebuild the list in adapter mode 3.
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.setSkinManager(QMUISkinManager.defaultInstance(this))
                .addItems(items, (dialog, which) -> {
                    tvMinor.setText(list.get(which).getIdentityId());
                    type = list.get(which).getType();
                    setTypeView(type);
                    portView(list.get(which).getPort(), 3);
                    dialog.dismiss();
                }).create(R.style.QMUI_Dialog).show();
    }

    /**
     * Each presenter success callback below shows a toast and then finishes, returning to the
     * activity that called start.
     */
    @Override
    public void onAddLiftInformation() {
        ToastUtils.showShort("添加成功");
        finish();
    }

    @Override
    public void onUpdateLiftInformation() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    /**
     * Reply to the availablePort request made in onClick.
     */
    @Override
    public void onAvailablePort(List<AvailablePortBean> list) {
        showMenuDialog(list);
    }

    @Override
    public void onQrCodeAdd() {
        ToastUtils.showShort("添加成功");
        finish();
    }

    /**
     * The presenter gets this activity as its view, so its results come back through the on*
     * callbacks above.
     */
    @Override
    protected LiftInformationDetailContract.Presenter initPresenter() {
        return new LiftInformationDetailPresenter(this);
    }

}
