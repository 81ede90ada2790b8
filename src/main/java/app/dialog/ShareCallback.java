/*
 * Receives ShareSDK's cancel, completion and error callbacks for a share. Each of the three
 * listener methods has an empty body, so an instance accepts every outcome and takes no action on
 * it.
 */
package app.dialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public final class ShareCallback implements PlatformActionListener {
    /**
     * Set once by the constructor; QrCodeDialog passes 0.
     */
    public final int position;

    public ShareCallback(int position) {
        this.position = position;
    }

    private final void notifyCancel(Platform platform, int i) {
    }

    private final void notifyCancelFinished(Platform platform, int i) {
    }

    private final void notifyComplete(Platform platform, int i, HashMap hashMap) {
    }

    private final void notifyCompleteFinished(Platform platform, int i, HashMap hashMap) {
    }

    private final void notifyError(Platform platform, int i, Throwable th) {
    }

    private final void notifyErrorFinished(Platform platform, int i, Throwable th) {
    }

    @Override
    public final void onCancel(Platform platform, int i) {
    }

    @Override
    public final void onComplete(Platform platform, int i, HashMap hashMap) {
    }

    @Override
    public final void onError(Platform platform, int i, Throwable th) {
    }
}
