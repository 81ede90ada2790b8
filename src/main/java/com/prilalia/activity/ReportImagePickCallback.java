/*
 * Receives images chosen for a report and adds them to ReportActivity. When the picker returns
 * RESULT_OK with a non-empty uri list and readable files, each uri becomes a path on the spot and
 * is added with addImage. The path comes from a file uri's own path or from the "_data" column a
 * content provider returns. Otherwise the list goes to DeferredActivityCall on an io thread, and a
 * new instance of this class, acting as Action1, refreshes the image adapter, count and loading
 * view on the main thread.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.dx.prilalia.view.ProgressView;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.activity.result.ActivityResultCallback;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class ReportImagePickCallback implements ActivityResultCallback, Action1 {
    public final ReportActivity activity;

    public ReportImagePickCallback(ReportActivity that) {
        this.activity = that;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = ReportActivity.DEFAULT_TYPE;
        ReportActivity that = this.activity;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            // file_can_read chooses the route: true resolves each uri here on the main thread,
            // while false or missing hands the list to the background job.
            boolean z = data.getBooleanExtra("file_can_read", false);
            ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
            // An empty or missing list ends the result with no change and no loading view.
            if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() != 0) {
                if (z) {
                    // Readable files: resolve each uri to a path directly
                    Iterator it = parcelableArrayListExtra.iterator();
                    while (it.hasNext()) {
                        Uri uri = (Uri) it.next();
                        String path = null;
                        // Any scheme starting with "file" uses the uri's path. Other schemes, such
                        // as content, are queried for the "_data" column.
                        if (uri.getScheme().startsWith("file")) {
                            path = uri.getPath();
                        } else {
                            String [] strArr = new String[]{"_data"};
                            Cursor cursor = that.getContentResolver().query(uri, strArr, null, null, null);
                            // A provider with no "_data" column, or no row, gives no path.
                            try {
                                int columnIndex = cursor.getColumnIndex("_data");
                                if (columnIndex >= 0 && cursor.moveToFirst()) {
                                    path = cursor.getString(columnIndex);
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                        // Uris that yield no path are skipped silently, so fewer images may be
                        // added than were picked.
                        if (path != null) {
                            that.addImage(path);
                        }
                    }
                    that.updateImageCount();
                    return;
                }
                // Otherwise process the uris off the main thread and refresh when done
                that.log_w("processImgUri --");
                // DeferredActivityCall with action 1 does the work. Whatever it emits is ignored
                // by call, which only refreshes the views. The subscription is kept in the
                // activity's subscriptions.
                Subscription subscription = Observable.defer(new DeferredActivityCall(that, parcelableArrayListExtra, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportImagePickCallback(that));
                that.subscriptions.add(subscription);
                // The loading view stays up until call runs hideLoading after the background job
                // emits.
                that.views.progressView.showLoading();
            }
        }
    }

    @Override
    public void call(Object obj) {
        int i = ReportActivity.DEFAULT_TYPE;
        ReportActivity that = this.activity;
        that.refreshImageAdapter();
        that.updateImageCount();
        that.views.progressView.hideLoading();
    }
}
