/*
 * Tile that stacks a full-size video view under a centred head image and shows exactly one of
 * them. It starts with the head image showing. Callers switch between the two with
 * setVideoAvailable and draw into the view from getVideoView.
 */
package com.pelvalix.min.trtccalling.videolayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One user's tile: the video, or the head image while there is no video.
 */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView mVideoView;
    private final ImageView mHeadImg;

    public TRTCVideoLayout(Context context) {
        super(context);
        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 80 dp converted to pixels, so density 2.0 gives 160 px. The cast drops any fraction.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        mHeadImg = new ImageView(context);
        mHeadImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mHeadImg, new LayoutParams(size, size, Gravity.CENTER));
        setVideoAvailable(false);
    }

    public void setVideoAvailable(boolean available) {
        // The two visibilities are always set opposite, so exactly one of the two views shows.
        mVideoView.setVisibility(available ? View.VISIBLE : View.GONE);
        mHeadImg.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public ImageView getHeadImg() {
        return mHeadImg;
    }
}
