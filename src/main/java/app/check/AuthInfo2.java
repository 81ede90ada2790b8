package app.check;

import com.hjq.permissions.OnPermissionCallback;
import com.prilalia.app.BaseActivity;

import java.util.List;

/**
 * The arguments of a voice call held across the microphone permission request, and the
 * account a password is set for.
 */
public final class AuthInfo2 implements OnPermissionCallback {
    public BaseActivity activity;
    public String socketId;
    public int channelType;
    public String matchType;

    public int authType;
    public Object accountId;
    public Object accountToken;
    public Object context;
    /** The IFAA app id the PIN's failure record is kept under; nothing in the tree sets it. */
    public Object appId;

    public AuthInfo2() {
    }

    /** The account a gesture or PIN is set or checked for on the IFAA screen context. */
    public AuthInfo2(Object context) {
        this.context = context;
    }

    @Override
    public void onGranted(List<String> list, boolean allGranted) {
        // A partial grant does nothing; the voice call goes on with call type 0.
        if (!allGranted) {
            return;
        }
        activity.checkBluetooth(0, socketId, channelType, matchType, null, false);
    }

    @Override
    public void onDenied(List<String> list, boolean doNotAskAgain) {
        // The tip shows only for a permanent denial within 300 ms of the request.
        if (doNotAskAgain && System.currentTimeMillis() - activity.permission_start_time < 300) {
            activity.showVoicePermissionTip();
        }
    }
}
