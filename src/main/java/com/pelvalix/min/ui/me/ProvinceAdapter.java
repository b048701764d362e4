/*
 * Feeds a list of AreaBean objects to an adapter view such as a spinner. Each row shows the bean's
 * group name in a single text view, and the view holder is kept in the row's tag so recycled rows
 * skip the lookup.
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

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
    private List<AreaBean> mList;
    private LayoutInflater mLayoutInflater;
    public ProvinceAdapter(Context context){
        this.mLayoutInflater = LayoutInflater.from(context);
    }
    public void setDataSource(List<AreaBean> mList){
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that is not yet set counts as empty, so the widget shows nothing before
        // setDataSource is called.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Expects a list that is already set and a position within its range.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            int layoutID = R.layout.item_spinner;
            convertView = mLayoutInflater.inflate(layoutID, null);
            holder.title = convertView.findViewById(R.id.tvTitle);
            // Storing the holder in the tag lets a recycled convertView reuse its TextView without
            // calling findViewById again.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        AreaBean bean = mList.get(position);
        holder.title.setText(bean.getGroupName());

        return convertView;
    }

    class ViewHolder {
        public TextView title;
    }
}
