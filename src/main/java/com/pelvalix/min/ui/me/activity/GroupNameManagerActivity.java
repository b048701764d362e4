/*
 * Sets a group name and the province, city and district area it belongs to. With no stored groupNo
 * it starts empty and loads provinces at once; otherwise it prefills the name and asks for the
 * current area first. onCurrentArea records the stored ids and loads provinces, onArea fills the
 * province or city spinner and reselects the stored entry, and the selection listeners load the
 * next level down. groupId always holds the area chosen at the lowest level and is sent on save
 * with the name and groupNo. onUpdateGroupName then stores the name and the returned groupNo.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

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
import com.pelvalix.min.mode.AreaBean;
import com.pelvalix.min.mode.AreaChildBean;
import com.pelvalix.min.mode.AreaGrandsonBean;
import com.pelvalix.min.mode.Login;
import com.pelvalix.min.mvp.contract.GroupNameManagerContract;
import com.pelvalix.min.mvp.presenter.GroupNameMangerPresenter;
import com.pelvalix.min.ui.me.CityAdapter;
import com.pelvalix.min.ui.me.DistrictAdapter;
import com.pelvalix.min.ui.me.ProvinceAdapter;

import java.util.List;

public class GroupNameManagerActivity extends BaseMinActivity<GroupNameManagerContract.Presenter>
        implements GroupNameManagerContract.View {


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GroupNameManagerActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tvGroupName)
    EditText tvGroupName;
    @BindView(R.id.btnCancel)
    QMUIRoundButton btnCancel;
    @BindView(R.id.btnSave)
    QMUIRoundButton btnSave;
    @BindView(R.id.snProvince)
    Spinner snProvince;
    @BindView(R.id.snCity)
    Spinner snCity;
    @BindView(R.id.snDistrict)
    Spinner snDistrict;
    @BindView(R.id.llXian)
    LinearLayout llXian;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    /**
     * Set only by onCurrentArea; they let each level reselect the stored area once its list
     * arrives, and stay null in add mode.
     */
    private String provinceId;
    private String districtId;
    private String cityId;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistrictAdapter districtAdapter;
    private List<AreaChildBean> childBeans;
    private List<AreaBean> provinceList;
    /**
     * Overwritten by every selection listener and by onArea, so it follows whatever level was
     * picked last.
     */
    private String groupId;
    private String groupName;
    private String groupNo;


    @Override
    protected GroupNameManagerContract.Presenter initPresenter() {
        return new GroupNameMangerPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();

        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(v -> finish());

        // An empty or missing value selects add mode; the same value is sent unchanged to
        // updateGroupName.
        groupNo = AppSetting.getAppSharedPrefs().getString("groupNo");

        provinceAdapter = new ProvinceAdapter(this);
        snProvince.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(this);
        snCity.setAdapter(cityAdapter);
        districtAdapter = new DistrictAdapter(this);
        snDistrict.setAdapter(districtAdapter);

        // The listeners are attached before any area request, so the selection made when a list
        // arrives already reaches them and starts the next load.
        setListener();

        if (TextUtils.isEmpty(groupNo)) {
            mTopBar.setTitle("添加项目(小区)名");
            province();
        } else {
            mTopBar.setTitle("修改项目(小区)名");

            String groupName = AppSetting.getAppSharedPrefs().getString("groupName");
            tvGroupName.setText(groupName);
            currArea();

        }

    }

    private void setListener() {
        // Every province except 710000 triggers a city request with that province's group number.
        // 710000 hides both the city and district rows and is itself the groupId. 810000 and 820000
        // hide only the district row.
        snProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A province's group number becomes the parent key of the city request, so
                // choosing one sends onArea a city list.
                AreaBean areaBean = (AreaBean) parent.getSelectedItem();
                if ("710000".equals(areaBean.getGroupNo())) {
                    llCity.setVisibility(View.GONE);
                    llXian.setVisibility(View.GONE);
                    groupId = areaBean.getGroupId();
                } else if ("810000".equals(areaBean.getGroupNo()) || "820000".equals(areaBean.getGroupNo())) {
                    llCity.setVisibility(View.VISIBLE);
                    llXian.setVisibility(View.GONE);
                    city(areaBean.getGroupNo());
                } else {
                    llCity.setVisibility(View.VISIBLE);
                    llXian.setVisibility(View.VISIBLE);
                    city(areaBean.getGroupNo());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Picking a city replaces the district list and selects the stored district (else the
        // first), then reads groupId from the selected district, or from the city if it has none.
        snCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A city's getDistricts list feeds the district spinner directly without another
                // request.
                AreaBean areaBean = cityAdapter.getItem(position);
                childBeans = areaBean.getDistricts();
                districtAdapter.setDataSource(childBeans);
                if (childBeans != null && !childBeans.isEmpty()) {
                    // With no stored districtId nothing matches and childPosition returns 0, so
                    // the first district is chosen.
                    snDistrict.setSelection(childPosition(districtId, childBeans));
                }
                // An empty district list leaves no selected item, so groupId falls back to the
                // city itself.
                AreaChildBean childBean = (AreaChildBean) snDistrict.getSelectedItem();
                groupId = childBean != null ? childBean.getGroupId() : areaBean.getGroupId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Choosing a district directly makes its groupId the one that will be saved.
        snDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AreaChildBean childBean = (AreaChildBean) parent.getSelectedItem();
                groupId = childBean.getGroupId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The reply arrives in onCurrentArea, which then loads the provinces.
     */
    private void currArea() {
        mPresenter.getCurrentArea(groupNo);
    }

    /**
     * An empty parent number requests the top level; onArea treats type 1 as that province list.
     */
    private void province() {
        mPresenter.getArea("");
    }

    /**
     * The reply comes back through onArea with a type other than 1 and fills the city spinner.
     */
    private void city(String provinceNo) {
        mPresenter.getArea(provinceNo);
    }

    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                // Kept in a field so that onUpdateGroupName can store the exact name that was
                // sent.
                groupName = tvGroupName.getText().toString().trim();
                // The area is checked before the name, so a form missing both reports the area
                // first.
                if (TextUtils.isEmpty(groupId)) {
                    ToastUtils.showShort("选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtils.showShort("输入项目(小区)名");
                    return;
                }
                mPresenter.updateGroupName(groupId, groupNo, groupName);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdateGroupName(Login login) {
        // Storing groupNo puts the next visit in edit mode; the extension screen reads "groupName"
        // when it adds an entry.
        AppSetting.getAppSharedPrefs().put("groupName", groupName);
        AppSetting.getAppSharedPrefs().put("groupNo", login.getGroupNo());
        // Both dialog actions only dismiss and close; neither opens another screen.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("请添加终端机，才能更好的使用")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                    finish();
                })
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    finish();
                })
                .setSkinManager(QMUISkinManager.defaultInstance(Utils.context()))
                .show();
    }

    /**
     * Type 1 fills the province spinner and reselects provinceId if one is known. Any other type
     * fills the cities, shows the first district of the first city and defaults groupId to it (or
     * to that city if it has none), before cityId is reselected.
     */
    @Override
    public void onArea(List<AreaBean> list, int type) {
        if (type == 1) {
            provinceList = list;
            provinceAdapter.setDataSource(list);
            if (!TextUtils.isEmpty(provinceId)) {
                // position returns 0 when provinceId is not found, so the first province is
                // selected instead.
                snProvince.setSelection(position(provinceId, provinceList));
            }
        } else {
            cityAdapter.setDataSource(list);
            if (list != null && list.size() > 0) {
                AreaBean areaBean = list.get(0);
                childBeans = areaBean.getDistricts();
                districtAdapter.setDataSource(areaBean.getDistricts());
                snDistrict.setSelection(0);
                groupId = childBeans != null && !childBeans.isEmpty() ? childBeans.get(0).getGroupId() : areaBean.getGroupId();

                // Selecting the stored city afterwards lets the city listener replace the default
                // groupId with the stored district.
                if (!TextUtils.isEmpty(cityId)) {
                    snCity.setSelection(position(cityId, list));
                }

            }

        }
    }

    /**
     * The first entry at each level is taken as the stored province, city and district, and then
     * provinces are reloaded so onArea can select them. If a level is missing, the exception is
     * printed, the levels above it are still selected, and the provinces are loaded all the same.
     */
    @Override
    public void onCurrentArea(List<AreaBean> list) {
        try {
            AreaBean areaBean = list.get(0);
            provinceId = areaBean.getGroupId();
            // The province's getDistricts list holds the city level, and each city's getDistricts
            // list holds the district level.
            AreaChildBean childBean = areaBean.getDistricts().get(0);
            cityId = childBean.getGroupId();
            AreaGrandsonBean grandsonBean = childBean.getDistricts().get(0);
            districtId = grandsonBean.getGroupId();


        } catch (Exception e) {
            e.printStackTrace();
        }
        province();
    }

    /**
     * Linear search by groupId. For example, with three entries whose third matches id, it returns
     * 2; with no match or an empty list it returns 0.
     */
    private int position(String id, List<AreaBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            AreaBean areaBean = beans.get(i);
            String areaId = areaBean.getGroupId();
            if (areaId.equals(id)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same search over the district list, used by the city listener to restore the stored
     * district.
     */
    private int childPosition(String id, List<AreaChildBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            AreaChildBean areaBean = beans.get(i);
            String areaId = areaBean.getGroupId();
            if (areaId.equals(id)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group_name_manager;
    }
}
