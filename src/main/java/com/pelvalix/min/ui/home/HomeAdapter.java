/*
 * Shows each string of the list as the lift-name text of one home row, using the base adapter's
 * holder to find the view.
 */
package com.pelvalix.min.ui.home;

import android.content.Context;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;

import java.util.List;

public class HomeAdapter extends BaseRecyclerAdapter<String> {



    public HomeAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {
        // Sets the text directly on the TextView, so a null item shows an empty row.
        holder.getTextView(R.id.tvLiftName).setText(item);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home;
    }
}
