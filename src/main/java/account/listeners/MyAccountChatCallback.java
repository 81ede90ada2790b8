/*
 * Callback for the customer-service lookup started by MyAccountClickListener mode 2. It shows the
 * host's loading view while the request runs and, on success, opens a private chat with the
 * returned user through the io.rong IM kit's RouteUtils.
 */
package account.listeners;

import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.model.CSUser;
import com.dx.prilalia.model.XtomResult;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import app.network.RequestCallback;

public final class MyAccountChatCallback extends RequestCallback {
    public final MyAccountActivity activity;

    public MyAccountChatCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAfter() {
        activity.binding.loadingView.hideLoading();

        // Undoes the setClickable(false) from MyAccountClickListener mode 2, so another lookup can
        // be started.
        activity.binding.btnCustomerService.setClickable(true);
    }

    @Override
    public final void onBefore() {
        activity.binding.loadingView.showLoading();
    }

    @Override
    public final boolean onFailure(retrofit2.Call call, XtomResult xtomResult) {
        activity.log_w("onFailure");
        return false;
    }

    @Override
    public final void onSuccess(retrofit2.Call call, List dataList) {
        // Only the first list entry is used; its id is the chat target.
        CSUser csUser = (CSUser) dataList.get(0);
        RouteUtils.routeToConversationActivity(MyAccountActivity.getHostActivity(activity), Conversation.ConversationType.PRIVATE, csUser.getId());
    }
}
