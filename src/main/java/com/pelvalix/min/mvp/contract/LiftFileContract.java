/*
 * Lists lift files for a userId over a start–end range and fetches one by id.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.LiftFile;
import com.pelvalix.min.mode.LiftFileDetail;

import java.util.List;

public interface LiftFileContract {
    interface View extends BaseContract.View<Presenter> {
        void onLiftFile(List<LiftFile> data);

        /**
         * The detail is a LiftFileDetail, a separate type from the LiftFile items in the list.
         */
        void onLiftFileDetail(LiftFileDetail data);
    }

    interface Presenter extends BaseContract.Presenter {
        void liftFile(String userId, String start, String end);

        void liftFileDetail(String id);
    }
}
