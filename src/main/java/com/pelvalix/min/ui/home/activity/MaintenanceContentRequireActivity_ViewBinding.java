package com.pelvalix.min.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

/**
 * Binds topBar and mRecyclerView of MaintenanceContentRequireActivity, and clears them on unbind.
 */
public class MaintenanceContentRequireActivity_ViewBinding implements Unbinder {
    private MaintenanceContentRequireActivity target;

    @UiThread
    public MaintenanceContentRequireActivity_ViewBinding(MaintenanceContentRequireActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceContentRequireActivity_ViewBinding(MaintenanceContentRequireActivity target, View source) {
        this.target = target;

        // Binding throws if either id is missing or of another view class.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceContentRequireActivity target = this.target;
        // Unbinding twice throws instead of being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first means the binding no longer references the activity.
        this.target = null;

        target.mTopBar = null;
        target.mRecyclerView = null;
    }
}
