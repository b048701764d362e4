package com.pelvalix.min.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvalix.min.R;

/**
 * Binds MessageActivity's top bar, tab segment, pager and three badge anchors, and clears them on
 * unbind.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view is of another class.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // badge1 to badge3 must be TextViews. The activity attaches a QBadgeView to each.
        target.badge1 = Utils.findRequiredViewAsType(source, R.id.badge1, "field 'badge1'", TextView.class);
        target.badge2 = Utils.findRequiredViewAsType(source, R.id.badge2, "field 'badge2'", TextView.class);
        target.badge3 = Utils.findRequiredViewAsType(source, R.id.badge3, "field 'badge3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // Unbinding twice throws IllegalStateException rather than being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so the binding stops referencing
        // the activity.
        this.target = null;

        target.mTopBar = null;
        target.mTabSegment = null;
        target.mViewPager = null;
        target.badge1 = null;
        target.badge2 = null;
        target.badge3 = null;
    }
}
