/*
 * Handles the guard ranking screen's network replies, with kind choosing the request. Kind 0
 * stores the user's own entry in guardMe. Kind 1 merges a page into the activity's list and ends
 * the refresh or load-more spinner; the request's "description" header tells a refresh from a
 * load-more. Both paths redraw through showList, and onAfter hides the progress view after each
 * request.
 */
package listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.RequestCallback;

import com.dx.prilalia.activity.guard.GuardListForGirlActivity;
import com.dx.prilalia.model.GuardMe;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Replies of the guard ranking screen: kind 0 the signed-in user's own guard entry, kind 1 a page
 * of the ranking ("refresh" starts the list anew, "loadmore" adds to it). Each reply draws the
 * board once the data it needs is there.
 */
public final class GuardListCallback extends RequestCallback {
    public final GuardListForGirlActivity activity;
    public final int kind;

    public GuardListCallback(GuardListForGirlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBefore() {
    }

    @Override
    public void onAfter() {
        ((ProgressView) activity.binding.progressView).hideLoading();
    }

    @Override
    public void onSuccess(Call call, List<?> result) {
        if (kind == 0) {
            // A null or empty reply still sets a new GuardMe, so this reply always leaves guardMe
            // non-null.
            activity.guardMe = result != null && !result.isEmpty() ? (GuardMe) result.get(0) : new GuardMe();
            GuardListForGirlActivity.showList(activity);
            return;
        }
        String mode = call.request().header("description");
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) activity.binding.refreshLayout;
        // The list is created on the first page reply if the activity has none yet.
        if (activity.list == null) {
            activity.list = new ArrayList();
        }
        // Any other header value, or no header, is treated as a load-more and appends to the list.
        if ("refresh".equals(mode)) {
            activity.list.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (result != null) {
            activity.list.addAll(result);
        }
        // Load-more stays on only after a full page: with pageSize 20, a 20-item page allows
        // another load, while a 12-item or null page turns it off.
        refreshLayout.setEnableLoadMore(result != null && result.size() >= activity.pageSize);
        GuardListForGirlActivity.showList(activity);
    }

    @Override
    public boolean onFailure(Call call, XtomResult error) {
        finishLoading(call);
        // The empty layout is shown only for a failed ranking page, and only when
        // activity.isListNull holds for the current list.
        if (kind == 1 && activity.isListNull(activity.list)) {
            ((ConstraintLayout) activity.binding.emptyLayout).setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public boolean onNetFailure(Call call) {
        finishLoading(call);
        return false;
    }

    /** A failed ranking page ends the refresh or load-more it was started by. */
    private void finishLoading(Call call) {
        // Kind 0 requests never end a refresh or load-more, here as in onSuccess.
        if (kind == 1) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) activity.binding.refreshLayout;
            if ("refresh".equals(call.request().header("description"))) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
