package account.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.dx.prilalia.activity.account.WithdrawalActivity;
import com.dx.prilalia.activity.auth.RealAuthFailActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.invite.InviteWithDrawActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.activity.talent.ManageTalentActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.auth.AuthInputCallback;
import app.check.AuthInfo2;
import app.ui.ViewHelper;
import app.util4.Mappings;
import auth.AuthException;
import keystore.ResponseParser;
import java.util.Arrays;
import app.network.ApiClient;
import retrofit2.Call;
import ui.dialog.DialogChoiceListener;

/**
 * One holder for the auth, withdraw and talent screens; kind picks the role:
 * 0 WithdrawalActivity and 8 InviteWithDrawActivity: the "verify first" prompt, whose second
 * button opens RealAuthInputActivity; 2 BeautifulAuthActivity's photo grid (only holds the screen);
 * 3 RealAuthInputActivity's face verification result; 9 ApplyTalentActivity's voice upload;
 * 10 ManageTalentActivity's pull to refresh. Other kinds hold nothing.
 */
public final class AuthHolder implements DialogChoiceListener, ZIMCallback,
        OSSCompletedCallback<PutObjectRequest, PutObjectResult>, OnRefreshLoadMoreListener {
    public final int kind;
    public final Object activity;

    public AuthHolder(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public AuthHolder(int kind) {
        this(null, kind);
    }

    /** The gesture check of the IFAA lock screen, for the account in info (kind 30). */
    public AuthHolder(AuthInfo2 info) {
        this(info, 30);
    }

    /**
     * Whether pattern is the gesture set for the account: it is encrypted as setPassword stored it
     * and compared with the stored record of that authentication type.
     */
    public boolean verify(byte[] pattern) {
        AuthInfo2 info = (AuthInfo2) activity;
        ResponseParser record = ResponseParser.getInstance();
        int flag = Mappings.toBitFlag(info.authType);
        if (pattern == null || pattern.length < 1 || record.state != flag || !(record.data instanceof byte[])) {
            return false;
        }
        try {
            byte[] encrypted = new ViewHelper((Activity) info.context, flag, (String) info.accountId,
                    (String) info.accountToken).saveEncrypted(pattern);
            return Arrays.equals(encrypted, (byte[]) record.data);
        } catch (AuthException e) {
            return false;
        }
    }

    @Override
    public void sel_button_1() {
    }

    @Override
    public void sel_button_2() {
        Activity host = kind == 0 ? WithdrawalActivity.getHostActivityA((WithdrawalActivity) activity)
                : InviteWithDrawActivity.getConfirmHost((InviteWithDrawActivity) activity);
        host.startActivity(new Intent(host, RealAuthInputActivity.class));
    }

    @Override
    public boolean response(ZIMResponse response) {
        RealAuthInputActivity thiz = (RealAuthInputActivity) activity;
        // Only a passed verification asks the server for the result; the server's answer decides.
        if (response.code == ZIMFacade.ZIM_RESPONSE_SUCCESS) {
            thiz.getDataFromServer((Call) ApiClient.api.getService().getRealNameResult(null, thiz.verifyToken),
                    new AuthInputCallback(thiz, 1));
        } else {
            thiz.startActivity(new Intent(RealAuthInputActivity.getHostActivity(thiz), RealAuthFailActivity.class));
        }
        return true;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        ApplyTalentActivity thiz = (ApplyTalentActivity) activity;
        // The voice clip's object key is its remote name; the next pending upload (or the submit)
        // follows.
        thiz.voiceUrl = request.getObjectKey();
        thiz.uploadPendingMedia();
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        ApplyTalentActivity thiz = (ApplyTalentActivity) activity;
        thiz.cancelProgressDialog();
        thiz.log_w("send voice fail");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ManageTalentActivity thiz = (ManageTalentActivity) activity;
        String userId = thiz.getUser_2().getUser_id();
        thiz.getDataFromServer((Call) ApiClient.api.getService().getTalentsByUser(userId, "1"), new ApiResponseHandler(thiz, 25));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
