/*
 * Shows a progress dialog that the user cannot dismiss while one image file is uploaded, and
 * reports the outcome to a Listener. newInstance puts the file into the fragment arguments. The
 * first onResume reads it back and calls uploadFile, which runs on a new thread, re-encodes files
 * not ending in .jpg as JPEG in the cache directory, and hands the file to the SDK's uploadImage.
 * The cancel button and the upload callbacks share the cancelled flag. A result reaches the host
 * only if setListener was called before that callback fires.
 */
package com.calbedor.trscosmosdk.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.data.CosmoTopicImpl;
import com.calbedor.trscosmosdk.data.DataCallback;
import com.calbedor.trscosmosdk.data.dto.StatusResponse;
import com.calbedor.trscosmosdk.data.error.ApiException;
import com.calbedor.trscosmosdk.data.util.CommonUtils;

import java.io.File;

/**
 * 上传进度提示
 */
public class UploadProgressDialog extends DialogFragment {
    //提供给发帖相关的Fragment进行结果回调
    private Listener listener;
    /**
     * Built once in onCreateDialog and returned again whenever the fragment asks for its dialog.
     */
    private CommonDialog dialog;
    /**
     * Set by the cancel button; once it is set, a later upload success is not passed to the
     * listener.
     */
    private boolean cancelled = false;
    private boolean started = false;

    public static UploadProgressDialog newInstance(File imgFile) {
        Bundle args = new Bundle();
        args.putSerializable("file", imgFile);
        UploadProgressDialog fragment = new UploadProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing for a null file. The extension check is case-sensitive, so a file named
     * photo.JPG is also re-encoded. If compression throws, the stack trace is printed and the
     * upload still goes ahead with the cache file path.
     */
    private void uploadFile(final File source) {
        if (source != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CosmoTopicImpl sdk = CosmoTopicImpl.getInstance();
                    File srcFile = source;
                    if (!srcFile.getPath().endsWith(".jpg")) {
                        //check if compress file exists
                        File cacheDir = CommonUtils.getCacheDirectory(getContext());
                        // Every conversion uses the same cache name, so any earlier file with that
                        // name is deleted before the new one is written.
                        srcFile = new File(cacheDir, "cache_image.jpg");
                        if (srcFile.exists()) {
                            srcFile.delete();
                        }
                        try {
                            //compress file
                            CommonUtils.compressBitmap(source, srcFile, Bitmap.CompressFormat.JPEG, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Uploads either the original .jpg file or the converted cache file.
                    sdk.uploadImage(srcFile, new DataCallback<StatusResponse>() {
                        @Override
                        public void onError(ApiException e) {
                            if (listener != null) listener.onError(UploadProgressDialog.this, e);
                        }

                        @Override
                        public void onSuccess(@NonNull StatusResponse result) {
                            if (listener != null && !cancelled)
                                listener.onSuccess(UploadProgressDialog.this, result);
                        }
                    });
                }
            }).start();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_upload_progress, null, false);
            // setCancelable(false) means back presses and taps outside do not close the dialog;
            // within the dialog itself, only the negative button cancels.
            dialog = new CommonDialog.Builder(getContext())
                    .setView(view)
                    .setCancelable(false)
                    .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is set before onCancel, so a success that arrives after the
                            // host dismisses the dialog is dropped.
                            cancelled = true;
                            if (listener != null) listener.onCancel(UploadProgressDialog.this);
                        }
                    })
                    .create();
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume clears the cancel flag and starts the upload, so returning to the
        // screen does not upload the file again.
        if (!started) {
            started = true;
            cancelled = false;
            uploadFile((File) getArguments().getSerializable("file"));
        }
    }

    /**
     * 回调
     */
    public interface Listener {
        /**
         * 取消上传事件
         *
         * @param fragment 当前弹窗
         */
        void onCancel(DialogFragment fragment);

        /**
         * 上传失败
         *
         * @param fragment 当前弹窗
         * @param e        异常
         */
        void onError(DialogFragment fragment, ApiException e);

        /**
         * 上传成功
         *
         * @param fragment 当前弹窗
         * @param result   上传结果
         */
        void onSuccess(DialogFragment fragment, StatusResponse result);
    }
}
