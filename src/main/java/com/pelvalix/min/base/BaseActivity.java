package com.pelvalix.min.base;

import android.os.Bundle;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelvalix.min.ui.me.activity.HelpDetailsActivity;

/**
 *
 * @describe base activity
 */
public class BaseActivity extends BaseMinActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);// 透明状态栏
        // Exact class match: only HelpDetailsActivity gets dark status-bar mode; its subclasses
        // and all other activities get light mode.
        if (this.getClass().equals(HelpDetailsActivity.class)){
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }
}
