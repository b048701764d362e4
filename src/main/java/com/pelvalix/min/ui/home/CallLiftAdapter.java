/*
 * Binds each lift record into a recycler row that shows its short number and name, and picks the
 * number's background from the lift's status; the row layout and view lookups come from the base
 * adapter.
 */
package com.pelvalix.min.ui.home;

import android.content.Context;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.LiftInformation;

import java.util.List;

public class CallLiftAdapter extends BaseRecyclerAdapter<LiftInformation> {

    private Context mContext;

    public CallLiftAdapter(Context context, List<LiftInformation> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LiftInformation item) {
        holder.setText(R.id.tvLiftNo, item.getNumberNo());
        holder.setText(R.id.tvLiftName, item.getLiftName());
        // Only the exact status string "0" gets the normal lift icon. Any other value, including
        // null, gets the gray icon.
        if ("0".equals(item.getStatus())) {
            holder.setBackground(R.id.tvLiftNo, R.mipmap.ic_lift);
        } else {
            holder.setBackground(R.id.tvLiftNo, R.mipmap.ic_lift_gray_01);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_call_lift;
    }
}
