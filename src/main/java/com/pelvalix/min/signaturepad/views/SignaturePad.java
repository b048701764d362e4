package com.pelvalix.min.signaturepad.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The signature pad of com.github.gcacace:signature-pad under the app's package.
 */
public class SignaturePad extends com.github.gcacace.signaturepad.views.SignaturePad {

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
