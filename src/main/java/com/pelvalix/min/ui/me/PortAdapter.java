/*
 * Shows an array of port strings as checkboxes that behave as a single choice. The 1-based index
 * of the chosen row lives in choosePosition, and each tap rebinds every row. During that rebind
 * only the chosen row is checked, and its text is recorded as the port. With flag 2, every row is
 * instead shown checked and disabled.
 */
package com.pelvalix.min.ui.me;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.min.R;

public class PortAdapter extends RecyclerView.Adapter<PortAdapter.VH> {
    private String[] mDatas;
    private Activity activity;
    private int flag;
    private CheckBoxListener mCheckBoxListener;

    /**
     * Holds the 1-based index of the chosen row; 0 means none, so no row starts checked.
     */
    private int choosePosition = 0;
    private String port;

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    /**
     * The type is kept in flag, and onBindViewHolder reacts only to the value 2.
     */
    public void setDataSource(String[] mDatas, int type) {
        this.mDatas = mDatas;
        this.flag = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.length;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        activity = (Activity) parent.getContext();
        View v = LayoutInflater.from(activity).inflate(R.layout.item_child_available_port, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.cb.setText(mDatas[position]);
        // The tag is position + 1 so it matches the 1-based choosePosition; for example, row 0
        // carries tag 1.
        holder.cb.setTag(position + 1);
        // This listener is attached before the setChecked calls below, so those calls fire it too.
        // setChecked(true) only stores the same index again, and unchecking never changes the
        // choice.
        holder.cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int index = (int) buttonView.getTag();
            if (isChecked) {
                choosePosition = index;
            }
        });

        holder.cb.setOnClickListener(v -> {
            // Rebinding all rows unchecks every row except the new choice, which gives single
            // selection.
            notifyDataSetChanged();
        });

        if (position + 1 == choosePosition) {
            holder.cb.setChecked(true);
            // The port is updated only while binding the chosen row, so getPort reflects a tap
            // only after this rebind.
            setPort(mDatas[position]);
        } else {
            holder.cb.setChecked(false);
        }

        // In this mode the forced setChecked(true) fires the listener, so choosePosition ends at
        // the index of the last row bound.
        if (flag == 2) {
            holder.cb.setEnabled(false);
            holder.cb.setSelected(true);
            holder.cb.setChecked(true);
        }

    }

    public void setCheckBoxListener(CheckBoxListener checkBoxListener) {
        this.mCheckBoxListener = checkBoxListener;
    }

    public static class VH extends RecyclerView.ViewHolder {
        CheckBox cb;

        public VH(View itemView) {
            super(itemView);
            cb = itemView.findViewById(R.id.cb);
        }
    }


    public interface CheckBoxListener {
        /**
         * 选择事件
         */
        void onCheck(View v, String tag);
    }

}
