package com.pelvalix.min.trtccalling.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The tiles of a call, one per user, stacked with equal shares; the user's own tile comes first.
 */
public class TRTCVideoLayoutManager extends LinearLayout {
    private final Map<String, TRTCVideoLayout> mLayouts = new HashMap<>();
    private String mSelfUserId;

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
    }

    /**
     * Null when the user already has a tile.
     */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (mLayouts.containsKey(userId)) {
            return null;
        }
        TRTCVideoLayout layout = new TRTCVideoLayout(getContext());
        mLayouts.put(userId, layout);
        addView(layout, userId.equals(mSelfUserId) ? 0 : getChildCount(), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return mLayouts.get(userId);
    }
}
