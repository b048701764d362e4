/*
 * Binds the call screen's views into the activity's fields and routes taps on the hang-up view to
 * the activity's onClick. unbind clears those fields and the listener again, and it may run only
 * once.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class CallToMaintenancePersonnelActivity_ViewBinding implements Unbinder {
    private CallToMaintenancePersonnelActivity target;

    private View rlHangupView;

    public CallToMaintenancePersonnelActivity_ViewBinding(CallToMaintenancePersonnelActivity target) {
        // Uses the window's decor view as the root to search for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public CallToMaintenancePersonnelActivity_ViewBinding(final CallToMaintenancePersonnelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so layout and fields must agree.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.mTextTime, "field 'mTextTime'", TextView.class);
        // Kept in rlHangupView so unbind can detach the click listener.
        view = Utils.findRequiredView(source, R.id.rl_hangup, "field 'mHangupRl' and method 'onClick'");
        target.mHangupRl = Utils.castView(view, R.id.rl_hangup, "field 'mHangupRl'", RelativeLayout.class);
        rlHangupView = view;
        // DebouncingOnClickListener drops repeated taps that arrive before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mCallingRl = Utils.findRequiredViewAsType(source, R.id.rl_calling, "field 'mCallingRl'", RelativeLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    }

    @Override
    public void unbind() {
        CallToMaintenancePersonnelActivity target = this.target;
        // A second unbind throws because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mTextTime = null;
        target.mHangupRl = null;
        target.mCallingRl = null;
        target.tvUserName = null;

        // Detaching the listener stops later taps from reaching the activity once its fields are
        // null.
        rlHangupView.setOnClickListener(null);
        rlHangupView = null;
    }
}
