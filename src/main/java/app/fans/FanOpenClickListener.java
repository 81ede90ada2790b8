/*
 * Handles taps on UserFanOpenActivity, with action picking the behavior. Action 0 opens the fan
 * rules web page, whose address is built from the cached SysInit web host. Action 1 starts
 * activation after checking the agreement box and real-name status. Actions 2 to 4 select the tabs
 * for levels 0 to 2, and any other action downloads the first guide image for preview. Activation
 * runs through FanOpenCallback action 0, which reloads the page data on success.
 */
package app.fans;

import android.view.View;

import com.bumptech.glide.Glide;
import com.prilalia.activity.CommonWebActivity;
import com.prilalia.activity.GlideLoadListener;
import com.dx.prilalia.activity.fans.UserFanOpenActivity;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.SysInit;
import com.tencent.mmkv.MMKV;

import app.network.ApiClient;
import toast.ToastUtil;

/* action 0: rules page, 1: open, 2-4: select tab, other: show the guide image. */
public final class FanOpenClickListener implements View.OnClickListener {
    public final UserFanOpenActivity activity;
    public final int action;

    public FanOpenClickListener(UserFanOpenActivity userFanOpenActivity, int action) {
        this.action = action;
        this.activity = userFanOpenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String guideUrl;
        switch (this.action) {
            case 0:
                // Reads the SysInit parcelable cached under "sysInit" in the default MMKV store;
                // the URL is its web host followed by a fixed page path.
                SysInit sysInit = MMKV.defaultMMKV().decodeParcelable("sysInit", SysInit.class);
                String url = sysInit.getWeb_host() + "/app/page/fans.html";
                CommonWebActivity.open(UserFanOpenActivity.getHostActivity(this.activity), url);
                return;
            case 1:
                UserFanOpenActivity userFanOpenActivity = this.activity;
                // The agreement box must be checked first; otherwise a toast asks for it and no
                // request is sent.
                if (!userFanOpenActivity.binding.agreementCheckBox.isChecked()) {
                    ToastUtil.show("请先点击同意粉丝订阅用户协议");
                    return;
                }
                MyInfo myInfo = userFanOpenActivity.getApplicationContext().getMyInfo();
                // Only a known user whose auth_real_name is 0 is sent to the real-name dialog; a
                // null MyInfo or any other value goes straight to activation.
                if (myInfo == null || myInfo.getAuth_real_name() != 0) {
                    userFanOpenActivity.getDataFromServer(ApiClient.api.getService().activateFollower(null), new FanOpenCallback(userFanOpenActivity, 0));
                    return;
                } else {
                    userFanOpenActivity.showRealNameDialog();
                    return;
                }
            case 2:
                UserFanOpenActivity.selectTabById(this.activity, 0);
                return;
            case 3:
                UserFanOpenActivity.selectTabById(this.activity, 1);
                return;
            case 4:
                UserFanOpenActivity.selectTabById(this.activity, 2);
                return;
            default:
                UserFanOpenActivity userFanOpenActivity2 = this.activity;
                String[] guide_urls = userFanOpenActivity2.userData.getGuide_urls();
                // With no guide URLs, the tap does nothing and the loading view is not shown.
                if (guide_urls != null && guide_urls.length > 0) {
                    guideUrl = guide_urls[0];
                    userFanOpenActivity2.binding.loadingView.showLoading();
                    // Downloads the image to a file; GlideLoadListener(4) opens the preview with it.
                    Glide.with(userFanOpenActivity2).asFile().load(guideUrl)
                            .addListener(new GlideLoadListener(userFanOpenActivity2, 4)).submit();
                    return;
                }
                return;
        }
    }
}
