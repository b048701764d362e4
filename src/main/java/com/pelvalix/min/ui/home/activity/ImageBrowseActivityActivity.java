/*
 * A screen that only inflates the image-browse layout; it has no presenter and reads no extras.
 */
package com.pelvalix.min.ui.home.activity;

import android.app.Activity;
import android.content.Intent;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;

public class ImageBrowseActivityActivity extends BaseMinActivity {


    /**
     * Launches the screen with a plain intent, so no data is passed to it.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ImageBrowseActivityActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_browse;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }
}
