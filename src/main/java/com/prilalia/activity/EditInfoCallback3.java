/*
 * Receives results from screens launched by EditInfoActivity and writes them back into that
 * activity. The mode picks the screen the result came from: 0 is the info text, 1 the description,
 * 2 the labels, 3 the voice sign, and any other value the picked images. Labels and the voice sign
 * do not come in the result intent; they come through the shared TempDataUtil singleton, which is
 * read and then cleared. Picked images either go straight to addAvatarFromPath or are processed
 * off the main thread. In that case a second instance of this class is subscribed as the Rx
 * observer, and its call method redraws the photo grid and hides the loading view.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dx.prilalia.model.VoiceSign;
import com.dx.prilalia.util.TempDataUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class EditInfoCallback3 implements ActivityResultCallback, Action1 {

    public final int mode;
    public final EditInfoActivity activity;

    public EditInfoCallback3(EditInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Runs on the main thread for each value the background image work emits, because the
     * subscription below uses observeOn(mainThread). The emitted value and the mode are ignored,
     * and the grid is rebuilt from the activity's own state.
     */
    @Override
    public void call(Object o) {
        EditInfoActivity activity = this.activity;
        activity.setupPhotoGrid();
        activity.updatePhotoCount();
        // Pairs with the showLoading call made when the background image work was started.
        activity.binding.progressView.hideLoading();

    }

    @Override
    public void onActivityResult(Object result) {

        EditInfoActivity activity = this.activity;
        int mode = this.mode;

        ActivityResult data = (ActivityResult) result;

        // In every mode a result other than RESULT_OK, for example the user backing out, leaves
        // the activity unchanged.
        switch (mode) {
            case 0:
                if (data.getResultCode() == Activity.RESULT_OK) {
                    String text = data.getData().getStringExtra("edit_info");
                    activity.binding.infoText.setText(text);
                    activity.saveInfo(false);
                }
                break;
            case 1:
                if (data.getResultCode() == Activity.RESULT_OK) {
                    String text2 = data.getData().getStringExtra("edit_info");
                    // A text that isNull rejects shows the hint in place of the description, but
                    // it is still written to descText and saved.
                    if (!activity.isNull(text2)) {
                        activity.binding.descText.setVisibility(View.VISIBLE);
                        activity.binding.descHint.setVisibility(View.GONE);
                    } else {
                        activity.binding.descText.setVisibility(View.GONE);
                        activity.binding.descHint.setVisibility(View.VISIBLE);
                    }
                    activity.binding.descText.setText(text2);
                    activity.saveInfo(false);
                }
                break;
            case 2:
                if (data.getResultCode() == Activity.RESULT_OK) {
                    // The chosen labels are handed over through the singleton, and clearing it
                    // right after keeps a later result from reusing this list.
                    activity.labels = TempDataUtil.instance().selectedList;
                    TempDataUtil.instance().selectedList = null;
                    activity.setupLabels();
                    activity.saveInfo(false);
                }
                break;
            case 3:
                if (data.getResultCode() == Activity.RESULT_OK) {
                    VoiceSign result2 = TempDataUtil.instance().voiceSign;
                    TempDataUtil.instance().voiceSign = null;
                    // A null voice sign keeps the current one; unlike modes 0 to 2, nothing calls
                    // saveInfo here.
                    if (result2 != null) {
                        activity.editInfo.setVoice_sign(result2);
                        activity.updateVoiceSignStatus();
                    }
                }
                break;
            default:
                if(data.getResultCode() == Activity.RESULT_OK) {
                    Intent intent2 = data.getData();
                    // A missing extra counts as false, which sends the images down the background
                    // path.
                    boolean readOnly = intent2.getBooleanExtra("file_can_read", false);
                    ArrayList<Uri> imgUris = intent2.getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                    // An empty or absent list ends here, before the loading view is shown.
                    if (imgUris == null || imgUris.size() == 0) return;

                    if (!readOnly) {
                        activity.log_w("processImgUri --");
                        // defer holds back the work of DeferredActivityCall until subscription, so
                        // it runs on the io scheduler while its results are delivered on the main
                        // thread.
                        Observable<String> catchProcess = Observable.defer( new DeferredActivityCall(activity, imgUris, 0 ) );
                        Subscription subscription = catchProcess.subscribeOn( Schedulers.io() )
                                .observeOn( AndroidSchedulers.mainThread() )
                                .subscribe( new EditInfoCallback3(activity, 5) );

                        activity.subscriptions.add(subscription);
                        // Loading is shown after subscribing, and call hides it again.
                        activity.binding.progressView.showLoading();
                    } else {
                        for (Uri uri : imgUris) {
                            String scheme = uri.getScheme();
                            // file: URIs use the decoded path, so percent-escapes are undone in the
                            // path passed on.
                            if (scheme.startsWith("file")) {
                                String path = uri.getPath();
                                activity.addAvatarFromPath(path);
                            } else {
                                String imgFilePath = null;
                                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                                ContentResolver contentResolver = activity.getContentResolver();
                                // A content URI is turned into a file path through the MediaStore
                                // DATA column.
                                Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
                                try {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    // A provider without that column gives index -1, and an empty
                                    // cursor makes moveToFirst false. Either way the path stays
                                    // null and this URI is skipped.
                                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                                        imgFilePath = cursor.getString(columnIndex);
                                    }
                                } finally {
                                    // Closing in finally releases the cursor even if reading the
                                    // column throws.
                                    cursor.close();
                                }
                                if (imgFilePath != null) {
                                    activity.addAvatarFromPath(imgFilePath);
                                }
                            }
                        }
                        // Only the count is updated on this path; setupPhotoGrid is called only
                        // from call.
                        activity.updatePhotoCount();
                    }
                }
                break;
        }

    }


}
