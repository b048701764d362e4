/*
 * Binds each DeviceInstall to a row with the project name, a labelled floor/ladder pair such as
 * the label followed by "5/2", a labelled device code and the address.
 */
package com.pelvalix.min.ui.home.activity;

import android.content.Context;
import android.content.res.Resources;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.DeviceInstall;

import java.util.List;

public class DeviceInstallAdapter extends BaseRecyclerAdapter<DeviceInstall> {

    private Resources res;

    private Context mContext;

    public DeviceInstallAdapter(Context context, List<DeviceInstall> datas) {
        super(context, datas);
        res = context.getResources();
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_device_install;
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, DeviceInstall item) {
        holder.setText(R.id.tvGroupName, item.getProjectName());
        holder.setText(R.id.tvFloorElevator, mContext.getString(R.string.floor_elevator) + item.getFloorNumber() + "/" + item.getLadderNumber());
        // This lift-code row shows the device code, where the control-check list shows the check
        // elevator code.
        holder.setText(R.id.tvLiftCode, mContext.getString(R.string.lift_code) + item.getDeviceCode());
        holder.setText(R.id.tvAddress, item.getDeviceAddress());
    }


}
