package com.google.android.material.appbar;

import android.view.View;

import app.bus.TagBus;
import app.pay.PayCallback;
import toast.ToastUtil;

/**
 * App code that R8 placed in Material's package (not a Material class). Its role depends on kind:
 * 12 the album screen's preview-delete hook (target is the AlbumActivity); 25 and 26 a view binding,
 * the root and its one view target (TaGiftActivity's title bar, a dict item's label); 3 the charge-pack
 * dialog's (target) payment listener: a paid order closes it as its no-SDK path does; 4 the voice-note
 * dialog's (target) RECORD_AUDIO request: a grant starts the recording.
 */
public final class a_2 implements PayCallback, com.hjq.permissions.OnPermissionCallback {
    public final int kind;
    public View root;
    public Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public a_2(View root, int kind, Object target) {
        this.kind = kind;
        this.root = root;
        this.target = target;
    }

    @Override
    public void onPaySuccess() {
        TagBus.getInstance().post(1, "event_recharge_ok");
        ((androidx.fragment.app.DialogFragment) target).dismiss();
    }

    @Override
    public void onPayFailed(String status) {
        ToastUtil.show("支付失败");
    }

    @Override
    public void onGranted(java.util.List<String> permissions, boolean allGranted) {
        if (kind != 4) {
            return;
        }
        // A new AAC file under the app's files; the dialog's clock ticks from now and its ticker
        // stops the recorder at 30 s.
        app.dialog.VoiceNoteDialog dialog = (app.dialog.VoiceNoteDialog) target;
        java.io.File file = new java.io.File(app.common.CommonUtils2.getMyFilesDir(dialog.getContext()), System.currentTimeMillis() + ".aac");
        android.media.MediaRecorder recorder = new android.media.MediaRecorder();
        recorder.setAudioSource(android.media.MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(android.media.MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(android.media.MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file);
        try {
            recorder.prepare();
            recorder.start();
        } catch (java.io.IOException e) {
            recorder.release();
            ToastUtil.show("录音失败");
            return;
        }
        dialog.recorder = recorder;
        dialog.audioPath = file.getAbsolutePath();
        dialog.timestamp = System.currentTimeMillis();
        dialog.setRecordingVisible(true);
        dialog.handler.postDelayed(dialog.recordTicker, 200L);
    }
}
