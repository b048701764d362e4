/*
 * Shows a fixed payment-code image under a titled top bar and saves that image to the photo album
 * on long press. The bitmap is taken from a drawable resource once in initWidget and captured by
 * the long-click listener.
 */
package com.pelvalix.min.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.util.SaveUtil;

public class VIPActivity extends BaseMinActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ivPay)
    ImageView ivPay;
    /**
     * 跳转
     * @param context
     */
    public static void start(Activity context) {
        // No extras are added; the screen needs no arguments.
        Intent intent = new Intent(context, VIPActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());
        mTopBar.setTitle("付款码");
        // The cast requires ic_pay_code to resolve to a BitmapDrawable; any other drawable type
        // throws here.
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_pay_code)).getBitmap();
        // 长按保存付款码到相册
        ivPay.setOnLongClickListener(view -> {
            SaveUtil.saveBitmapToAlbum(VIPActivity.this, bitmap);
            ToastUtils.showShort("保存成功");
            // Returning false leaves the long press unconsumed.
            return false;
        });

    }
    /**
     * Receives the ivPay clicks that VIPActivity_ViewBinding forwards.
     */
    @OnClick({R.id.ivPay})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
