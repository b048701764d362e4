/*
 * Supplies an adapter view with one key button per map in the given list, labelled by the map's
 * "keyName" entry, and reports taps by position to one registered listener.
 */
package com.pelvalix.min.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvalix.min.R;

import java.util.List;
import java.util.Map;

public class KeyBoardAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, String>> mDataList;
    private ItemClickListener itemClickListener;

    public KeyBoardAdapter(Context mContext, List<Map<String, String>> mKeyList) {
        this.mContext = mContext;
        this.mDataList = mKeyList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A recycled row reuses the holder stored in its tag, so the button is looked up only once
        // per inflated view.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_virtual_keyboard, null);
            viewHolder = new ViewHolder();
            viewHolder.btnKey = convertView.findViewById(R.id.btn_keys);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.btnKey.setText(mDataList.get(position).get("keyName"));

        // The click listener is replaced on every bind because a recycled view may now show
        // another position.
        viewHolder.btnKey.setOnClickListener(v -> {
            // 点击事件的实现
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });

        return convertView;
    }


    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final class ViewHolder {
        public TextView btnKey;
    }


}
