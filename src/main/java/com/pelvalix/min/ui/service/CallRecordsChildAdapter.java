/*
 * Adapter for a QMUI sticky-section list. Each section has a SectionHeader whose text fills a
 * header row, plus SectionItem rows that show lift name, start time, connection state and
 * duration. setActivity must be called before the list creates views, because both view-holder
 * factories inflate with that activity. onSectionItemClick passes a row's id to the listener given
 * through setBtnOnClickListener.
 */
package com.pelvalix.min.ui.service;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.pelvalix.min.R;
import com.pelvalix.min.mode.SectionHeader;
import com.pelvalix.min.mode.SectionItem;

/**
 * Month headers and call rows of one call-record tab. The rescue button of a row passes the row id
 * to the listener set by setBtnOnClickListener.
 */
public class CallRecordsChildAdapter extends QMUIDefaultStickySectionAdapter<SectionHeader, SectionItem> {

    private int index;
    private Activity mActivity;
    private OnBtnClickListener mBtnOnClickListener;

    /**
     * Receives the id of the row whose rescue button was tapped.
     */
    public interface OnBtnClickListener {
        void onClick(String id);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setBtnOnClickListener(OnBtnClickListener listener) {
        mBtnOnClickListener = listener;
    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup viewGroup) {
        // onBindSectionHeader casts itemView straight to TextView, so the root of
        // item_call_record_header must stay a TextView.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_call_record_header, viewGroup, false));
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_call_record, viewGroup, false));
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position, QMUISection<SectionHeader, SectionItem> section) {
        ((TextView) holder.itemView).setText(section.getHeader().getText());
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<SectionHeader, SectionItem> section, int itemIndex) {
        SectionItem item = section.getItemAt(itemIndex);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvLiftName)).setText(item.getLiftName());
        ((TextView) view.findViewById(R.id.tvTime)).setText(item.getStartTime());
        ((TextView) view.findViewById(R.id.tvStatus)).setText("1".equals(item.getCallStatus()) ? "已接通" : "未接通");
        ((TextView) view.findViewById(R.id.tvDuration)).setText(item.getCallDuration() + "秒");
        // A new listener is set on every bind, so a recycled view holder always carries the values
        // of the row it currently shows.
        view.findViewById(R.id.btnRescue).setOnClickListener(new CallRecordsChildAdapterClickListener(this, item.getId(), item.getLiftName(),
                item.getStartTime(), item.getCallStatus(), item.getCallDuration(), item.getRescueStatus()));
    }

    public void onSectionItemClick(String id, String liftName, String startTime, String callStatus,
                                   String callDuration, String rescueStatus, View view) {
        // Only id is handed on. The listener is called without a check, so setBtnOnClickListener
        // must be called before this can run.
        mBtnOnClickListener.onClick(id);
    }
}
