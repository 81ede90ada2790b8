/*
 * Runnable posted by the photo wall screen; its mode selects the task. It measures how far the
 * list may scroll, opens one-key login when allowed, requests photo wall data, or performs one
 * step of an automatic back-and-forth scroll. Each scroll step reposts the activity's
 * delayedLoginRunnable after 50 ms. The scroll step shares placeholderInt, retryCount and
 * firstLaunch with the activity.
 */
package com.prilalia.activity;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.PhotoWallCallback;

import app.network.ApiClient;
import retrofit2.Call;

public final class PhotoWallRunnable implements Runnable {
    public final PhotoWallActivity activity;
    public final int mode;

    public PhotoWallRunnable(PhotoWallActivity photoWallActivity, int i) {
        this.mode = i;
        this.activity = photoWallActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PhotoWallActivity photoWallActivity = this.activity;
        switch (this.mode) {
            case 0:
                int height = photoWallActivity.binding.photoList.getHeight();
                // The scroll range is nine half-screen widths minus the list height; for a
                // 1080-pixel-wide screen and a 2000-pixel list that is 540 × 9 − 2000 = 2860.
                photoWallActivity.placeholderInt = (photoWallActivity.getResources().getDisplayMetrics().widthPixels / 2) * 9 - height;
                return;
            case 1:
                // Login opens only when no request is pending and the agreement box is checked.
                if (!photoWallActivity.requestPending && photoWallActivity.binding.cbAgree.isChecked()) {
                    PhotoWallActivity.showOneKeyLogin(photoWallActivity);
                    return;
                }
                return;
            case 2:
                int i = PhotoWallActivity.PLACEHOLDER;
                photoWallActivity.getClass();
                photoWallActivity.getDataFromServer((Call) ApiClient.INSTANCE.getApi().getPhotoWall("1"), new PhotoWallCallback(11));
                return;
            default:
                // Scroll the list one pixel at a time, turning around at either end.
                int i2 = photoWallActivity.retryCount;
                // retryCount holds the current offset and firstLaunch the direction. The direction
                // flips when the next offset would reach placeholderInt or drop to 0. With
                // placeholderInt 4 and a start at 0, retryCount goes 0, 1, 2, 3, 2, 1, 2, 3.
                if (photoWallActivity.firstLaunch) {
                    i2++;
                } else {
                    i2--;
                }
                if (i2 >= photoWallActivity.placeholderInt) {
                    photoWallActivity.firstLaunch = false;
                }
                if (i2 <= 0) {
                    photoWallActivity.firstLaunch = true;
                }
                if (photoWallActivity.firstLaunch) {
                    photoWallActivity.binding.photoList.scrollBy(0, 1);
                    photoWallActivity.retryCount++;
                } else {
                    photoWallActivity.binding.photoList.scrollBy(0, -1);
                    photoWallActivity.retryCount--;
                }
                photoWallActivity.handler.postDelayed(photoWallActivity.delayedLoginRunnable, 50L);
                return;
        }
    }
}
