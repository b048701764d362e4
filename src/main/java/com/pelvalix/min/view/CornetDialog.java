/*
 * A Builder inflates dialog_cornet once, fills the title and the number and name fields, and wires
 * the two buttons to DialogInterface listeners. create() then sets that layout as the dialog's
 * content. The Builder stays usable after create(): getMsgText and getNameText read the current
 * field contents, trimmed. The buttons do not dismiss the dialog themselves, so a listener has to
 * call dismiss on the dialog it receives.
 */
package com.pelvalix.min.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvalix.min.R;

/**
 * Edits a lift's short number and name.
 */
public class CornetDialog extends BaseDialog {

    /**
     * Private, so the dialog is made only through Builder.
     */
    private CornetDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private CornetDialog mDialog;
        private View mLayout;
        private TextView mTitle, mBtnSure, mBtnCancel;
        private EditText mEtNumber, mEtName;

        public Builder(Context context) {
            mDialog = new CornetDialog(context, R.style.commDialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.dialog_cornet, null, false);
            mTitle = mLayout.findViewById(R.id.title);
            mEtNumber = mLayout.findViewById(R.id.etNumber);
            mEtName = mLayout.findViewById(R.id.etName);
            mBtnSure = mLayout.findViewById(R.id.btnSure);
            mBtnCancel = mLayout.findViewById(R.id.btnCancel);
        }

        public Builder setTitle(String title) {
            mTitle.setText(title);
            return this;
        }

        /**
         * Despite the name, this fills the number field, etNumber.
         */
        public Builder setMessage(String message) {
            mEtNumber.setText(message);
            return this;
        }

        public Builder setName(String name) {
            mEtName.setText(name);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mBtnSure.setText(text);
            // The listener receives the dialog and BUTTON_POSITIVE, the same arguments an
            // AlertDialog button passes.
            mBtnSure.setOnClickListener(v -> listener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE));
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mBtnCancel.setText(text);
            // The cancel button passes BUTTON_NEGATIVE to its listener, and it also leaves the
            // dialog open until the listener dismisses it.
            mBtnCancel.setOnClickListener(v -> listener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE));
            return this;
        }

        public String getMsgText() {
            // Trimmed, so " 8001 " returns "8001" and a field of only spaces returns "".
            return mEtNumber.getText().toString().trim();
        }

        public String getNameText() {
            return mEtName.getText().toString().trim();
        }

        /**
         * Returns the one dialog made in the constructor without showing it. The caller calls
         * show().
         */
        public CornetDialog create() {
            mDialog.setContentView(mLayout);
            return mDialog;
        }
    }
}
