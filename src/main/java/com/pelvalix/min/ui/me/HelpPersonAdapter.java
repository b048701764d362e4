/*
 * Binds RescuePersonBean rows of item_help_person: name, phone, whether the message was received
 * and whether the order was taken. Tapping the call text opens CallToMaintenancePersonnelActivity
 * with the person's login name and name, which needs the context to be an Activity.
 */
package com.pelvalix.min.ui.me;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.RescuePersonBean;
import com.pelvalix.min.ui.me.activity.CallToMaintenancePersonnelActivity;

import java.util.List;

public class HelpPersonAdapter extends BaseRecyclerAdapter<RescuePersonBean> {

    private Context mContext;
    public HelpPersonAdapter(Context context, List<RescuePersonBean> datas) {
        super(context, datas);
        this.mContext = context;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, RescuePersonBean item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvConnect, item.getPhone());
        // Only "1" counts as received, so any other code such as "0" shows offline; a null message
        // status cannot be compared here.
        holder.setText(R.id.tvReceiverStatus, item.getMsgStatus().equals("1") ? "已接收" : "不在线");
        // A rescue status of "1" reads as not taken; every other value reads as taken.
        holder.setText(R.id.tvOrderStatus, item.getRescueStatus().equals("1") ? "未接" : "已接");
        holder.setClickListener(R.id.tvCall, view -> {
            String loginName = item.getLoginName();
            // An empty or null login name makes the tap do nothing.
            if (!TextUtils.isEmpty(loginName)){
                CallToMaintenancePersonnelActivity.startHandlerCall((Activity) mContext,loginName, item.getName());
            }
        });
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_help_person;
    }
}
