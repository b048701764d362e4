/*
 * Fills each row of a tip message list from one TipMessage, using a single row layout for every
 * item. Each bind decodes the item's msgJson with Gson into a TipMessageSon, and reads the nested
 * target from it. The two time fields always come from that decoded object. Title, content and
 * device come from the message type, and any unlisted type leaves them blank.
 */
package com.pelvalix.min.ui.service;

import android.content.Context;

import com.google.gson.Gson;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.TipMessage;
import com.pelvalix.min.mode.TipMessageGrandson;
import com.pelvalix.min.mode.TipMessageSon;

import java.util.List;

public class TipMessageAdapter  extends BaseRecyclerAdapter<TipMessage> {
    public TipMessageAdapter(Context context, List<TipMessage> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // The view type is ignored, so mixed message types share one row layout and differ only in
        // the text set in bindData.
        return R.layout.item_tip_message;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, TipMessage item) {
        // Parses msgJson on every bind. Only types 1, 2, 3, 4, 7, 9, 10 and 11 set title, device
        // and content; any other type sets the two time fields and clears those three.
        String msgType = item.getMsgType();
        Gson gson = new Gson();
        TipMessageSon messageSon = gson.fromJson(item.getMsgJson(), TipMessageSon.class);
        // Only the type branches read target: types 1 and 2 show its lift name, and the other
        // listed types show its member name.
        TipMessageGrandson target = messageSon.getTarget();
        // Both times are set before the type check, so they appear even for types that fall
        // through to the blank case.
        viewHolder.setText(R.id.tvTime, messageSon.getMsgTime());
        viewHolder.setText(R.id.tvAlarmTime, messageSon.getMsgCreateTime());
        if ("1".equals(msgType)) {
            viewHolder.setText(R.id.tvTitle,"终端机上线");
            viewHolder.setText(R.id.tvContent, "主人，我上线了，请放心使用！");
            viewHolder.setText(R.id.tvDevice, target.getLiftName());
            // Each handled type returns at once, so the clearing at the end of the method runs
            // only for unlisted types.
            return;
        } else if ("2".equals(msgType)) {
            viewHolder.setText(R.id.tvTitle, "终端机下线");
            viewHolder.setText(R.id.tvDevice, target.getLiftName());
            viewHolder.setText(R.id.tvContent, "主人，我已经离线，请立即检查并恢复到在线状态！");
            return;
        } else if ("3".equals(msgType)) {
            viewHolder.setText(R.id.tvTitle, "电源类型市电");
            viewHolder.setText(R.id.tvDevice, target.getMenberName());
            viewHolder.setText(R.id.tvContent, "主人，市电供电正常，请放心使用！");
            return;
        } else if ("4".equals(msgType)) {
            viewHolder.setText(R.id.tvTitle,"电源类型UPS");
            viewHolder.setText(R.id.tvDevice,target.getMenberName());
            viewHolder.setText(R.id.tvContent, "主人，应急电源已启动，请立即检查市电连接情况！");
            return;
        } else if ("7".equals(msgType)) {
            viewHolder.setText(R.id.tvTitle, "电梯速度报警");
            viewHolder.setText(R.id.tvDevice, target.getMenberName());
            viewHolder.setText(R.id.tvContent, "主人，电梯已超速。请及时检查");
            return;
        } else if ("9".equals(msgType)) {
            viewHolder.setText(R.id.tvTitle, "轿厢烟雾报警");
            viewHolder.setText(R.id.tvDevice, target.getMenberName());
            viewHolder.setText(R.id.tvContent, "主人，轿厢内已经触发烟雾报警。请及时处理！");
            return;
        } else if ("10".equals(msgType)) {
            viewHolder.setText(R.id.tvTitle, "电源故障");
            viewHolder.setText(R.id.tvDevice, target.getMenberName());
            viewHolder.setText(R.id.tvContent, "主人，电源供电异常，请立即检修。");
            return;
        } else if ("11".equals(msgType)) {
            viewHolder.setText(R.id.tvTitle, "电瓶车报警");
            viewHolder.setText(R.id.tvDevice, target.getMenberName());
            viewHolder.setText(R.id.tvContent, "主人，电梯内有电瓶车。请及时检查");
            return;
        }
        // Rows can be reused for another item, so clearing here stops a row that last showed, say,
        // type 9 from keeping that title, device and content for an unlisted type.
        viewHolder.setText(R.id.tvTitle, "");
        viewHolder.setText(R.id.tvDevice, "");
        viewHolder.setText(R.id.tvContent, "");
    }
}
