/*
 * Handles the response to a talent order request for TalentOrderDialogFragment, showing its
 * ProgressView around the call. A success sends an order message, then starts a video service or
 * opens the private conversation with the talent's user. A failure with code 207 redirects to
 * UserFanBuyActivity. Both handled paths dismiss the dialog.
 */
package app.dialog;

import android.content.Intent;

import config.AppConfig;
import app.network.RequestCallback;
import app.ui4.AppUtils;
import app.util4.Mappings;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.model.TalentOrder;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;

public final class TalentOrderCallback extends RequestCallback {
    public final TalentOrderDialogFragment dialog;
    /**
     * Unit label placed in the order summary text after the duration.
     */
    public final String unit;

    public TalentOrderCallback(TalentOrderDialogFragment talentOrderDialogFragment, String unit) {
        this.dialog = talentOrderDialogFragment;
        this.unit = unit;
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        ((ProgressView) this.dialog.binding.progressView).hideLoading();
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        ((ProgressView) this.dialog.binding.progressView).showLoading();
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        TalentOrderDialogFragment talentOrderDialogFragment = this.dialog;
        String user_id = talentOrderDialogFragment.talent.getUser_id();
        if (xtomResult.getCode() != 207) {
            return false;
        }
        Intent intent = new Intent(talentOrderDialogFragment.getActivity(), (Class<?>) UserFanBuyActivity.class);
        intent.putExtra("uid", user_id);
        intent.putExtra("need_level", 2);
        intent.putExtra("message", xtomResult.getMessage());
        talentOrderDialogFragment.startActivity(intent);
        talentOrderDialogFragment.dismiss();
        return true;
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        // Only the first list element is read; its id is passed on as a string.
        TalentOrder talentOrder = (TalentOrder) list.get(0);
        TalentOrderDialogFragment talentOrderDialogFragment = this.dialog;
        String icon = talentOrderDialogFragment.talent.getIcon();
        // Relative icon paths get the image host prefixed
        if (icon != null && !icon.startsWith("http")) {
            icon = Mappings.appendBoth(new StringBuilder(), AppConfig.ossUrlPrefix, icon);
        }
        String user_id = talentOrderDialogFragment.talent.getUser_id();
        String appendBoth = Mappings.appendBoth(new StringBuilder().append(talentOrderDialogFragment.talent.getDuration()).append("分钟*"), this.unit, "单");
        talentOrderDialogFragment.getApp().sendTalentOrderMessage(icon, talentOrderDialogFragment.talent.getName(), appendBoth, String.valueOf(talentOrder.getId()), user_id);
        String name = AppUtils.getTopActivity().getClass().getName();
        // True when the top activity's class name contains ChatActivity or CallMainActivity and
        // the app's chat target is this user; in that case routing to the conversation is skipped.
        boolean z = (name.contains("ChatActivity") || name.contains("CallMainActivity")) && user_id.equals(talentOrderDialogFragment.getApp().getChat_targetId());
        // rong_status 0 starts callPlusVideoService with the order id; otherwise the private
        // conversation opens unless z is set. The dialog is dismissed in every success case.
        if (talentOrder.getRong_status() == 0) {
            ((BaseActivity) talentOrderDialogFragment.getActivity()).callPlusVideoService(String.valueOf(talentOrder.getId()));
        } else if (!z) {
            RouteUtils.routeToConversationActivity(talentOrderDialogFragment.getActivity(), Conversation.ConversationType.PRIVATE, user_id);
        }
        talentOrderDialogFragment.dismiss();
    }
}
