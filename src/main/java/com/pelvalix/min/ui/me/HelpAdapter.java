/*
 * Binds RescueBean rows of item_help: fixed labels with the rescue number, lift, level, dispatcher
 * and handling time, a status text and colour chosen by the rescue status code, and a track button
 * that blinks while a rescue is active. The video button shows only for certain video status codes
 * and passes the rescue id to the OnClickVideoListener, while the track button opens
 * HelpDetailsActivity for that id. Both status strings are dereferenced, so each item needs a
 * non-null rescue status and video status.
 */
package com.pelvalix.min.ui.me;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.RescueBean;
import com.pelvalix.min.ui.me.activity.HelpDetailsActivity;

import java.util.List;

public class HelpAdapter extends BaseRecyclerAdapter<RescueBean> {

    /**
     * Kept to start the details screen, so it must be an Activity; it is cast when the track
     * button is tapped.
     */
    private Context mContext;
    private OnClickVideoListener listener;

    public void setOnClickVideoListener(OnClickVideoListener listener) {
        this.listener = listener;
    }

    public HelpAdapter(Context context, List<RescueBean> datas) {
        super(context, datas);
        this.mContext = context;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, RescueBean item) {
        holder.setText(R.id.tvRescueNo, "救援单编号：" + item.getRescueNo());
        holder.setText(R.id.tvLiftName, "电梯名称：" + item.getLiftName());
        holder.setText(R.id.tvLevel, "救援级别：" + item.getRescueLv());
        holder.setText(R.id.tvDispatcher, "调度人：" + item.getHandlePerson());
        TextView tvStatus = holder.getTextView(R.id.tvStatus);
        QMUIRoundButton btnTrack = holder.getView(R.id.btnTrack);
        QMUIRoundButton btnVideo = (QMUIRoundButton) holder.getTextView(R.id.btnVideo);
        btnVideo.setChangeAlphaWhenPress(true);
        // Codes "0", "-1" and "-2" set the button text to "救援详情" with a yellow background; "1",
        // "2" and "3" only turn the background red and keep the existing text. Any other code
        // leaves status text, colours and animation untouched.
        if (item.getRescueStatus().equals("0")) {
            tvStatus.setText("已处理");
            tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            enableFlash("0", btnTrack);
            btnTrack.setText("救援详情");
            btnTrack.setBackgroundColor(Color.parseColor("#FFD853"));
        } else if (item.getRescueStatus().equals("1")) {
            tvStatus.setText("正在处理");
            enableFlash("1", btnTrack);
            tvStatus.setTextColor(Color.parseColor("#FFD853"));
            btnTrack.setBackgroundColor(Color.parseColor("#FF3333"));
        } else if (item.getRescueStatus().equals("2")) {
            tvStatus.setText("已接单");
            enableFlash("2", btnTrack);
            tvStatus.setTextColor(Color.parseColor("#45F4B7"));
            btnTrack.setBackgroundColor(Color.parseColor("#FF3333"));
        } else if (item.getRescueStatus().equals("3")) {
            tvStatus.setText("未处理");
            enableFlash("3", btnTrack);
            tvStatus.setTextColor(Color.parseColor("#FF6834"));
            btnTrack.setBackgroundColor(Color.parseColor("#FF3333"));
        }else if (item.getRescueStatus().equals("-1")) {
            tvStatus.setText("已取消");
            tvStatus.setTextColor(Color.parseColor("#FF3333"));
            enableFlash("-1", btnTrack);
            btnTrack.setText("救援详情");
            btnTrack.setBackgroundColor(Color.parseColor("#FFD853"));
        }else if (item.getRescueStatus().equals("-2")) {
            tvStatus.setText("已转二级救援单");
            enableFlash("-2", btnTrack);
            tvStatus.setTextColor(Color.parseColor("#FF3333"));
            btnTrack.setText("救援详情");
            btnTrack.setBackgroundColor(Color.parseColor("#FFD853"));
        }
        // Video codes "0", "4" and "5" show the button; any other code hides it without keeping
        // its space.
        if (item.getVideoStatus().equals("0") || item.getVideoStatus().equals("4") || item.getVideoStatus().equals("5")) {
            btnVideo.setVisibility(View.VISIBLE);
        } else {
            btnVideo.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvHandTime, "处理时间：" + item.getManageTime());
        // Click handlers are set again on every bind, so a recycled row always acts on its current
        // item.
        btnTrack.setOnClickListener(v -> {
            HelpDetailsActivity.start((Activity) mContext, item.getId());
        });
        holder.setClickListener(R.id.btnVideo, v -> {
            if (listener != null) {
                listener.onClick(item.getId());
            }
        });
    }

    /**
     * Receives the rescue id of the row whose video button was tapped.
     */
    public interface OnClickVideoListener {
        void onClick(String id);
    }

    /**
     * For "1", "2" and "3" the view's alpha fades from opaque to transparent over 500 ms, then
     * reverses without end, so one full blink takes 1 s; every other status clears any animation
     * left from a recycled row.
     */
    private void enableFlash(String status, View view) {
        Animation alpha = new AlphaAnimation(1,0);
        if(status.equals("1") || status.equals("2") || status.equals("3")){
            alpha.setDuration(500);
            alpha.setInterpolator(new LinearInterpolator());
            alpha.setRepeatCount(Animation.INFINITE);
            alpha.setRepeatMode(Animation.REVERSE);
            view.setAnimation(alpha);
        }else {
            view.clearAnimation();
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_help;
    }
}
