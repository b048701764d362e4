// Stand-in for Tencent TRTC's TXCloudVideoView: there is no renderer here, so it stays an empty view.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }
}
