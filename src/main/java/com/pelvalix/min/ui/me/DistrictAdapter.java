/*
 * Backs a spinner-style list of AreaChildBean districts: setDataSource stores the caller's list
 * and notifies observers, and getView inflates item_spinner rows, recycling them through a
 * ViewHolder in the row's tag, and shows each district's group name.
 */
package com.pelvalix.min.ui.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvalix.min.R;
import com.pelvalix.min.mode.AreaChildBean;

import java.util.List;

public class DistrictAdapter extends BaseAdapter {

    private List<AreaChildBean> mList;
    private LayoutInflater mLayoutInflater;

    public DistrictAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so edits to it show once the adapter is
     * notified; null empties the adapter because getCount then returns 0.
     */
    public void setDataSource(List<AreaChildBean> districts) {
        mList = districts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) return mList.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A row is inflated and its holder created only when nothing is recycled; otherwise the
        // holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_spinner, null);
            holder.title = convertView.findViewById(R.id.tvTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AreaChildBean district = mList.get(position);
        holder.title.setText(district.getGroupName());

        return convertView;
    }

    class ViewHolder {
        public TextView title;
    }
}
