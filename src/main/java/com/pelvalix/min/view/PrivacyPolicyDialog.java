/*
 * The Builder inflates dialog_privacy_policy, fills the title and message, and wires the two
 * buttons so each one dismisses the dialog and then runs its own listener. create() sets the
 * layout as content and returns the dialog unshown. The dialog is not cancelable, so if a button's
 * setter is never called, that button does nothing and only the other one can close the dialog.
 */
package com.pelvalix.min.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvalix.min.R;

/**
 * Privacy policy prompt with an agree and a decline button; either one closes it.
 */
public class PrivacyPolicyDialog extends BaseDialog {

    /**
     * Private, so the dialog is made only through Builder.
     */
    private PrivacyPolicyDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private PrivacyPolicyDialog mDialog;
        private View mLayout;
        private TextView mTitle, mMessage, mBtnSure, mBtnCancel;

        public Builder(Context context) {
            mDialog = new PrivacyPolicyDialog(context, R.style.commDialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null, false);
            mTitle = mLayout.findViewById(R.id.title);
            mMessage = mLayout.findViewById(R.id.message);
            mBtnSure = mLayout.findViewById(R.id.btnSure);
            mBtnCancel = mLayout.findViewById(R.id.btnCancel);
        }

        public Builder setTitle(String title) {
            mTitle.setText(title);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage.setText(message);
            return this;
        }

        /**
         * Sets the agree (sure) button. Dismissing before the listener means the listener runs
         * after the dialog is already closed.
         */
        public Builder setButton(String text, View.OnClickListener listener) {
            mBtnSure.setText(text);
            mBtnSure.setOnClickListener(v -> {
                mDialog.dismiss();
                listener.onClick(v);
            });
            return this;
        }

        /**
         * The decline button works the same way as the agree button: it dismisses first and then
         * calls its listener.
         */
        public Builder setCancelButton(String text, View.OnClickListener listener) {
            mBtnCancel.setText(text);
            mBtnCancel.setOnClickListener(v -> {
                mDialog.dismiss();
                listener.onClick(v);
            });
            return this;
        }

        public PrivacyPolicyDialog create() {
            mDialog.setContentView(mLayout);
            // Only the two buttons close it.
            mDialog.setCancelable(false);
            // Not shown here. The caller calls show().
            return mDialog;
        }
    }
}
