/*
 * Base fragment for the MVP pattern that builds its view and presenter once, runs initWidget and
 * initData only on that first build, and reports visibility changes to subclasses. The fragment
 * counts as visible when it is resumed and not hidden. So onResumeUserVisible fires from onResume,
 * or from un-hiding while resumed, and onUserUnVisible fires from onPause or from hiding. It also
 * gives the presenter's view a loading dialog and an error toast. On destroy it dismisses the
 * dialog, detaches the presenter and unbinds the views.
 */
package com.example.libcommon.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The root view is made once (bind, presenter, initWidget, initData) and kept until the fragment
 * is destroyed, so a pager that drops and re-adds the view gets the same one back.
 */
public abstract class PresenterFragment<Presenter extends BaseContract.Presenter> extends Fragment
        implements BaseContract.View<Presenter> {

    protected Presenter mPresenter;
    /**
     * Survives onDestroyView and is cleared only in onDestroy.
     */
    private View mRoot;
    private Unbinder mUnbinder;
    private QMUITipDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArgs(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot == null) {
            mRoot = inflater.inflate(getLayoutResId(), container, false);
            mUnbinder = ButterKnife.bind(this, mRoot);
            mPresenter = initPresenter();
            initWidget(mRoot);
            initData();
        } else if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        return mRoot;
    }

    /**
     * Reads the arguments (may be null).
     */
    protected void initArgs(Bundle bundle) {
    }

    protected abstract int getLayoutResId();

    protected abstract Presenter initPresenter();

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume, so it is not reported visible until
        // onHiddenChanged(false).
        if (!isHidden()) onResumeUserVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This can follow a hide that already reported the fragment as not visible, so subclasses
        // may get onUserUnVisible twice in a row.
        onUserUnVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onUserUnVisible();
        } else if (isResumed()) {
            onResumeUserVisible();
        }
    }

    protected abstract void onResumeUserVisible();

    protected abstract void onUserUnVisible();

    @Override
    public void showLoading() {
        // A state below CREATED means the fragment is only initialized or already destroyed, and
        // showing the dialog is skipped then.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new QMUITipDialog.Builder(requireContext())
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
        if (getContext() != null && !TextUtils.isEmpty(msg)) Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (mPresenter != null) mPresenter.destroy();
        if (mUnbinder != null) mUnbinder.unbind();
        // A fragment added again (MainActivity keeps its home tab) makes its view anew.
        mRoot = null;
        mUnbinder = null;
    }
}
