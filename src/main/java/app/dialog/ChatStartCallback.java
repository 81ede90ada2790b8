/*
 * Request callback for a RechargeDialog. It shows the dialog's progress view while the request
 * runs and, on success, opens a private conversation with the user returned first in the result
 * list.
 */
package app.dialog;

import android.widget.TextView;

import com.dx.prilalia.model.CSUser;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;

import app.network.RequestCallback;

public final class ChatStartCallback extends RequestCallback {
    public ChatStartCallback(RechargeDialog dialog) {
        owner = dialog;
    }

    public final RechargeDialog owner;

    /**
     * refreshLayout must be a ProgressView, or the cast throws.
     */
    @Override
    public final void onBefore() {
        ((ProgressView) owner.binding.refreshLayout).showLoading();
    }

    @Override
    public final boolean onFailure(Call call, XtomResult resultResponse) {
        // Adds no failure handling of its own for any result.
        return false;
    }

    /**
     * Also makes rulesText clickable again.
     */
    @Override
    public final void onAfter() {
        ((ProgressView) owner.binding.refreshLayout).hideLoading();
        ((TextView) owner.binding.rulesText).setClickable(true);
    }

    @Override
    public final void onSuccess(Call call, List data) {
        // The list must hold at least one element and it must be a CSUser, or get(0) or the cast
        // throws.
        CSUser csUser = (CSUser) data.get(0);
        RouteUtils.routeToConversationActivity(owner.getActivity(), Conversation.ConversationType.PRIVATE, csUser.getId());
    }
}
