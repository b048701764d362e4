package com.pelvalix.min.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;
import com.pelvalix.min.trtccalling.videolayout.TRTCVideoLayoutManager;
import com.pelvalix.min.view.RoundCornerImageView;

/**
 * Binds the views of LiftDetailsActivity's layout into its fields, and clears them again on
 * unbind.
 */
public class LiftDetailsActivity_ViewBinding implements Unbinder {
    private LiftDetailsActivity target;

    @UiThread
    public LiftDetailsActivity_ViewBinding(LiftDetailsActivity target) {
        // The window's decor view is the search root, so every id below must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiftDetailsActivity_ViewBinding(LiftDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name is only used in that error message.
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.mTextTime, "field 'mTextTime'", TextView.class);
        // rl_dialing and rl_hangup are cast to ImageView, so in the layout both ids must be
        // ImageViews.
        target.mDialingRl = Utils.findRequiredViewAsType(source, R.id.rl_dialing, "field 'mDialingRl'", ImageView.class);
        target.mHangupRl = Utils.findRequiredViewAsType(source, R.id.rl_hangup, "field 'mHangupRl'", ImageView.class);
        target.tvLiftName = Utils.findRequiredViewAsType(source, R.id.tvLiftName, "field 'tvLiftName'", TextView.class);
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'tvPower'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvRun = Utils.findRequiredViewAsType(source, R.id.tvRun, "field 'tvRun'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
        // tvJy must be a QMUIRoundButton in the layout, not a plain TextView.
        target.tvJy = Utils.findRequiredViewAsType(source, R.id.tvJy, "field 'tvJy'", QMUIRoundButton.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.mLayoutManagerTrtc = Utils.findRequiredViewAsType(source, R.id.trtc_layout_manager, "field 'mLayoutManagerTrtc'", TRTCVideoLayoutManager.class);
        target.mSponsorAvatarImg = Utils.findRequiredViewAsType(source, R.id.iv_sponsor_avatar, "field 'mSponsorAvatarImg'", RoundCornerImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiftDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first means this binding no longer holds the activity.
        this.target = null;

        // After this, every bound field reads null, so nothing may touch these views past unbind.
        target.mTextTime = null;
        target.mDialingRl = null;
        target.mHangupRl = null;
        target.tvLiftName = null;
        target.tvTemp = null;
        target.tvPower = null;
        target.tvDate = null;
        target.tvRun = null;
        target.tvTime = null;
        target.tvMileage = null;
        target.tvSpeed = null;
        target.tvHeight = null;
        target.tvJy = null;
        target.tvRemark = null;
        target.mLayoutManagerTrtc = null;
        target.mSponsorAvatarImg = null;
    }
}
