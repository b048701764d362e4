/*
 * The Builder inflates dialog_maintenance_result and puts one click listener on every direct child
 * of llItems. A tap dismisses the dialog and passes the tapped view and its tag, read as a String,
 * to the ItemClickListener. setItemClick must be called before any tap, because the listener field
 * is only read at click time.
 */
package com.pelvalix.min.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvalix.min.R;

/**
 * Picks the result of a maintenance item; the listener gets the tag of the tapped entry, "1" to "5".
 */
public class MaintenanceResultDialog extends BaseDialog {

    private MaintenanceResultDialog(Context context, int theme) {
        super(context, theme);
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, String which);
    }

    public static class Builder {

        private MaintenanceResultDialog mDialog;
        private View mLayout;
        private ItemClickListener mItemClickListener;

        public Builder(Context context) {
            mDialog = new MaintenanceResultDialog(context, R.style.commDialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.dialog_maintenance_result, null, false);
            ViewGroup items = mLayout.findViewById(R.id.llItems);
            // Only direct children of llItems become choices, and each needs a String tag, because
            // any other tag type makes the cast throw.
            for (int i = 0; i < items.getChildCount(); i++) {
                items.getChildAt(i).setOnClickListener(v -> {
                    // Dismissing comes first, so the dialog closes whatever the listener then
                    // does.
                    mDialog.dismiss();
                    mItemClickListener.onItemClick(v, (String) v.getTag());
                });
            }
        }

        public Builder setItemClick(ItemClickListener listener) {
            mItemClickListener = listener;
            return this;
        }

        public MaintenanceResultDialog create() {
            mDialog.setContentView(mLayout);
            return mDialog;
        }
    }
}
