package com.pelvalix.min.ui.home.activity;

import android.content.Context;
import android.content.res.Resources;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.MaintenanceOrders;

import java.util.List;

/**
 * One row per maintenance order, showing group name, floor/ladder, lift code and fix name.
 */
public class MaintenanceTaskAdapter extends BaseRecyclerAdapter<MaintenanceOrders> {
    private Context mContext;
    private Resources res;

    public MaintenanceTaskAdapter(Context mContext, List<MaintenanceOrders> data) {
        super(mContext, data);
        this.res = mContext.getResources();
        this.mContext = mContext;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, MaintenanceOrders item) {
        holder.setText(R.id.tvGroupName, item.getGroupName());
        // The label is prefixed directly. Floor 3 and ladder 2 render as the label then "3/2". A
        // null getter value shows as "null".
        holder.setText(R.id.tvFloorElevator, mContext.getString(R.string.floor_elevator) + item.getFloorNumber() + "/" + item.getLadderNumber());
        holder.setText(R.id.tvLiftCode, mContext.getString(R.string.lift_code) + item.getLiftCode());
        holder.setText(R.id.tvAddress, item.getFixName());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_maintenance_task;
    }
}
