/*
 * Base screen for the MVP pattern: a subclass supplies the layout id and builds its presenter, and
 * this class runs the setup steps in a fixed order, gives the presenter's view a loading dialog
 * and an error toast, and tears everything down. The presenter is made after ButterKnife binds the
 * views, so initWidget and initData can use both the bound views and mPresenter. On destroy the
 * dialog is dismissed, the presenter is told to drop its view, and the view bindings are released.
 */
package com.example.libcommon.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate runs initArgs, sets the layout (none when getLayoutResId() is 0), binds the views,
 * makes the presenter, then initWidget and initData.
 */
public abstract class PresenterActivity<Presenter extends BaseContract.Presenter> extends AppCompatActivity
        implements BaseContract.View<Presenter> {

    protected Presenter mPresenter;
    private Unbinder mUnbinder;
    /**
     * Built on the first showLoading and reused after that, so repeated calls show the same
     * dialog.
     */
    private QMUITipDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!initArgs(getIntent().getExtras())) {
            finish();
        }
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        mUnbinder = ButterKnife.bind(this);
        mPresenter = initPresenter();
        initWidget();
        initData();
    }

    /**
     * Reads the intent's extras (may be null); false closes the screen.
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    protected abstract int getLayoutResId();

    protected abstract Presenter initPresenter();

    protected void initWidget() {
    }

    protected void initData() {
    }

    @Override
    public void showLoading() {
        // Calls that arrive after the activity is destroyed are ignored, so no dialog is shown on
        // a window that is gone.
        if (isDestroyed()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("加载中")
                    .create();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        // Runs before super.onDestroy, so a presenter callback that lands later finds no view.
        if (mPresenter != null) mPresenter.destroy();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
