/*
 * Handles the customer-service request from the charge screen. It shows the progress view while
 * the request runs, then hides it and re-enables the customer-service view that
 * ChargeGoldClickListener disabled. On success the first list element is read as a CSUser, and a
 * private conversation with that user's id is opened.
 */
package selnetix;

import android.widget.TextView;

import com.dx.prilalia.activity.goldicon.ChargeGoldActivity;
import com.dx.prilalia.model.CSUser;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import app.network.RequestCallback;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;

public final class StartChatCallback extends RequestCallback {
    public final ChargeGoldActivity activity;

    public StartChatCallback(ChargeGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBefore() {
        ((ProgressView) activity.binding.progressView).showLoading();
    }

    @Override
    public final void onAfter() {
        ((ProgressView) activity.binding.progressView).hideLoading();
        ((TextView) activity.binding.customerServiceView).setClickable(true);
    }

    @Override
    public final boolean onFailure(Call call, XtomResult response) {
        // Failure is only logged; the view is re-enabled in onAfter.
        activity.log_w("onFailure");
        return false;
    }

    @Override
    public final void onSuccess(Call call, List list) {
        CSUser user = (CSUser) list.get(0);
        RouteUtils.routeToConversationActivity(ChargeGoldActivity.getOwnerActivity(activity), Conversation.ConversationType.PRIVATE, user.getId());
    }
}
