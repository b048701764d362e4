/*
 * Fetches one page of extension members and deletes a member, returning a List of
 * ExtensionListBean or a bare completion callback.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.ExtensionListBean;

import java.util.List;

public interface ExtensionMemberContract {
    interface View extends BaseContract.View<Presenter>{
        void onExtensionMember(List<ExtensionListBean> data);
        void onDeleteExtension();
    }

    interface Presenter extends BaseContract.Presenter{
        /**
         * Four Strings, in the order id, createTime, pageSize, role.
         */
        void getExtensionMember(String id, String createTime ,String pageSize,String role);
        /**
         * Takes only the member id. onDeleteExtension carries no data back.
         */
        void deleteExtension(String id);
    }
}
