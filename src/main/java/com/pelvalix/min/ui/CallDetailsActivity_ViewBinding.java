/*
 * Binds the activity's view fields by id, taking the window's decor view or a given root view, and
 * sends clicks on the rescue layout to onClick. unbind clears every field and the click listener;
 * it works once, and a second call throws IllegalStateException.
 */
package com.pelvalix.min.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class CallDetailsActivity_ViewBinding implements Unbinder {
    private CallDetailsActivity target;

    private View mJyRlView;

    /**
     * Uses the activity's decor view as the root for every lookup.
     */
    public CallDetailsActivity_ViewBinding(CallDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallDetailsActivity_ViewBinding(CallDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.mTextTime, "field 'mTextTime'", TextView.class);
        target.tvJieDing = Utils.findRequiredViewAsType(source, R.id.tvJieDing, "field 'tvJieDing'", TextView.class);
        target.ivReject = Utils.findRequiredViewAsType(source, R.id.ivReject, "field 'ivReject'", ImageView.class);
        target.mDialingRl = Utils.findRequiredViewAsType(source, R.id.mDialingRl, "field 'mDialingRl'", RelativeLayout.class);
        target.callPage = Utils.findRequiredViewAsType(source, R.id.callPage, "field 'callPage'", LinearLayout.class);
        target.tvCallerName = Utils.findRequiredViewAsType(source, R.id.tvCallerName, "field 'tvCallerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mJyRl, "field 'mJyRl' and method 'onClick'");
        target.mJyRl = Utils.castView(view, R.id.mJyRl, "field 'mJyRl'", RelativeLayout.class);
        // Kept so unbind can detach the listener even after target is cleared.
        mJyRlView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
        // thread, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CallDetailsActivity target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mTextTime = null;
        target.tvJieDing = null;
        target.ivReject = null;
        target.mDialingRl = null;
        target.callPage = null;
        target.tvCallerName = null;
        target.mJyRl = null;

        mJyRlView.setOnClickListener(null);
        mJyRlView = null;
    }
}
