/*
 * Acts as the recording-permission callback, the upload confirmation dialog listener and the file
 * upload completion callback for one voice signature activity. Granting permission starts
 * recording along with a timer. Confirming the dialog stops any playback and uploads the recorded
 * file through OSS, with a fresh instance of this class as the callback. A successful upload
 * stores the object key and continues on the UI thread; a failed one logs the errors and hides the
 * loading view.
 */
package com.dx.prilalia.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prilalia.app.DelayedInitTask;
import com.dx.prilalia.view.ProgressView;
import com.hjq.permissions.OnPermissionCallback;

import ui.dialog.DialogChoiceListener;
import toast.ToastUtil;

import java.util.List;

public final class VoiceSignatureUploadCallback implements DialogChoiceListener, OnPermissionCallback, OSSCompletedCallback {
    public final VoiceSignatureActivity activity;

    public VoiceSignatureUploadCallback(VoiceSignatureActivity voiceSignatureActivity) {
        this.activity = voiceSignatureActivity;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onDenied(List list, boolean doNotAskAgain) {
        // The same message is shown for any denial; doNotAskAgain does not change the handling.
        ToastUtil.show("获取权限失败，无法发起录音");
    }

    /**
     * The failure message and the hiding of the loading view are posted with runOnUiThread. Either
     * exception may be null, so each is logged only when present.
     */
    @Override // com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
    public final void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) oSSRequest;
        int i = VoiceSignatureActivity.initialMode;
        VoiceSignatureActivity voiceSignatureActivity = this.activity;
        voiceSignatureActivity.log_w("send file fail");
        voiceSignatureActivity.runOnUiThread(new DelayedInitTask(13));
        if (clientException != null) {
            voiceSignatureActivity.log_w("clientExcepion =" + clientException.getMessage());
        }
        if (serviceException != null) {
            voiceSignatureActivity.log_w("serviceException =" + serviceException.getMessage());
        }
        voiceSignatureActivity.runOnUiThread(((ProgressView) voiceSignatureActivity.binding.loadingView)::hideLoading);
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onGranted(List list, boolean allGranted) {
        VoiceSignatureActivity voiceSignatureActivity = this.activity;
        // startRecording reports whether recording began; only then is the start time kept for the
        // timer.
        if (VoiceSignatureActivity.startRecording(voiceSignatureActivity)) {
            // VoiceTimerRunnable type 0 subtracts this from the current time to show the elapsed
            // seconds.
            voiceSignatureActivity.recordStartTime = System.currentTimeMillis();
            ((TextView) voiceSignatureActivity.binding.chapterPanel).setText("00:00");
            ((TextView) voiceSignatureActivity.binding.chapterPanel).setVisibility(View.VISIBLE);
            // The timer first runs after 200 ms and keeps posting itself again; it stops recording
            // at 60 seconds.
            voiceSignatureActivity.handler.postDelayed(voiceSignatureActivity.recordTimerTask, 200L);
            voiceSignatureActivity.updateRecordButton(true);
        } else {
            ToastUtil.show("录音失败");
        }
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
    public final void onSuccess(OSSRequest oSSRequest, OSSResult oSSResult) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) oSSRequest;
        PutObjectResult putObjectResult = (PutObjectResult) oSSResult;
        int i = VoiceSignatureActivity.initialMode;
        VoiceSignatureActivity voiceSignatureActivity = this.activity;
        voiceSignatureActivity.log_w("send file ok");
        // The uploaded object's key is kept as voiceId before the follow-up step runs.
        voiceSignatureActivity.voiceId = putObjectRequest.getObjectKey();
        voiceSignatureActivity.log_w("objectKey =" + voiceSignatureActivity.voiceId);
        // Upload callbacks may arrive off the main thread, so the next step is posted with
        // runOnUiThread as ActionRunnable type 6.
        voiceSignatureActivity.runOnUiThread(new ActionRunnable(this, 6));
    }

    @Override // ui.dialog.DialogChoiceListener
    public final void sel_button_1() {
    }

    @Override // ui.dialog.DialogChoiceListener
    public final void sel_button_2() {
        VoiceSignatureActivity voiceSignatureActivity = this.activity;
        // Any playback in progress is stopped before the upload starts.
        if (voiceSignatureActivity.isPlaying) {
            voiceSignatureActivity.stopPlayback();
        }
        // A new instance of this class receives the upload result; the loading view shown here is
        // hidden by onFailure when the upload fails.
        voiceSignatureActivity.sendFileToOss("voice", voiceSignatureActivity.outputPath, new VoiceSignatureUploadCallback(voiceSignatureActivity));
        ((ProgressView) voiceSignatureActivity.binding.loadingView).showLoading();
    }
}
