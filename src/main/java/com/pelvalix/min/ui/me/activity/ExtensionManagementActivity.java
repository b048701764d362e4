/*
 * Runs the screen that adds or edits one device entry. start packs tip, role and an optional
 * ExtensionListBean into the Intent, and initArgs reads them back. initData sets the labels for
 * the role and then enters add mode when the bean is null or edit mode when it is not. Save sends
 * the form through the presenter's addExtension or updateExtension, and the presenter answers
 * through onAddExtension or onUpdateExtension. In add mode the radio group can rewrite role to "0"
 * or "3" before it is sent.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.libcommon.utils.Utils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.ExtensionListBean;
import com.pelvalix.min.mvp.contract.ExtensionManagerContract;
import com.pelvalix.min.mvp.presenter.ExtensionManagerPresenter;

public class ExtensionManagementActivity extends BaseMinActivity<ExtensionManagerContract.Presenter>
        implements ExtensionManagerContract.View {


    private String id;

    /**
     * object must be null or an ExtensionListBean, or the cast throws ClassCastException; initArgs
     * reads it back with getSerializable under the same key.
     */
    public static void start(Activity activity, String tip, String role, Object object) {
        Intent intent = new Intent(activity, ExtensionManagementActivity.class);
        intent.putExtra("tip", tip);
        intent.putExtra("role", role);
        intent.putExtra("extensionListBean", (ExtensionListBean) object);
        activity.startActivity(intent);
    }


    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvExtensionID)
    EditText tvExtensionID;
    @BindView(R.id.tvChineseName)
    EditText tvChineseName;
    @BindView(R.id.btnCancel)
    QMUIRoundButton btnCancel;
    @BindView(R.id.btnSave)
    QMUIRoundButton btnSave;
    @BindView(R.id.tvMachineId)
    TextView tvMachineId;
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    @BindView(R.id.rg)
    RadioGroup rg;


    private String tip;
    private String role;

    private ExtensionListBean extensionListBean;

    @Override
    protected ExtensionManagerContract.Presenter initPresenter() {
        return new ExtensionManagerPresenter(this);
    }

    /**
     * The keys must match those written by start; a null bundle leaves all three fields null, so
     * initData takes the default labels and add mode.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            tip = bundle.getString("tip");
            role = bundle.getString("role");
            extensionListBean = (ExtensionListBean) bundle.getSerializable("extensionListBean");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initData() {
        super.initData();

        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(v -> finish());

        // Roles "1" and "2" hide the centre row and the radio group; any other value, null
        // included, shows both.
        if ("1".equals(role)) {
            mTopBar.setTitle("终端机管理");
            tvMachineId.setText("终端机ID：");
            tvExtensionID.setHint("输入终端机ID");
            llCenter.setVisibility(View.GONE);
            rg.setVisibility(View.GONE);
        } else if ("2".equals(role)) {
            mTopBar.setTitle("二维码管理");
            tvMachineId.setText("二维码编号：");
            tvExtensionID.setHint("输入二维码编号");
            llCenter.setVisibility(View.GONE);
            rg.setVisibility(View.GONE);
        } else {
            mTopBar.setTitle("中心机管理");
            tvMachineId.setText("中心机ID：");
            tvExtensionID.setHint("输入中心机ID");
            llCenter.setVisibility(View.VISIBLE);
            rg.setVisibility(View.VISIBLE);
        }

        // A missing bean means a new entry; onClick makes the same test to pick add or update.
        if (extensionListBean == null) {
            setAddData();
        } else {
            setUpdateData();
        }
        // The role is chosen from the checked button's visible text, so "中心机" maps to role "0" and
        // every other button maps to "3"; renaming a button in the layout changes which role
        // addExtension sends.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
            String roleText = radioButton.getText().toString();
            if ("中心机".equals(roleText)) {
                role = "0";
                tvMachineId.setText("中心机ID：");
                llCenter.setVisibility(View.VISIBLE);
            } else {
                role = "3";
                tvMachineId.setText("云端通话账号：");
                llCenter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Prefills the ID field with the tip extra and shows the group name that
     * GroupNameManagerActivity saves under "groupName" in the shared prefs.
     */
    private void setAddData() {
        tvExtensionID.setText(tip);
        btnCancel.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        String groupName = AppSetting.getAppSharedPrefs().getString("groupName");
        tvGroupName.setText(groupName);

    }

    /**
     * The ID field is locked because updateExtension sends only the bean's id and the name, so an
     * edited ID would never be saved.
     */
    private void setUpdateData() {
        if (extensionListBean == null) {
            return;
        }
        tvGroupName.setText(extensionListBean.getGroupName());
        btnCancel.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        tvExtensionID.setText(extensionListBean.getIdentityId());
        tvExtensionID.setEnabled(false);
        tvExtensionID.setTextColor(Color.parseColor("#5C96D8"));
        tvChineseName.setText(extensionListBean.getName());

    }


    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                if (extensionListBean == null) {
                    addExtension();
                } else {
                    updateExtension();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the trimmed ID is required; an empty name is still sent, together with the current
     * role.
     */
    private void addExtension() {
        String extensionId = tvExtensionID.getText().toString().trim();
        String name = tvChineseName.getText().toString().trim();
        if (TextUtils.isEmpty(extensionId)) {
            ToastUtils.showShort("不能为空");
            return;
        }
        mPresenter.addExtension(extensionId, name, role);
    }

    private void updateExtension() {
        if (extensionListBean == null) {
            return;
        }
        String name = tvChineseName.getText().toString().trim();
        // String.valueOf turns the bean's id into the string the presenter expects; the id field
        // is set only here.
        id = String.valueOf(extensionListBean.getId());
        mPresenter.updateExtension(id, name);
    }

    /**
     * When role is "1", a dialog offers to go on to lift details, and both buttons close this
     * screen; for any other role only a toast appears and the screen stays open.
     */
    @Override
    public void onAddExtension() {

        if ("1".equals(role)) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("请添加电梯信息，才能更好的使用")
                    .addAction("取消", (dialog, index) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .addAction("确定", (dialog, index) -> {
                        // LiftInformationDetailActivity is started before finish, so it opens on
                        // top of the previous screen.
                        LiftInformationDetailActivity.start(ExtensionManagementActivity.this, null, 0);
                        dialog.dismiss();
                        finish();
                    })
                    .setSkinManager(QMUISkinManager.defaultInstance(Utils.context()))
                    .create(R.style.QMUI_Dialog).show();

        } else {
            ToastUtils.showShort("添加成功");
        }

    }

    /**
     * Unlike an add, a successful update always closes the screen.
     */
    @Override
    public void onUpdateExtension() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_extension_management;
    }
}
