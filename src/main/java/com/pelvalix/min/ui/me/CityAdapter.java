/*
 * Backs a spinner-style list of AreaBean entries: setDataSource copies the given entries into the
 * adapter's own list and notifies observers, and getView inflates item_spinner rows, recycling
 * them through a ViewHolder kept in each row's tag, and shows each entry's group name.
 */
package com.pelvalix.min.ui.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvalix.min.R;
import com.pelvalix.min.mode.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter {

    private List<AreaBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;


    public CityAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list keeps the current entries but still notifies; a non-null list replaces them, and
     * because the entries are copied, later changes to the caller's list do not reach the adapter.
     */
    public void setDataSource(List<AreaBean> cities) {
        if (cities != null) {
            mList.clear();
            mList.addAll(cities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) return mList.size();
        return 0;
    }

    @Override
    public AreaBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id points at whatever entry sits there after the
        // next data change.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Only a fresh row is inflated and given a holder; a recycled row already carries its
        // holder in the tag, so the lookup by id runs once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_spinner, null);
            holder.title = convertView.findViewById(R.id.tvTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AreaBean areaBean = mList.get(position);
        holder.title.setText(areaBean.getGroupName());

        return convertView;
    }

    class ViewHolder {
        public TextView title;
    }
}
