/*
 * Renders a three-stage progress timeline in item_rescue_process rows. The icon, connector line,
 * title, description, description colour and time all come from the row position, not from the
 * bound string.
 */
package com.pelvalix.min.ui.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;

import java.util.List;

public class RescueProcessAdapter extends BaseRecyclerAdapter<String> {

    private Resources res;
    private Context mContext;
    public RescueProcessAdapter(Context mContext, List<String> datas) {
        super(mContext, datas);
        res = mContext.getResources();
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rescue_process;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String data) {

        ImageView ivRescue = holder.getImageView(R.id.ivRescue);
        ImageView ivline = holder.getImageView(R.id.ivLine);
        TextView tvDes = holder.getTextView(R.id.tvDes);
        // Positions 0 and 1 get the first- and second-stage content with a visible connector.
        // Every other position, e.g. 2 or 5, takes the final branch, which hides the connector.
        if (position == 0){
            ivRescue.setImageResource(R.mipmap.ic_rescue_01);
            ivline.setImageResource(R.mipmap.ic_rescue_line);
            ivline.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvTitle, "张三已结单，正在赶来的路上");
            holder.setText(R.id.tvDes, "预计到达现场还有30分钟");
            // Each branch sets the description colour itself, because a recycled row keeps
            // whatever colour its previous position gave it.
            tvDes.setTextColor(mContext.getColor(R.color.color_a0a5));
            holder.setText(R.id.tvTime, "3/8 12:45:30");
        }else if (position == 1){
            ivRescue.setImageResource(R.mipmap.ic_rescue_02);
            ivline.setImageResource(R.mipmap.ic_rescue_line);
            ivline.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvTitle, "到达事故现场阳光B20栋1号电梯");
            holder.setText(R.id.tvDes, "正在现场处理，请耐心等待...");
            holder.setText(R.id.tvTime, "3/8 13:15:30");
            // Only the second stage draws its description in color_6669.
            tvDes.setTextColor(mContext.getColor(R.color.color_6669));
        }else{
            ivRescue.setImageResource(R.mipmap.ic_rescue_03);
            // GONE rather than INVISIBLE, so the hidden connector also gives up its layout space.
            ivline.setVisibility(View.GONE);
            holder.setText(R.id.tvTitle, "B20栋1号电梯事故已处理完毕");
            // An empty description clears text left over from a recycled earlier-stage row.
            holder.setText(R.id.tvDes, "");
            tvDes.setTextColor(mContext.getColor(R.color.color_a0a5));
            holder.setText(R.id.tvTime, "3/8 15:15:30");
        }

    }
}
