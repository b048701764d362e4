/*
 * Recycler adapter over a list of strings that uses the take-photo item layout and exposes a
 * callback for image clicks by position.
 */
package com.pelvalix.min.ui.home.activity;

import android.content.Context;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;

import java.util.List;

public class ImageBrowseAdapter extends BaseRecyclerAdapter<String> {
    private Context mCxt;


    public ImageBrowseAdapter(Context context, List<String> datas) {
        super(context, datas);
        mCxt = context;

    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_take_photo;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {

    }


    /**
     * Receives the clicked item's position. The public field stays null until
     * setOnClickImageListener is called.
     */
    public interface OnClickImageListener {
        void onClick(int position);
    }


    public OnClickImageListener mOnClickImageListener;

    public void setOnClickImageListener(OnClickImageListener mOnClickImageListener) {
        this.mOnClickImageListener = mOnClickImageListener;
    }

}
