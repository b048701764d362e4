/*
 * Binds the member list screen's top bar, list and refresh layout into the activity's fields, and
 * clears them again in unbind. Binding throws if any of the three views is missing from the layout
 * or has the wrong type.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvalix.min.R;

public class CenterMemberActivity_ViewBinding implements Unbinder {
    private CenterMemberActivity target;


    public CenterMemberActivity_ViewBinding(CenterMemberActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CenterMemberActivity_ViewBinding(final CenterMemberActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CenterMemberActivity target = this.target;
        // Guards against a second unbind, which would otherwise work on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

    }
}
