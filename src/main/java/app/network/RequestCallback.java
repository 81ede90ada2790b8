/*
 * Abstract callback for a request, with before and after hooks, a success hook taking the call and
 * a result list, and a failure hook returning a boolean. onGetCache and onGetTime do nothing
 * unless overridden.
 */
package app.network;

import com.dx.prilalia.model.XtomResult;

import java.util.List;

import retrofit2.Call;

public abstract class RequestCallback {

    public abstract void onBefore();

    public void onGetCache() {}

    public void onGetTime(long time) {}

    public abstract void onAfter();

    public abstract void onSuccess(Call call, List<?> result);

    public abstract boolean onFailure(Call call, XtomResult error);

    // Returns false by default
    public boolean onNetFailure(Call call) {
        return false;
    }
}
