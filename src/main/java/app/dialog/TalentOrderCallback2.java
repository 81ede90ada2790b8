/*
 * Handles the talent order request sent from TalentOrderDialog and shows the dialog's loading view
 * while it runs. A failure with code 207 opens UserFanBuyActivity instead. Success sends an order
 * message, then either starts the video service or opens a private conversation, and closes the
 * dialog.
 */
package app.dialog;

import android.content.Intent;

import config.AppConfig;
import app.network.RequestCallback;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.model.TalentOrder;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;

public final class TalentOrderCallback2 extends RequestCallback {
    public TalentOrderCallback2(final TalentOrderDialog dialog, final String inputText) {
        this.dialog = dialog;
        this.inputText = inputText;
    }

    public final TalentOrderDialog dialog;
    /**
     * The count text captured at click time, used in the duration text.
     */
    public final String inputText;

    @Override
    public final void onBefore() {
        ((ProgressView) dialog.binding.loadingView).showLoading();
    }

    @Override
    public final boolean onFailure(Call call, XtomResult resultResponse) {
        // Only result code 207 is handled here. The activity gets uid, need_level 2 and the server
        // message, the dialog closes and true is returned; every other code returns false.
        if (resultResponse.getCode() == 207) {
            Intent intent = new Intent(dialog.getActivity(), UserFanBuyActivity.class);
            intent.putExtra("uid", dialog.userId);
            int need_level = 2;
            intent.putExtra("need_level", need_level);
            intent.putExtra("message", resultResponse.getMessage());
            dialog.startActivity(intent);
            dialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public final void onAfter() {
        ((ProgressView) dialog.binding.loadingView).hideLoading();
    }

    @Override
    public final void onSuccess(Call call, List data) {
        // data must hold a TalentOrder as its first element.
        TalentOrder order = (TalentOrder) data.get(0);
        TalentOrderDialog d = dialog;

        // A relative icon path gets AppConfig.ossUrlPrefix prepended. A null icon is passed on as null.
        String icon = d.talent.getIcon();
        if (icon != null && !icon.startsWith("http")) {
            icon = new StringBuilder().append(AppConfig.ossUrlPrefix).append(icon).toString();
        }

        // 时长 + 数量
        String duration = new StringBuilder()
                .append(d.talent.getDuration())
                .append("分钟*")
                .append(inputText)
                .append("单")
                .toString();

        // The duration text joins the talent's duration and the count: duration 30 and count "2"
        // give "30分钟*2单". It is sent with the icon, talent name, order ID and target user ID.
        d.getApp().sendTalentOrderMessage(
                icon,
                d.talent.getName(),
                duration,
                String.valueOf(order.getId()),
                d.userId);

        // rong_status 0 starts the video service on the host activity, which must be a
        // BaseActivity. Any other status opens a private chat with d.userId.
        if (order.getRong_status() == 0) {
            ((BaseActivity) d.getActivity())
                    .callPlusVideoService(String.valueOf(order.getId()));
        } else {
            RouteUtils.routeToConversationActivity(
                    d.getActivity(),
                    Conversation.ConversationType.PRIVATE,
                    d.userId);
        }
        // The dialog is dismissed only after the activity-based navigation above.
        d.dismiss();
    }
}
