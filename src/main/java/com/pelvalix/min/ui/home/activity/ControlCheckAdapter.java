/*
 * Binds each ControlCheck to a list row. Labels from string resources are prefixed to the
 * project's floor and ladder, lift code, check date and action type, and a rounded button shows
 * whether the check has been replied to.
 */
package com.pelvalix.min.ui.home.activity;

import android.content.Context;
import android.content.res.Resources;

import com.example.libcommon.utils.DateUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.ControlCheck;

import java.util.List;

public class ControlCheckAdapter extends BaseRecyclerAdapter<ControlCheck> {
    private Resources res;

    private Context mContext;

    public ControlCheckAdapter(Context context, List<ControlCheck> datas) {
        super(context, datas);
        res = context.getResources();
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_control_check;
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, ControlCheck item) {
        holder.setText(R.id.tvGroupName, item.getProjectName());
        // Floor and ladder are joined by a slash after the label, so floor 5 and ladder 2 show as
        // the label followed by "5/2".
        holder.setText(R.id.tvFloorElevator, res.getString(R.string.floor_elevator) + item.getFloorNumber() + "/" + item.getLadderNumber());
        holder.setText(R.id.tvLiftCode, res.getString(R.string.lift_code) + item.getCheckElevatorCode());
        // DateUtils formats the start time as a date only, year-month-day.
        holder.setText(R.id.tvCheckTime, res.getString(R.string.check_time) + DateUtils.getDateStr(item.getStartTime(), "yyyy-MM-dd"));
        holder.setText(R.id.tvAddress, item.getDeviceAddress());
        holder.setText(R.id.tvActionType, res.getString(R.string.action_Type) + item.getActionType());
        String result = item.getIsSign();
        QMUIRoundButton qmuiRoundButton = holder.getView(R.id.tvResult);
        // Only an isSign of exactly "0" counts as replied. Null or any other value, such as "1",
        // gets the pending text and colour.
        if ("0".equals(result)) {
            qmuiRoundButton.setText("已回复");
            qmuiRoundButton.setBackgroundColor(res.getColor(R.color.color_d148));
        } else {
            qmuiRoundButton.setText("待回复");
            qmuiRoundButton.setBackgroundColor(res.getColor(R.color.color_6669));

        }
    }


}
