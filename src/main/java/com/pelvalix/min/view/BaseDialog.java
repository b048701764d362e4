/*
 * Common Dialog base for the dialogs in this package, built with a theme style given by the
 * caller.
 */
package com.pelvalix.min.view;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
