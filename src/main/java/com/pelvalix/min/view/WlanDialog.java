/*
 * Shows a dialog asking for a wireless network password, with a checkbox that toggles whether the
 * typed characters are visible, and passes the trimmed text to a listener on confirm. The Builder
 * constructor inflates the layout and wires cancel and the checkbox. setButton stores the
 * listener, and create() binds confirm, which reads it.
 */
package com.pelvalix.min.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.min.R;

public class WlanDialog extends Dialog {

    private WlanDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The password arrives typed as Object, but the only caller here passes a String built from
     * the EditText.
     */
    public interface ButtonClickListener {
        void onClick(View v, Object password);
    }


    public static class Builder {

        private WlanDialog mDialog;
        private View mLayout;
        private ImageView mIcon;
        private TextView mTitle, mMessage;
        private TextView mButton;
        private EditText mEtPassword;


        private ButtonClickListener mButtonClickListener;


        public Builder(Context context) {
            // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
            mDialog = new WlanDialog(context, R.style.Theme_AppCompat_Dialog);

            View layout = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_no_pass, null, false);

            mDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            mLayout = layout;


            mIcon = layout.findViewById(R.id.icon);
            mTitle = layout.findViewById(R.id.title);
            mMessage = layout.findViewById(R.id.message);
            mButton = layout.findViewById(R.id.tvSure);
            mEtPassword = layout.findViewById(R.id.mEtPassword);
            CheckBox cbPass = layout.findViewById(R.id.cbPass);
            View tvCancel = layout.findViewById(R.id.tvCancel);


            tvCancel.setOnClickListener(v -> mDialog.dismiss());

            // The text class is combined with each variation because a variation alone carries no
            // input class. Checked maps to visible text and unchecked back to masked password
            // input.
            cbPass.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                //判断是否选中状态
                if (isChecked) {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

            });

        }


        public Builder setIcon(int resId) {
            mIcon.setImageResource(resId);
            return this;
        }

        public Builder setIcon(Bitmap b) {
            mIcon.setImageBitmap(b);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage.setText(message);
            mMessage.setVisibility(View.VISIBLE);
            return this;
        }


        public Builder setButton(String message, ButtonClickListener listener) {
            mButton.setText(message);
            mButtonClickListener = listener;
            return this;
        }


        /**
         * Both back press and a touch outside dismiss this dialog, and neither path calls the
         * listener.
         */
        public WlanDialog create() {
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // Dismisses before reading the field, which still holds the typed text. Trimming turns
            // " abc " into "abc", so edge spaces never reach the listener. The listener is called
            // with no null check, so setButton must be called before confirm is tapped.
            mButton.setOnClickListener(v -> {
                mDialog.dismiss();
                String pass =  mEtPassword.getText().toString().trim();
                mButtonClickListener.onClick(v, pass);
            });

            return mDialog;
        }
    }


}
