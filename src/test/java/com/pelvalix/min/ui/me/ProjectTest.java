/*
 * Exercises the project (community) screen, GroupNameManagerActivity, with its province, city and
 * district spinners, opened from Home's prompt. open logs in, enters the screen and waits for the
 * first city's districts; tests then pick places by spinner position and save. The chosen area is
 * read back from the server with getCurrentArea, using the group number from shared preferences.
 * Reopening the app and starting the screen again checks that a rename selects the stored place.
 * The last two tests stop the server to check the failure toasts, and restart it in finally.
 */
package com.pelvalix.min.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.mode.AreaBean;
import com.pelvalix.min.mode.AreaChildBean;
import com.pelvalix.min.network.MinManager;
import com.pelvalix.min.ui.me.activity.GroupNameManagerActivity;

import org.junit.Test;

import java.util.List;

/** J34: the project (community) and its province, city and district, from Home's 701 prompt. */
public class ProjectTest extends MeTestCase {

    @Test
    public void savesTheProjectInTheChosenDistrict() {
        String phone = "13800000030";
        GroupNameManagerActivity project = open(phone);
        Spinner province = project.findViewById(R.id.snProvince);
        Spinner district = project.findViewById(R.id.snDistrict);
        district.setSelection(1); // 西城区
        // Lets the selection's listener run before the province changes.
        shadowOf(Looper.getMainLooper()).idle();
        // 广东省, after 北京市 and 上海市, chosen once as a tap does (Robolectric's one-argument
        // setSelection calls the listener at once and again on layout, asking for the cities twice)
        province.setSelection(2, false);
        // Waits until the new province's first city has replaced the list: two districts, 440106
        // at position 1, and the selection reset to position 0.
        waitFor("Guangzhou's districts, the first shown", () -> district.getCount() == 2
                && "440106".equals(((AreaChildBean) district.getItemAtPosition(1)).getGroupId())
                && district.getSelectedItemPosition() == 0);
        // Position 1 is 440106, the same district ready() uses.
        district.setSelection(1);
        click(project.findViewById(R.id.btnSave), "保存");
        // Once a district is set, the project name is the next thing save checks.
        toast("输入项目(小区)名");
        type(project, R.id.tvGroupName, "幸福小区");
        click(project.findViewById(R.id.btnSave), "保存");
        // Saving leads to a prompt to add a terminal; 确定 closes the screen.
        click(dialog("请添加终端机，才能更好的使用"), "确定");
        assertTrue(project.isFinishing());

        String groupNo = AppSetting.getAppSharedPrefs().getString("groupNo");
        assertEquals(server.groupNo(phone), groupNo);
        List<AreaBean> area = serve(cb -> MinManager.instance().getCurrentArea(groupNo, cb));
        // The area comes back as province, then city, then district, so the district id sits two
        // levels down.
        assertEquals("440106", area.get(0).getDistricts().get(0).getDistricts().get(0).getGroupId());
        GroupNameManagerActivity.start(reopen());
        // The group now has a project, so Home prompts for an extension instead, and the project
        // screen opens over it.
        dialog("请完善分机信息(组内没有分机)");

        // Renaming keeps the stored district, which the screen selects again.
        GroupNameManagerActivity rename = next();
        Spinner storedDistrict = rename.findViewById(R.id.snDistrict);
        waitFor("Tianhe selected", () -> storedDistrict.getSelectedItem() != null
                && "440106".equals(((AreaChildBean) storedDistrict.getSelectedItem()).getGroupId()));
        type(rename, R.id.tvGroupName, "幸福二区");
        click(rename.findViewById(R.id.btnSave), "保存");
        click(dialog("请添加终端机，才能更好的使用"), "确定");
        area = serve(cb -> MinManager.instance().getCurrentArea(groupNo, cb));
        // A rename that touches no spinner still stores 440106.
        assertEquals("440106", area.get(0).getDistricts().get(0).getDistricts().get(0).getGroupId());
    }

    @Test
    public void savesAProvinceWithoutCitiesAndACityWithoutDistricts() {
        String phone = "13800000033";
        GroupNameManagerActivity project = open(phone);
        ((Spinner) project.findViewById(R.id.snProvince)).setSelection(3, false); // 台湾省
        // A province without cities hides the city row.
        waitFor("no city row", () -> !project.findViewById(R.id.llCity).isShown());
        type(project, R.id.tvGroupName, "东城小区");
        click(project.findViewById(R.id.btnSave), "保存");
        click(dialog("请添加终端机，才能更好的使用"), "确定");
        String groupNo = AppSetting.getAppSharedPrefs().getString("groupNo");
        List<AreaBean> area = serve(cb -> MinManager.instance().getCurrentArea(groupNo, cb));
        // The saved area's top level is then the province 710000 itself.
        assertEquals("710000", area.get(0).getGroupId());

        // Renaming selects the stored province again, though its area has no city level.
        GroupNameManagerActivity.start(reopen());
        dialog("请完善分机信息(组内没有分机)");
        GroupNameManagerActivity rename = next();
        Spinner province = rename.findViewById(R.id.snProvince);
        waitFor("Taiwan selected", () -> province.getSelectedItem() != null
                && "710000".equals(((AreaBean) province.getSelectedItem()).getGroupId()));
        province.setSelection(2, false); // 广东省
        Spinner city = rename.findViewById(R.id.snCity);
        // Three cities load. Position 2 has no districts, so the saved area stops at the city
        // level, 441900.
        waitFor("Guangdong's cities", () -> city.getCount() == 3);
        city.setSelection(2); // 东莞市, which has no districts
        click(rename.findViewById(R.id.btnSave), "保存");
        click(dialog("请添加终端机，才能更好的使用"), "确定");
        area = serve(cb -> MinManager.instance().getCurrentArea(groupNo, cb));
        assertEquals("441900", area.get(0).getDistricts().get(0).getGroupId());
    }

    @Test
    public void refusesSavingWithoutDistrict() {
        logIn("13800000031");
        View prompt = dialog("请添加项目(小区)名，才能更好的使用");
        // The server is stopped before entering, so the area request fails and the screen opens
        // without places.
        server.shutdown();
        try {
            click(prompt, "进入");
            GroupNameManagerActivity project = next();
            toast("网络连接失败");
            click(project.findViewById(R.id.btnSave), "保存");
            // With no area loaded, save asks for a place before a name.
            toast("选择省市区");
        } finally {
            // Restarting in finally keeps a failed assertion from leaving later tests without a
            // server.
            startServer();
        }
    }

    @Test
    public void showsTheTransportFailureWhenTheServerIsGone() {
        GroupNameManagerActivity project = open("13800000032");
        type(project, R.id.tvGroupName, "幸福小区");
        // Stopped after the areas have loaded, so only the save request fails.
        server.shutdown();
        try {
            click(project.findViewById(R.id.btnSave), "保存");
            toast("网络连接失败");
        } finally {
            startServer();
        }
    }

    /** Home's 701 prompt, 进入, and the first province's cities arrived. */
    private static GroupNameManagerActivity open(String phone) {
        logIn(phone);
        click(dialog("请添加项目(小区)名，才能更好的使用"), "进入");
        GroupNameManagerActivity project = next();
        Spinner district = project.findViewById(R.id.snDistrict);
        // Districts arriving means both the province request and the city request have answered.
        waitFor("the first city's districts", () -> district.getCount() > 0);
        return project;
    }
}
