/*
 * Binds the create-project screen's top bar into the activity and clears it on unbind. Binding
 * throws if the view is missing, and unbind may run only once.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class CreateProjectActivity_ViewBinding implements Unbinder {
    private CreateProjectActivity target;

    public CreateProjectActivity_ViewBinding(CreateProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateProjectActivity_ViewBinding(CreateProjectActivity target, View view) {
        this.target = target;
        target.mTopBar = Utils.findRequiredViewAsType(view, R.id.topBar,"field 'mTopBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        CreateProjectActivity target = this.target;
        // Nulling target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
    }
}
