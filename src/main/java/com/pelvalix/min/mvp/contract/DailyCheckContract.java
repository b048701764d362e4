/*
 * Binds a View to a Presenter for daily checks: listing them by userId and status, reading one by
 * id, adding, updating, and fetching elevator codes. Each Presenter request returns void, and each
 * has its own View callback for the result.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.DailyCheck;

import java.io.File;
import java.util.List;

public interface DailyCheckContract {
    interface View extends BaseContract.View<Presenter> {
        void onDailyCheck(List<DailyCheck> data);

        void onDailyCheckDetail(DailyCheck data);

        void onDailyCheckUpdate();

        void onDailyCheckAdd();

        /**
         * Delivers plain Strings, which are the result of elevatorCode(userId).
         */
        void onElevatorCode(List<String> data);
    }

    interface Presenter extends BaseContract.Presenter {
        void dailyCheck(String userId, String status);

        /**
         * Takes one File in a parameter named ids, alongside four String fields.
         */
        void dailyCheckAdd(String teamCode,
                           String percentageRunningTime,String remark,String maintenanceCode,File ids);

        void dailyCheckDetail(String id);

        void dailyCheckUpdate(String id,String remark,String remark2,File ids);

        void elevatorCode(String userId);
    }
}
