/*
 * Shows a dialog for picking a start and an end time of day and hands both, as text like 9:05, to
 * a listener on confirm. Tapping either time label opens a fresh TimePickerDialog whose positive
 * result is formatted into that label. The labels are the only state holding the chosen times, so
 * confirm passes whatever text they show, including what the layout set if nothing was picked.
 * Construct through Builder, call the setters, then call create() before showing.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TimeSlotDialog extends BaseDialog {

    private TimeSlotDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Receives the confirm button view and the two label texts, start first and end second, after
     * trimming.
     */
    public interface ButtonClickListener {
        void onClick(View view, String startTime, String endTime);
    }


    public static class Builder {

        private Context ctx;
        private TimeSlotDialog mDialog;
        private View mLayout;
        private ImageView mIcon;
        private TextView mTitle,tvStart,tvEnd, mMessage;
        private QMUIRoundButton mBtnSure;


        private ButtonClickListener mButtonClickListener;
        private File photo;

        public Builder(Context context) {
            ctx = context;
            // 通过 LayoutInflater 来加载一个 xml 的布局文件作为一个 View 对象
            mDialog = new TimeSlotDialog(context, R.style.commDialog);

            View layout = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_time_slot, null, false);

            mDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mLayout = layout;

            mIcon = layout.findViewById(R.id.icon);
            mTitle = layout.findViewById(R.id.title);
            mMessage = layout.findViewById(R.id.message);
            tvStart = layout.findViewById(R.id.tvStart);
            tvEnd = layout.findViewById(R.id.tvEnd);
            mBtnSure = layout.findViewById(R.id.btnSure);
            mBtnSure.setChangeAlphaWhenPress(true);

            QMUIRoundButton btnCancel = layout.findViewById(R.id.btnCancel);
            btnCancel.setChangeAlphaWhenPress(true);

            // Cancel dismisses without calling the listener, and any times already picked stay on
            // this dialog's labels.
            btnCancel.setOnClickListener(v -> {

                mDialog.dismiss();

            });

            // Each tap builds a new picker, so no picker state carries over between taps.
            tvStart.setOnClickListener(v-> showStartTime(amOrPm));
            tvEnd.setOnClickListener(v-> showEndTime(amOrPm));

        }


        /**
         * show() runs first and the listener is attached afterwards. This works because the
         * picker's confirm lambda reads its listener field only when tapped.
         */
        private void showStartTime(String AorP) {
            TimePickerDialog  timePickerDialog = new TimePickerDialog(ctx);
            timePickerDialog.show();

            timePickerDialog.setOnClickBottomListener(new TimePickerDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick(int hour, int minute) {
                    // Pads the minute to two digits but leaves the hour unpadded, so hour 9 and
                    // minute 5 give 9:05, and hour 14 and minute 30 give 14:30.
                    String minStr =minute>9?minute+"":"0"+minute;
                    tvStart.setText(hour + ":" + minStr);
                    timePickerDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
        private void showEndTime(String AorP) {

            TimePickerDialog  timePickerDialog = new TimePickerDialog(ctx);
            timePickerDialog.show();

            timePickerDialog.setOnClickBottomListener(new TimePickerDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick(int hour, int minute) {
                    // Same formatting as the start label, written to the end label. The two times
                    // are not compared here, so an end earlier than the start is accepted.
                    String minStr =minute>9?minute+"":"0"+minute;
                    tvEnd.setText(hour + ":" + minStr);
                    timePickerDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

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
        private String amOrPm;
        public Builder setAorP(String AorP) {
            amOrPm = AorP;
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
         * Back press cancels but a touch outside does not. Confirm calls the listener and leaves
         * the dialog open, so the caller must dismiss it once the times are accepted.
         */
        public TimeSlotDialog create() {
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            mBtnSure.setOnClickListener((view) -> {

                // Reads the labels at tap time instead of caching picker results, so the label
                // text is the single record of each choice.
                String startTime = tvStart.getText().toString().trim();
                String endTime = tvEnd.getText().toString().trim();

                if (mButtonClickListener != null) {

                    mButtonClickListener.onClick(view,  startTime, endTime);
                }


            });

            return mDialog;
        }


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

        public void saveBitmapToJPG(Bitmap signature, File photo) throws IOException {
            Bitmap newBitmap = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(signature, 0f, 0f, null);
            OutputStream stream = new FileOutputStream(photo);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
        }

        private void scanMediaFile(File photo) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(photo);
            mediaScanIntent.setData(contentUri);
            ctx.sendBroadcast(mediaScanIntent);
        }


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
