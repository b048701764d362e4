/*
 * Lets the user choose between automatic and manual answering. The screen takes an optional
 * AnswerMode. When one is given, the title uses the update wording and the radio button that
 * matches its listen type is pre-checked; otherwise the plain answer-mode title is shown. Tapping
 * either button opens BasicSettingActivity with "1" for automatic or "0" for manual, together with
 * the same AnswerMode, which may be null.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.AnswerMode;

public class AnswerModeActivity extends BaseMinActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rbHand)
    RadioButton rbHand;
    @BindView(R.id.rbAuto)
    RadioButton rbAuto;

    /**
     * Stays null when the screen is started without an existing mode, and that null is passed on
     * to BasicSettingActivity.
     */
    private AnswerMode mAnswerMode;


    /**
     * Puts the AnswerMode into the intent as a Serializable extra under "answerMode"; initArgs
     * reads the same key back.
     */
    public static void start(Activity activity, AnswerMode answerMode) {
        Intent intent = new Intent(activity, AnswerModeActivity.class);
        intent.putExtra("answerMode", answerMode);
        activity.startActivity(intent);
    }


    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            mAnswerMode = (AnswerMode) bundle.getSerializable("answerMode");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());

        if (mAnswerMode != null) {

            mTopBar.setTitle(getString(R.string.update_mode));

            // Only the exact string "1" selects automatic. Any other value, null included, checks
            // the manual button: "1" checks rbAuto, while "0" or "2" checks rbHand.
            if ("1".equals(mAnswerMode.getListenType())) {
                rbAuto.setChecked(true);
            } else {
                rbHand.setChecked(true);
            }

        } else {
            mTopBar.setTitle(getString(R.string.answer_mode));
        }
    }

    /**
     * Selecting a button navigates at once. The "1" and "0" codes passed on are the same ones
     * initWidget reads from the listen type.
     */
    @OnClick({R.id.rbAuto, R.id.rbHand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbAuto:
                BasicSettingActivity.start(this, "1", mAnswerMode);
                break;
            case R.id.rbHand:
                BasicSettingActivity.start(this, "0", mAnswerMode);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_answer_mode;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }
}
