/*
 * Binds ExtensionListBean rows of item_extension_member in one of three display modes chosen by
 * the string passed to itemType. Mode "0" shows the power state and the member name, mode "1"
 * shows the call volume, the power state and the port type, and any other value, including null
 * before itemType is called, shows "/" for power. Every mode then fills the group name and
 * identity id, and the delete button forwards the bound item to the listener from
 * setItemClickListener.
 */
package com.pelvalix.min.ui.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.ExtensionListBean;

import java.util.List;

/**
 * @description:分机成员适配器
 */
public class ExtensionMemberAdapter extends BaseRecyclerAdapter<ExtensionListBean> {

    private ItemClickListener mItemClickListener;
    public ExtensionMemberAdapter(Context context, List<ExtensionListBean> datas) {
        super(context, datas);
    }
    /**
     * Read on every bind, so a new mode reaches only rows bound afterwards; itemType does not
     * refresh the list itself.
     */
    private String mType;
    public void itemType(String type){
        this.mType =type;
    }
    @Override
    public void bindData(RecyclerViewHolder holder, int position, ExtensionListBean item) {
        // Any exception while binding is printed and leaves the row partly bound. A null electric
        // type shows as abnormal power.
        try{
            TextView tvCall = holder.getView(R.id.tvCall);
            if ("0".equals(mType)){
                //显示电源状态
                if ("0".equals(item.getElectricType())){
                    holder.setText(R.id.tvPower, "正常");
                }else {
                    holder.setText(R.id.tvPower,"异常");
                }
                //名称
                holder.setText(R.id.tvPort,item.getName());
            }else if ("1".equals(mType)){
                //两个音量
                int callVolume = item.getCallVolume();
                int multimediaVolume = item.getMultimediaVolume();
                // A call volume of 0 is shown as 1, so 0 displays "1" while 3 displays "3".
                if (callVolume == 0 ){
                    callVolume = 1;
                }
                holder.setText(R.id.tvCall, callVolume+"");
                //显示电源状态
                if ("0".equals(item.getElectricType())){
                    holder.setText(R.id.tvPower, "正常");
                }else {
                    holder.setText(R.id.tvPower,"异常");
                }
                //端口名称
                if (TextUtils.isEmpty(item.getType())){
                    holder.setText(R.id.tvPort, "无");
                }else {
                    holder.setText(R.id.tvPort, item.getType());
                }
            }else {
                // Here tvCall is not set, so it keeps what the layout or an earlier bind of the
                // recycled row left in it.
                holder.setText(R.id.tvPower, "/");
            }

            //组名
            holder.setText(R.id.tvGroupName ,item.getGroupName());
            //身份ID
            holder.setText(R.id.tvId ,item.getIdentityId());

            //端口名称
            // Mode "0" keeps the name it put in tvPort; the other modes show the port type or "无".
            if (!"0".equals(mType)){
                if (TextUtils.isEmpty(item.getType())){
                    holder.setText(R.id.tvPort, "无");
                }else {
                    holder.setText(R.id.tvPort, item.getType());
                }
            }

            // The listener is read when the button is tapped, so one set after binding still
            // receives the row; with none set the tap does nothing.
            holder.setClickListener(R.id.btnDel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null){
                        mItemClickListener.onClick(item);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_extension_member;
    }

    /**
     * onClick receives the row's ExtensionListBean, passed as an Object.
     */
    public interface ItemClickListener {
        void onClick(Object item);
        void onCallVolume(Object item, int value);
        void onMediaVolume(Object item, int value);
    }

}
