package com.pelvalix.min.ui.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.MaintenanceContentRequire;

import java.util.List;

/**
 * Shows each maintenance item with a 1-based number and an icon for its result status.
 */
public class MaintenanceContentRequireAdapter extends BaseRecyclerAdapter<MaintenanceContentRequire> {
    private Context mContext;
    private Resources res;
    private int actStatus;

    public MaintenanceContentRequireAdapter(Context mContext, List<MaintenanceContentRequire> data) {
        super(mContext, data);
        this.mContext = mContext;
        res = mContext.getResources();
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, MaintenanceContentRequire item) {
        // position + 1 is added as ints before the string join, so position 0 shows "1、" followed
        // by the project.
        holder.setText(R.id.tvName, position + 1 + "、" + item.getMaintenanceProject());
        holder.setText(R.id.tvDes, item.getMaintenanceRequirement());
        ImageView imageView = holder.getImageView(R.id.ivStatus);
        // Statuses 1 to 5 each pick their own icon. Any other value, including 0, hides the icon,
        // matching the range the activity accepts as finished.
        int maintenanceStatus = item.getMaintenanceStatus();
        // Every branch sets visibility, because recycled holders keep the previous row's state.
        if (1 == maintenanceStatus) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_fanxiegang);
        } else if (2 == maintenanceStatus) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_gou);
        } else if (3 == maintenanceStatus) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_sanjiaoxing);
        } else if (4 == maintenanceStatus) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_yuan);
        } else if (5 == maintenanceStatus) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_cha);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_manitenance_content_require;
    }

}
