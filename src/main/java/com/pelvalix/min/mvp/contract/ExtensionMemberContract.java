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
         * Four String filters, in the order userId, name, phone, areaId.
         */
        void getExtensionMember(String userId, String name ,String phone,String areaId);
        /**
         * Delete sends no payload back; onDeleteExtension is only a signal.
         */
        void deleteExtension(String id);
    }
}
