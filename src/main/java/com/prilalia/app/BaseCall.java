package com.prilalia.app;

import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.ListCodeResult;
import com.dx.prilalia.model.ListTotalResult;
import com.dx.prilalia.model.ListTotalResult2;
import com.dx.prilalia.model.XtomResult;

import java.util.ArrayList;
import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastUtil;

/**
 * The request runner's reply handling: each call BaseRequestManager.getDataFromServer enqueues
 * reports here. Code 0 hands the data (always as a list) to onSuccess; a status code the manager
 * processes (201-205) goes to its onCodeProcess; any other code goes to onFailure, whose false
 * shows the server's message; no reply goes to onNetFailure and the manager's retry/offline path.
 */
public final class BaseCall implements Callback {
    private final BaseRequestManager manager;
    private final RequestCallback callback;

    public BaseCall(BaseRequestManager manager, RequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        BaseRequestManager.getPendingCalls(manager).remove(call);
        callback.onAfter();
        callback.onNetFailure(call);
        if (!BaseRequestManager.isDetached(manager) && !BaseRequestManager.handleFailureRetry(manager, call, callback)) {
            manager.callBackForGetDataFailed(call);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        BaseRequestManager.getPendingCalls(manager).remove(call);
        callback.onAfter();
        // A reply the offline cache served carries the message "Android Cache".
        boolean fromCache = "Android Cache".equals(response.message());
        Object body = response.body();
        if (body instanceof XtomResult) {
            XtomResult result = (XtomResult) body;
            if (result.getCode() == 0) {
                if (fromCache) {
                    callback.onGetCache();
                }
                callback.onSuccess(call, data(body));
            } else if (BaseRequestManager.isProcessableCode(manager, result.getCode())) {
                manager.onCodeProcess(result.getCode(), result);
            } else if (!callback.onFailure(call, result)) {
                ToastUtil.show(result.getMsg());
            }
        } else if (!callback.onNetFailure(call)) {
            manager.callBackForGetDataFailed(call);
        }
        BaseRequestManager.finishCall(manager, call);
    }

    /** The data of a reply as the list onSuccess takes: a single object becomes a one-item list. */
    private static List<?> data(Object body) {
        if (body instanceof ListCodeResult) {
            return ((ListCodeResult<?>) body).getData();
        }
        if (body instanceof ListTotalResult) {
            return ((ListTotalResult<?>) body).getData().getList();
        }
        List<Object> one = new ArrayList<>(1);
        if (body instanceof CodeResult) {
            one.add(((CodeResult<?>) body).getData());
        } else if (body instanceof ListTotalResult2) {
            one.add(((ListTotalResult2<?>) body).getData());
        }
        return one;
    }
}
