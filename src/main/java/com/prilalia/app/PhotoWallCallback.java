package com.prilalia.app;

import android.app.Activity;

import com.dx.prilalia.model.XtomResult;
import com.prilalia.activity.PhotoWallActivity;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;
import stack.ActivityStack;

/**
 * Callback of the login pages' requests: kind 10, the SMS code was sent from the login page
 * (nothing changes on screen); kind 11, the photo wall's pictures (FileUrl), which the open
 * landing page shows. A failure goes to the shared error handling.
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
        Activity wall = ActivityStack.findActivity(PhotoWallActivity.class);
        if (kind == 11 && wall != null) {
            ((PhotoWallActivity) wall).showPhotos(result);
        }
    }

    @Override
    public boolean onFailure(Call call, XtomResult error) {
        return false;
    }
}
