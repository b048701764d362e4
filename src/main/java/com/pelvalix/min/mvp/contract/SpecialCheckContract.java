/*
 * Lists special checks, loads one and submits handling, with a View callback for each request.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.ImageFile;
import com.pelvalix.min.mode.SpecialCheck;
import com.pelvalix.min.mode.SpecialCheckDetail;

import java.util.ArrayList;
import java.util.List;

public interface SpecialCheckContract {
    interface View extends BaseContract.View<Presenter> {
        void onSpecialCheck(List<SpecialCheck> data);

        /**
         * Delivers a SpecialCheck, the same type as the list items. It is not the
         * SpecialCheckDetail type that specialCheckHandle takes.
         */
        void onSpecialCheckDetail(SpecialCheck data);

        void onSpecialCheckHandle();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Puts id last, after start and end, whereas the other list requests take id first.
         */
        void specialCheck(String start, String end, String id);

        void specialCheckDetail(String id);

        /**
         * Takes images as an ArrayList of ImageFile. onSpecialCheckHandle carries no data back.
         */
        void specialCheckHandle(SpecialCheckDetail entity, ArrayList<ImageFile> fileList);
    }
}
