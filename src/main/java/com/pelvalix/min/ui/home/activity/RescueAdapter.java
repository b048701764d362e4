/*
 * Binds each Rescue to an item_rescue row. It fills in the number, the floor/ladder pair, the
 * level, the dispatcher and the formatted creation time. It then turns the status code into the
 * text and background colour of a round button, using Resources fetched once in the constructor.
 */
package com.pelvalix.min.ui.home.activity;

import android.content.Context;
import android.content.res.Resources;

import com.example.libcommon.utils.DateUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.Rescue;

import java.util.List;

public class RescueAdapter extends BaseRecyclerAdapter<Rescue> {

    private Context mCtx;

    private Resources res;

    private JoinClickListener mJoinClickListener;

    public void setJoinClickListener(JoinClickListener l){
        mJoinClickListener = l;
    }
    public RescueAdapter(Context context, List<Rescue> datas) {
        super(context, datas);
        mCtx = context;
        res = mCtx.getResources();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rescue;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, Rescue data) {
        holder.setText(R.id.tvRescueNo, data.getRescueNo());
        holder.setText(R.id.tvRescueNo, data.getRescueNo());
        // Floor and ladder numbers are joined with a slash, e.g. floor 5 and ladder 2 give "5/2".
        // String concatenation prints a null value as "null".
        holder.setText(R.id.tvFloorElevator, data.getFloorNumber()+"/"+data.getLadderNumber());
        holder.setText(R.id.tvRescueLevel, data.getLevel());
        holder.setText(R.id.tvSender, data.getDispatchPerson());
        // The creation time goes through DateUtils with the pattern yyyy-MM-dd HH:mm, so minutes
        // are shown and seconds are not.
        holder.setText(R.id.tvTime, DateUtils.getDateStr(data.getCreateTime(),"yyyy-MM-dd HH:mm"));
        String status = data.getRescueStatus();
        QMUIRoundButton btn = holder.getView(R.id.tvResult);
        // Each comparison puts the literal first, so a null status matches no branch. "0", "1",
        // "2", "3" and "-2" each get their own label and colour, and any other value, null
        // included, falls to the last branch.
        if ("0".equals(status)){
            btn.setText("已处理");
            btn.setBackgroundColor(res.getColor(R.color.color_d148));
        }else if ("1".equals(status)){
            btn.setBackgroundColor(res.getColor(R.color.main_color));
            btn.setText("处理中");
        }else if ("2".equals(status)){
            btn.setText("已接单");
            btn.setBackgroundColor(res.getColor(R.color.color_cbc8));
        }else if ("3".equals(status)){
            btn.setText("未处理");
            btn.setBackgroundColor(res.getColor(R.color.color_6669));
        }else if ("-2".equals(status)){
            btn.setText("已转二级救援单");
            btn.setBackgroundColor(res.getColor(R.color.main_color));
        }else{
            btn.setText("已取消");
            btn.setBackgroundColor(res.getColor(R.color.color_7842));
        }

    }

    /**
     * Callback with two hooks that take the clicked item as a plain Object. An instance is stored
     * through setJoinClickListener.
     */
    public interface JoinClickListener{
        void onJoin(Object obj);
        void onOrder(Object obj);
    }
}
