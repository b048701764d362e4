/*
 * Drives a dial pad page. Taps on a custom on-screen keyboard append key labels to the number
 * field, and the delete icon trims the last character. The dial icon looks up the typed short
 * number among the stored lifts and opens the call screen for the match. The system soft keyboard
 * is kept hidden so that only the custom keys edit the field.
 */
package com.pelvalix.min.ui.home;

import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.ui.CallDetailsActivity;
import com.pelvalix.min.view.KeyboardView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class DialCallFragment extends BaseFragment {


    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.mKeyboardView)
    KeyboardView mKeyboardView;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.ivDial)
    ImageView ivDial;

    /**
     * Holds the last text built from key taps; deleteNum edits this copy and writes it back to the
     * field.
     */
    private String number;
    /**
     * Holds the key definitions taken from the keyboard view. In each map, the "keyName" entry is
     * the label appended for that key position.
     */
    private List<Map<String, String>> valueList;
    private List<LiftInformation> lifts;

    private KeyBoardAdapter.ItemClickListener onItemClickListener = new KeyBoardAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Positions 0 to 10 except 9, then 9, then 11 each append the key's label and move the
            // cursor to the end. Position 12 or higher does nothing.
            if (position < 11 && position != 9) {
                number = etNumber.getText().toString().trim();
                number += valueList.get(position).get("keyName");
                etNumber.setText(number);
                // Puts the cursor after the last character so that further taps visibly append.
                etNumber.setSelection(etNumber.getText().length());
            } else if (position == 9) {
                number = etNumber.getText().toString().trim();
                number += valueList.get(position).get("keyName");
                etNumber.setText(number);
                etNumber.setSelection(etNumber.getText().length());
            } else if (position == 11) {
                // Kept in the stored number too, which the delete button works on
                number = etNumber.getText().toString().trim() + valueList.get(position).get("keyName");
                etNumber.setText(number);
                etNumber.setSelection(etNumber.getText().length());
            }
        }
    };

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        valueList = mKeyboardView.getDataList();
        // On API 10 and below the field gets no input type, so no soft keyboard opens for it.
        if (Build.VERSION.SDK_INT <= 10) {//如果 API < 11 （即3.0），就设置其不可获得焦点
            etNumber.setInputType(InputType.TYPE_NULL);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); //设置不让系统键盘出现
            try {
                //3.0及以上版本
                Class<EditText> cls = EditText.class;
                // Looks up setShowSoftInputOnFocus reflectively. If the lookup or the call fails,
                // the exception is only printed, and the field may still raise the system keyboard
                // on focus.
                Method method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(etNumber, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Attaches the listener to the keyboard's own adapter, which calls it with the tapped
        // position over the same key list read above.
        mKeyboardView.getAdapter().setItemClickListener(onItemClickListener);
    }

    @Override
    protected void initData() {
        super.initData();

        ivDel.setOnClickListener(view -> deleteNum());

        // Tapping the field brings the custom keyboard back into view and lets it take focus.
        etNumber.setOnClickListener(v -> {

            mKeyboardView.setFocusable(true);
            mKeyboardView.setFocusableInTouchMode(true);
            mKeyboardView.setVisibility(View.VISIBLE);
        });
    }


    @OnClick({R.id.ivDial})
    public void onClick(View view) {
        if (view.getId() == R.id.ivDial) {
            toCall();
        }
    }


    private void toCall() {
        try {

            String value = etNumber.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showShort("请输入短号");
                return;
            }
            // If several lifts share the typed number, the loop keeps the last match.
            lifts = AppSetting.getLifts();
            String number = null;
            String fhoustId = null;
            LiftInformation info = null;
            if (lifts != null) {

                for (LiftInformation liftInformation : lifts) {
                    if (liftInformation.getNumberNo().equals(value)) {
                        number = liftInformation.getNumberNo();
                        fhoustId = liftInformation.getFhoustId();
                        info = liftInformation;
                    }
                }
            }


            // A match must have both a number and a fhoustId; otherwise a toast is shown and no
            // call starts.
            if (TextUtils.isEmpty(number) || TextUtils.isEmpty(fhoustId)) {
                ToastUtils.showShort("短号不存在");
                return;
            }

            // Sets the status to "0" on the matched record from AppSetting.getLifts before the
            // record is handed to the call screen.
            info.setfStatus("0");
            CallDetailsActivity.startCall(getActivity(), info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on the number field, which tracks the keys typed. It does nothing while that field is
     * null or empty.
     */
    private void deleteNum() {
        if (TextUtils.isEmpty(number)) return;

        if (number.length() > 0) {
            number = number.substring(0, number.length() - 1);
            etNumber.setText(number);

            etNumber.setSelection(etNumber.getText().length());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dial;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }
}
