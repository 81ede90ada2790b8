/*
 * Request callback for VoiceNoteDialog that plays two roles, chosen by type. Type 0 loads a list
 * into the dialog and shows a progress view around the request. Any other type handles a
 * successful publish: it stores the send time, shows a toast and dismisses the owner. onAfter
 * hides the progress view for both types.
 */
package app.dialog;

import android.view.View;
import com.dx.prilalia.model.XtomResult;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.network.RequestCallback;
import toast.ToastUtil;
import retrofit2.Call;

public final class PublishCallback extends RequestCallback {
    public final int type;
    public final VoiceNoteDialog owner;

    public PublishCallback(VoiceNoteDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        switch (type) {
            case 0:
                VoiceNoteDialog dialog = this.owner;
                // The list is stored first, because the size check below reads it back through
                // dialog.items.
                dialog.items = list;
                if (dialog.isListEmpty2(list)) {
                    dialog.binding.subtitleView.setVisibility(View.INVISIBLE);
                } else if (dialog.items.size() <= 3) {
                    dialog.binding.subtitleView.setVisibility(View.INVISIBLE);
                    dialog.showGenericItems();
                } else {
                    dialog.binding.subtitleView.setVisibility(View.VISIBLE);
                    dialog.showGenericItems();
                }
                return;
            default:
                // Stores the current epoch milliseconds in the default MMKV store under this key,
                // overwriting any earlier value.
                MMKV.defaultMMKV().encode("voice_note_send_time", System.currentTimeMillis());
                ToastUtil.show("发布成功");
                this.owner.dismiss();
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        // Only type 0 shows the loading view, while onAfter hides it for every type.
        switch (type) {
            case 0:
                this.owner.binding.progressView.showLoading();
                return;
            default:
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        switch (type) {
            case 0:
                this.owner.binding.progressView.hideLoading();
                return;
            default:
                this.owner.binding.progressView.hideLoading();
                return;
        }
    }

    private final void doNothing() {
    }
}
