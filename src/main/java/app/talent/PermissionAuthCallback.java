/*
 * A single object that answers dialog choices, permission results and password setup, depending on
 * what owner holds. One constructor stores an activity and the other stores an AuthInfo2.
 * sel_button_2 casts owner to ManageTalentActivity, setPassword casts it to AuthInfo2, and the
 * permission methods cast it to ApplyTalentActivity. Calling a method that does not match the
 * stored owner throws ClassCastException.
 */
package app.talent;

import android.app.Activity;
import android.content.Intent;

import app.check.AuthInfo2;
import app.ui.ViewHelper;
import app.util4.Mappings;
import app.util5.AppUtilsKt;

import com.hjq.permissions.OnPermissionCallback;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.activity.talent.ManageTalentActivity;
import com.prilalia.app.BaseActivity;

import auth.AuthException;
import keystore.ResponseParser;
import ui.dialog.DialogChoiceListener;

import java.util.List;

public final class PermissionAuthCallback implements OnPermissionCallback, DialogChoiceListener {

    /**
     * Whichever constructor ran decides which methods can cast this field successfully.
     */
    public Object owner;

    public PermissionAuthCallback(BaseActivity activity) {
        owner = activity;
    }

    public PermissionAuthCallback(AuthInfo2 ifaaBaseInfo) {
        // With a null argument only a log entry is written and owner stays null, so a later
        // setPassword would throw NullPointerException when it reads authType.
        owner = null;
        if (ifaaBaseInfo == null) {
            AppUtilsKt.logSdkVersion("传入参数错误, ifaaBaseInfo == null");
            return;
        }
        this.owner = ifaaBaseInfo;
    }

    @Override
    public void sel_button_1() {

    }

    @Override
    public void sel_button_2() {
        ManageTalentActivity thiz = (ManageTalentActivity) owner;
        thiz.startActivity(new Intent(ManageTalentActivity.getActivity(thiz), RealAuthInputActivity.class));
    }

    public boolean setPassword(byte[] pwd) {
        AuthInfo2 authInfo = (AuthInfo2) owner;
        // The call is rejected with a log entry and false when authType is 0, the account id or
        // token is empty, or the password is null or empty.
        if(authInfo.authType == 0 || com.dx.prilalia.util.AppUtils.isEmpty((String)authInfo.accountId) || com.dx.prilalia.util.AppUtils.isEmpty((String)authInfo.accountToken) || pwd == null || pwd.length < 1) {
            AppUtilsKt.logSdkVersion("Failed to set password, missing parameters.");
            return false ;
        }

        ViewHelper viewHelper = new ViewHelper(
                (Activity) authInfo.context,
                Mappings.toBitFlag(authInfo.authType),
                (String)authInfo.accountId,
                (String)authInfo.accountToken
        );
        byte[] newPwd;
        // An AuthException from encryption is logged with its message and turned into false.
        try {
            newPwd = viewHelper.saveEncrypted(pwd);
        } catch (AuthException e) {
            AppUtilsKt.logSdkVersion("Failed to set password, error: " + e.getMessage());
            return false ;
        }

        // A null or empty encrypted result is also a failure.
        if(newPwd == null || newPwd.length < 1) {
            AppUtilsKt.logSdkVersion("Failed to set password, authInfo is null.");
            return false ;
        } else {
            // Only on success are the shared ResponseParser fields written: state gets the bit
            // flag of authType, data gets the encrypted bytes and timestamp gets the current time
            // in milliseconds.
            ResponseParser responseParser = ResponseParser.getInstance();
            responseParser.state = Mappings.toBitFlag(authInfo.authType);
            responseParser.data = newPwd;
            responseParser.timestamp = System.currentTimeMillis();
            return true ;
        }
    }

    @Override
    public void onGranted(List<String> list, boolean b) {
        // The flag tells whether every requested permission was granted; video capture starts only
        // in that case.
        if(!b) {
            return ;
        }
        ApplyTalentActivity thiz = (ApplyTalentActivity) owner;
        ApplyTalentActivity.captureVideo(thiz);
    }

    @Override
    public void onDenied(List<String> list, boolean b) {
        // The denial dialog appears only when the flag is set and the denial comes within 300 ms
        // of lastTime; for example, lastTime 1000 and now 1250 gives 250, which shows the dialog,
        // while now 1400 does not.
        if( b ) {
            long now = System.currentTimeMillis();
            ApplyTalentActivity thiz = (ApplyTalentActivity) owner;
            if( now - thiz.lastTime < 300 ) {
                thiz.showCameraPermissionDialog();
            }
        }
    }
}
