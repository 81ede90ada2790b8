package app.dialog;

import com.dx.prilalia.model.XtomResult;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;

/**
 * The recommend dialog's greeting report (how many users were greeted): the loading view runs
 * while it is sent; a refused report lets the user greet again.
 */
public final class EventHandlerAdapter extends RequestCallback {
    public final DayRecommendDialog dialog;
    public final int kind;

    public EventHandlerAdapter(DayRecommendDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onBefore() {
        dialog.binding.progressView.showLoading();
    }

    @Override
    public void onAfter() {
        dialog.binding.progressView.hideLoading();
    }

    @Override
    public void onSuccess(Call call, List<?> result) {
    }

    @Override
    public boolean onFailure(Call call, XtomResult error) {
        dialog.loading = false;
        return false;
    }
}
