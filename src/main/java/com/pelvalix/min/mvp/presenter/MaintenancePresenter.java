/*
 * Implements the maintenance contract's presenter. Its one method asks the view to show loading
 * when a view is attached and makes no other call; crMode, phone and userType are not read.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mvp.contract.MaintenanceContract;

public class MaintenancePresenter extends BasePresenter<MaintenanceContract.View> implements MaintenanceContract.Presenter{


    public MaintenancePresenter(MaintenanceContract.View view) {
        super(view);
    }

    @Override
    public void maintenanceOrders(String crMode, String phone, String userType) {
        if (getView()!=null){
            getView().showLoading();
        }
    }
}
