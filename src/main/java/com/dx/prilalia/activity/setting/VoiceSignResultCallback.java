/*
 * Handles the server replies for the voice signature screen in two modes chosen by type. Type 0
 * loads the list of content options to display. Any other type handles the result of publishing a
 * voice signature. The loading view wraps each request: onBefore shows it only for type 0, while
 * onAfter hides it for both types.
 */
package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dx.prilalia.model.VoiceSign;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import app.network.RequestCallback;
import toast.ToastUtil;

import java.util.List;

import retrofit2.Call;

public final class VoiceSignResultCallback extends RequestCallback {
    private final VoiceSignatureActivity activity;
    private final int type;

    private void doNothing() {
    }

    public VoiceSignResultCallback(VoiceSignatureActivity voiceSignatureActivity, int type) {
        this.type = type;
        this.activity = voiceSignatureActivity;
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        switch (this.type) {
            case 0:
                ((ProgressView) this.activity.binding.loadingView).hideLoading();
                break;
            default:
                ((ProgressView) this.activity.binding.loadingView).hideLoading();
                break;
        }
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        switch (this.type) {
            case 0:
                ((ProgressView) this.activity.binding.loadingView).showLoading();
                break;
        }
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        // Both types return false, leaving failure handling to what RequestCallback does with that
        // value.
        switch (this.type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        switch (this.type) {
            case 0:
                VoiceSignatureActivity voiceSignatureActivity = this.activity;
                // Stored before the checks, so contentList is replaced even when the result is
                // empty.
                voiceSignatureActivity.contentList = list;
                // More than 3 items makes the "more" text visible. With 1 to 3
                // items it stays invisible but the options still show. When
                // isListNull is true, no options are shown.
                if (voiceSignatureActivity.isListNull(list)) {
                    ((TextView) voiceSignatureActivity.binding.gestureOverlay).setVisibility(View.INVISIBLE);
                } else if (voiceSignatureActivity.contentList.size() <= 3) {
                    ((TextView) voiceSignatureActivity.binding.gestureOverlay).setVisibility(View.INVISIBLE);
                    voiceSignatureActivity.showContentOptions();
                } else {
                    ((TextView) voiceSignatureActivity.binding.gestureOverlay).setVisibility(View.VISIBLE);
                    voiceSignatureActivity.showContentOptions();
                }
                break;
            default:
                VoiceSignatureActivity voiceSignatureActivity2 = this.activity;
                // Takes the first list item as the published VoiceSign.
                VoiceSign voiceSign = (VoiceSign) list.get(0);
                TempDataUtil.instance().voiceSign = voiceSign;
                ToastUtil.show("发布成功");
                Intent intent = new Intent();
                // The published item is handed over through TempDataUtil, not
                // through the intent.
                voiceSignatureActivity2.setResult(Activity.RESULT_OK, intent);
                // setResult comes before finish so that the caller receives RESULT_OK.
                voiceSignatureActivity2.finish();
                break;
        }
    }
}
