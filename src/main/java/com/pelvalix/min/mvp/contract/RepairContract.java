/*
 * Lists repair tasks for an id over a start–end range, shows one task, and submits handling, with
 * a View callback for each.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.ImageFile;
import com.pelvalix.min.mode.Repair;
import com.pelvalix.min.mode.RepairTask;
import com.pelvalix.min.mode.RepairTaskDetail;

import java.util.ArrayList;
import java.util.List;

public interface RepairContract {
    interface View extends BaseContract.View<Presenter> {
        void onRepairTask(List<RepairTask> data);

        /**
         * The detail is a RepairTaskDetail, which is separate from the RepairTask list items.
         */
        void onRepairTaskDetail(RepairTaskDetail data);

        void onRepairTaskHandle();
    }

    interface Presenter extends BaseContract.Presenter {
        void repairTask(String id, String start, String end);

        void repairTaskDetail(String id);

        /**
         * Images come as an ArrayList of ImageFile, not as a File. onRepairTaskHandle returns no
         * data.
         */
        void repairTaskHandle(Repair entity, ArrayList<ImageFile> fileList);
    }
}
