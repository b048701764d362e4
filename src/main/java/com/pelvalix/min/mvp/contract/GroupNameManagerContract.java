/*
 * Reads the current area and the area list for a groupNo, and renames a group, delivering AreaBean
 * lists or a Login object to the View.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.AreaBean;
import com.pelvalix.min.mode.Login;

import java.util.List;

public interface GroupNameManagerContract {
    interface View extends BaseContract.View<Presenter>{
        void onCurrentArea(List<AreaBean> data);
        /**
         * Carries an int type alongside the list. getArea takes only a groupNo, so this type does
         * not come from that request's parameters.
         */
        void onArea(List<AreaBean> data,int type);
        /**
         * A rename returns a Login object, which is the same type that LoginContract's onLogin
         * delivers.
         */
        void onUpdateGroupName(Login data);
    }

    interface Presenter extends BaseContract.Presenter{
        void getCurrentArea(String groupNo);
        void getArea(String groupNo);
        void updateGroupName(String groupId,String groupNo,String name);
    }
}
