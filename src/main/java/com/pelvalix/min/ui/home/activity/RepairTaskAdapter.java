package com.pelvalix.min.ui.home.activity;

import android.content.Context;
import android.content.res.Resources;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.RepairTask;

import java.util.List;

/**
 * Fills the same row view ids as MaintenanceTaskAdapter, but from RepairTask: project name,
 * floor/ladder, device code and device address.
 */
public class RepairTaskAdapter extends BaseRecyclerAdapter<RepairTask> {
    private Context mContext;
    private Resources res;

    public RepairTaskAdapter(Context mContext, List<RepairTask> data) {
        super(mContext, data);
        this.res = mContext.getResources();
        this.mContext = mContext;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, RepairTask item) {
        holder.setText(R.id.tvGroupName, item.getProjectName());
        // Floor 5 and ladder 1 render as the label then "5/1". A null getter value shows as
        // "null".
        holder.setText(R.id.tvFloorElevator, mContext.getString(R.string.floor_elevator) + item.getFloorNumber() + "/" + item.getLadderNumber());
        holder.setText(R.id.tvLiftCode, mContext.getString(R.string.lift_code) + item.getDeviceCode());
        holder.setText(R.id.tvAddress, item.getDeviceAddress());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_repair_task;
    }
}
