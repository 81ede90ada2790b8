package com.prilalia.app;

import com.dx.prilalia.model.XtomResult;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;

/**
 * Callback of a request whose answer changes nothing on screen (kind 10: the SMS code was sent
 * from the login page); a failure goes to the shared error handling.
 */
public final class PhotoWallCallback extends RequestCallback {
    public final int kind;

    public PhotoWallCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBefore() {
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onSuccess(Call call, List<?> result) {
    }

    @Override
    public boolean onFailure(Call call, XtomResult error) {
        return false;
    }
}
