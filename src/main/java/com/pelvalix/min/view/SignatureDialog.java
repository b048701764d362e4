/*
 * Shows a modal dialog with a drawing pad for a handwritten signature. On confirm it writes the
 * signature as a JPEG into a "signature" folder under the public Pictures directory. Callers work
 * only through the nested Builder: its constructor inflates the layout and wires cancel, its
 * setters fill in the icon, title, message and confirm text, and create() binds the confirm action
 * and returns the dialog. The confirm button has no action until create() runs. On confirm the pad
 * bitmap passes through addJpgSignatureToGallery, which stores the written file in the builder's
 * photo field for the listener to read.
 */
package com.pelvalix.min.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.libcommon.utils.DateUtils;
import com.example.libcommon.utils.LogUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;
import com.pelvalix.min.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SignatureDialog extends BaseDialog {

    private SignatureDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Receives the confirm button view, the saved JPEG file and the string from
     * DateUtils.getDateStr() taken at the moment of confirming.
     */
    public interface ButtonClickListener {
        void onClick(View view,  File photo,String time);
    }


    public static class Builder {

        private Context ctx;
        private SignatureDialog mDialog;
        private View mLayout;
        private ImageView mIcon;
        private TextView mTitle, mMessage;
        private QMUIRoundButton mBtnSure;
        private SignaturePad signature_pad;


        private ButtonClickListener mButtonClickListener;
        /**
         * Assigned by addJpgSignatureToGallery before the write, and read by the confirm action
         * only after that call returns true.
         */
        private File photo;

        public Builder(Context context) {
            ctx = context;
            // 通过 LayoutInflater 来加载一个 xml 的布局文件作为一个 View 对象
            mDialog = new SignatureDialog(context, R.style.commDialog);

            View layout = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_signature, null, false);

            mDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mLayout = layout;

            mIcon = layout.findViewById(R.id.icon);
            mTitle = layout.findViewById(R.id.title);
            mMessage = layout.findViewById(R.id.message);
            mBtnSure = layout.findViewById(R.id.btnSure);
            mBtnSure.setChangeAlphaWhenPress(true);

            signature_pad = layout.findViewById(R.id.signature_pad);
            QMUIRoundButton btnCancel = layout.findViewById(R.id.btnCancel);
            btnCancel.setChangeAlphaWhenPress(true);

            // Cancel wipes the pad before dismissing, so reopening this same dialog instance
            // starts from an empty pad.
            btnCancel.setOnClickListener(v -> {
                signature_pad.clear();
                mDialog.dismiss();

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
            mBtnSure.setText(message);
            mButtonClickListener = listener;
            return this;
        }


        /**
         * Back press cancels the dialog but a touch outside does not. The confirm lambda reads
         * mButtonClickListener at tap time, so whatever setButton last stored is used even if
         * setButton runs after create().
         */
        public SignatureDialog create() {
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            mBtnSure.setOnClickListener((view) -> {

                Bitmap bitmap = signature_pad.getSignatureBitmap();


                // The listener is called and the dialog dismissed only after a successful save. A
                // failed save keeps the dialog and its signature, and says so.
                if (addJpgSignatureToGallery(bitmap)) {
                    LogUtils.d("Signature saved into the Gallery");
                    if (mButtonClickListener != null) {

                        mButtonClickListener.onClick(view, photo,  DateUtils.getDateStr());
                    }

                    mDialog.dismiss();
                } else {
                    ToastUtils.showShort("签名保存失败");
                }

            });

            return mDialog;
        }


        /**
         * Names the file signature_ plus the current epoch millisecond count with a .jpg suffix,
         * writes it, then asks the media scanner to index it. Any IOException, such as the file
         * not opening for writing, is printed and turns into false, so the dialog stays open.
         */
        private boolean addJpgSignatureToGallery(Bitmap signature) {
            boolean result = false;
            try {
                photo = new File(getAlbumStorageDir("signature"), String.format("signature_%d.jpg", System.currentTimeMillis()));
                saveBitmapToJPG(signature, photo);
                scanMediaFile(photo);
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * JPEG stores no alpha channel, so the signature is first drawn at its own size over an
         * opaque white canvas. It is then compressed at quality 80 into the given file, replacing
         * any file of that name.
         */
        public void saveBitmapToJPG(Bitmap signature, File photo) throws IOException {
            Bitmap newBitmap = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(signature, 0f, 0f, null);
            OutputStream stream = new FileOutputStream(photo);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
        }

        /**
         * ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri asks the system media scanner to add this
         * file to the media store, so gallery apps can list it.
         */
        private void scanMediaFile(File photo) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(photo);
            mediaScanIntent.setData(contentUri);
            ctx.sendBroadcast(mediaScanIntent);
        }


        /**
         * mkdirs also returns false when the folder already exists, so this error is logged on
         * every save after the first. The File is returned either way, and a real failure surfaces
         * when the JPEG stream cannot open.
         */
        public File getAlbumStorageDir(String albumName) {
            // Get the directory for the user's public pictures directory.
            File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), albumName);
            if (!file.mkdirs()) {
                Log.e("SignaturePad", "Directory not created");
            }
            return file;
        }
    }


}
