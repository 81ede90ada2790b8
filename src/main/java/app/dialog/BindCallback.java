/*
 * Request callback shared by two screens and chosen by action: 0 drives a SocialAppDialog, any
 * other value drives a BindAlipayActivity. The target must be of the matching type, or the casts
 * throw ClassCastException. onBefore and onAfter show and hide the target's ProgressView around
 * the request. On success, the dialog path records the saved link on the matching ThirdApp, posts
 * an event and closes. The activity path returns the two strings to its caller and finishes.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;

import com.dx.prilalia.activity.account.BindAlipayActivity;
import com.dx.prilalia.model.ThirdApp;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

import app.network.RequestCallback;
import app.bus.TagBus;
import toast.ToastUtil;
import retrofit2.Call;

public final class BindCallback extends RequestCallback {

    public final int action;
    public final Object target;
    public final String alipayNum;
    public final String alipayName;

    /**
     * For action 0, ThirdAppClickListener passes the shown app name as alipayNum and the extracted
     * link as alipayName.
     */
    public BindCallback(String alipayNum, Object target, int action, String alipayName) {
        this.action = action;
        this.target = target;
        this.alipayNum = alipayNum;
        this.alipayName = alipayName;
    }

    @Override
    public final void onAfter() {
        switch (action) {
            case 0:
                SocialAppDialog dialog = (SocialAppDialog) target;
                ((ProgressView) dialog.binding.progressView).hideLoading();
                break;
            default:
                BindAlipayActivity activity = (BindAlipayActivity) target;
                ((ProgressView) activity.binding.data).hideLoading();
        }
    }

    @Override
    public final void onBefore() {
        switch (action) {
            case 0:
                SocialAppDialog dialog = (SocialAppDialog) target;
                ((ProgressView) dialog.binding.progressView).showLoading();
                break;
            default:
                BindAlipayActivity activity = (BindAlipayActivity) target;
                ((ProgressView) activity.binding.data).showLoading();
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        switch (action) {
            case 0:
                return false;
            default:
                BindAlipayActivity activity = (BindAlipayActivity) target;
                activity.log_w("onFailure");
                return false;
        }

    }

    @Override
    public final void onSuccess(Call call, List list) {
        switch (action) {
            case 0:
                SocialAppDialog dialog = (SocialAppDialog) target;
                // Only the first ThirdApp whose real name equals the name passed in gets the new
                // link, because the loop breaks there. With no match nothing is changed, but the
                // event and dismissal still happen.
                for (ThirdApp app : dialog.mData) {
                    if (app.getRealName(app.getType()).equals(alipayNum)) {
                        app.setUrl(alipayName);
                        break;
                    }
                }
                TagBus.getInstance().post("event_third_app_done", "event_third_app_done");
                dialog.dismiss();
                break;
            default:
                ToastUtil.show("提现账户绑定成功");
                Intent intent = new Intent();
                intent.putExtra("alipay_num", alipayNum);
                intent.putExtra("alipay_name", alipayName);
                BindAlipayActivity activity = (BindAlipayActivity) target;
                // RESULT_OK with the alipay_num and alipay_name extras hands the bound account
                // back to the screen that started this activity for a result.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
        }

    }
}
