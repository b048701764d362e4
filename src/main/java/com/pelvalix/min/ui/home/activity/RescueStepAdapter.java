/*
 * Draws a list of RescueStep entries in item_rescue_step rows, each with a time, a title and a
 * round marker joined to the next row by a line. The step's in-progress flag picks either a filled
 * main-colour marker or an outlined marker with a grey line. The row's place in the list picks the
 * marker text. Every style property is set in both branches, so recycled rows carry nothing over.
 */
package com.pelvalix.min.ui.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseRecyclerAdapter;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.RescueStep;

import java.util.List;

public class RescueStepAdapter extends BaseRecyclerAdapter<RescueStep> {

    private Resources res;
    private Context mContext;

    public RescueStepAdapter(Context mContext, List<RescueStep> datas) {
        super(mContext, datas);
        res = mContext.getResources();
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rescue_step;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, RescueStep data) {
        data.getRescueStatus();
        holder.setText(R.id.tvTime, data.getCreateTime());
        boolean isIng = data.isRescueStatusBol();
        QMUIRoundButton btnCircle = holder.getView(R.id.tvCircle);
        View line = holder.getView(R.id.line);
        // When rescuePersonnel is null or empty, only the description is shown. Otherwise the name
        // and a fixed arrival phrase come first, e.g. name A and description B give A, then the
        // phrase, then B.
        holder.setText(R.id.tvTitle,
                (TextUtils.isEmpty(data.getRescuePersonnel()) ? "" : data.getRescuePersonnel()+"正在赶来的路上,") + data.getRescueDesc());

        if (isIng){
            line.setVisibility(View.VISIBLE);
            line.setBackgroundResource(R.color.main_color);
            // The last-row test comes before the first-row test, so a list with a single step
            // shows the end marker, not the start marker.
            if (getItemCount() - 1 == position){
                // The last row hides its connector because no step follows it.
                line.setVisibility(View.GONE);
                btnCircle.setText("终");
                btnCircle.setTextColor(mContext.getColor(R.color.white));
                btnCircle.setBackgroundColor(mContext.getColor(R.color.main_color));
                btnCircle.setStrokeData(0, mContext.getColorStateList(R.color.main_color));
            }else{
                if (position == 0){
                    btnCircle.setText("起");
                    btnCircle.setTextColor(mContext.getColor(R.color.main_color));
                    btnCircle.setBackgroundColor(Color.TRANSPARENT);
                    btnCircle.setStrokeData(1, mContext.getColorStateList(R.color.main_color));
                }else{
                    // Middle rows show their 1-based position, e.g. position 2 displays "3".
                    btnCircle.setText(String.valueOf(position+1));
                    btnCircle.setTextColor(mContext.getColor(R.color.white));
                    btnCircle.setBackgroundColor(mContext.getColor(R.color.main_color));
                    btnCircle.setStrokeData(0, mContext.getColorStateList(R.color.main_color));
                }
            }
        }else{
            // The outlined marker and grey line of a fresh row, whatever the row showed before.
            btnCircle.setTextColor(mContext.getColor(R.color.color_a0a5));
            btnCircle.setBackgroundColor(Color.TRANSPARENT);
            btnCircle.setStrokeData(1, mContext.getColorStateList(R.color.main_color));
            // Steps that are not in progress draw their connector in grey instead of the main
            // colour.
            line.setBackgroundResource(R.color.color_a0a5);
            if (getItemCount() - 1 == position){
                line.setVisibility(View.GONE);
                btnCircle.setText("终");
            }else{
                line.setVisibility(View.VISIBLE);
                if (position == 0){
                    btnCircle.setText("起");
                }else{
                    btnCircle.setText(String.valueOf(position+1));
                }

            }

        }

    }

}
