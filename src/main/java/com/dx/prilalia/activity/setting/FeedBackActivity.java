/*
 * Feedback screen where the user types text, can choose one image, and submits both through the
 * API. onCreate binds the views, titles the header "意见反馈", shows a "完成" header button and
 * registers an activity-result launcher. openPhotoPicker launches the picker through that
 * launcher. showImage stores and displays a path, previewImage opens it full screen, and
 * submitFeedback sends the text with uploadedImageUrl. The clickable flags of the image and the
 * upload area are flipped together by showImage.
 */
package com.dx.prilalia.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import app.binding2.CodecWrapper;
import app.callback.RequestCallback;
import app.common.CommonUtils2;
import app.dialog.EditDialog;
import androidx.activity.result.ActivityResultLauncher;
import app.network.ApiClient;
import views.ViewFinder;
import com.prilalia.app.BaseActivity;
import com.prilalia.activity.MultiActionCallback;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeButton;

import java.util.ArrayList;

import retrofit2.Call;

public class FeedBackActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATE;
    public EditDialog binding;

    /**
     * Registered in onCreate; openPhotoPicker launches through it.
     */
    public ActivityResultLauncher activityLauncher;
    /**
     * Path of the displayed image, written by showImage and read by previewImage.
     */
    public String imagePath;
    /** 上传后的图片地址 */
    public String uploadedImageUrl = null;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131492936, null, false);
        // id tracks the current lookup so the throw after the chain names the view that was
        // absent.
        int id = 2131296359;
        RelativeLayout rlAdd = (RelativeLayout) ViewFinder.findChildView(id, inflate);
        if (rlAdd != null){
            id = 2131296846;
            ImageView viewDelete = (ImageView) ViewFinder.findChildView(id, inflate);
            if (viewDelete != null){
                id = 2131296916;
                EditText viewSay = (EditText) ViewFinder.findChildView(id, inflate);
                if (viewSay != null){
                    id = 2131297240;
                    ImageView viewUpload = (ImageView) ViewFinder.findChildView(id, inflate);
                    if (viewUpload != null){
                        id = 2131297917;
                        ProgressView progressView = (ProgressView) ViewFinder.findChildView(id, inflate);
                        if (progressView != null){
                            id = 2131298606;
                            View viewWheat = ViewFinder.findChildView(id, inflate);
                            if (viewWheat != null) {
                                CodecWrapper bind = CodecWrapper.bindHeader(viewWheat);
                                RelativeLayout rootView = (RelativeLayout) inflate;
                                // Built only after all six lookups succeed; the header include is
                                // bound with CodecWrapper.bindHeader and passed last.
                                binding = new EditDialog(rootView, rlAdd, viewDelete, viewSay, viewUpload, progressView, bind);
                                setContentView(rootView);

                                ((ImageView) binding.codecWrapper.secondary).setOnClickListener(new FeedBackClickListener(this, 0));
                                ((TextView) binding.codecWrapper.tertiary).setText("意见反馈");
                                ((ShapeButton) binding.codecWrapper.primary).setText("完成");
                                ((ShapeButton) binding.codecWrapper.primary).setVisibility(View.VISIBLE);

                                // AndroidX requires result launchers to be registered before the
                                // activity is started, which is why this happens in onCreate and
                                // not at click time; MultiActionCallback receives the result.
                                activityLauncher = registerForActivityResult((ActivityResultContract) new ActivityResultContracts.StartActivityForResult(), new MultiActionCallback(this, 5));
                                binding.uploadArea.setOnClickListener(new FeedBackClickListener(this, 1));
                                binding.imageView.setOnClickListener(new FeedBackClickListener(this, 2));
                                // The image starts non-clickable, so its preview listener cannot
                                // fire until showImage enables it.
                                binding.imageView.setClickable(false);
                                binding.deleteIcon.setOnClickListener(new FeedBackClickListener(this, 3));
                                // The runnable runs 200 ms later on the input view's message
                                // queue, after this onCreate has returned.
                                binding.contentInput.postDelayed(new ActionRunnable(this, 3), 200L);
                                ((ShapeButton) binding.codecWrapper.primary).setOnClickListener(new FeedBackClickListener(this, 4));
                                return ;
                            }
                        }
                    }
                }
            }
        }
        // The message gives the resource name of the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Static accessor for the inherited mInputMethodManager.
     */
    public static InputMethodManager getInputMethodManager(FeedBackActivity feedBackActivity) {
        return feedBackActivity.mInputMethodManager;
    }

    /**
     * Wraps imagePath in a one-item list and opens the preview at index 0.
     */
    public static void previewImage(FeedBackActivity feedBackActivity) {
        ArrayList<ImageInfos> infos = new ArrayList<>();
        infos.add(new ImageInfos(feedBackActivity.imagePath));
        ShowPicAnimationActivity.startPreview(feedBackActivity.mContext, 0, infos);
    }

    /**
     * Asks PhotosActivity for at most one picture with the camera option shown. Launching through
     * activityLauncher routes the result to the callback registered in onCreate.
     * overridePendingTransition must follow the launch directly for its two animations to apply to
     * this transition.
     */
    public static void openPhotoPicker(FeedBackActivity feedBackActivity) {
        Intent intent = new Intent(feedBackActivity.mappContext, PhotosActivity.class);
        intent.putExtra("maxselnum", 1);
        intent.putExtra("isShowCamera", true);
        intent.putExtra("onlyOne", true);
        feedBackActivity.activityLauncher.launch(intent);
        feedBackActivity.overridePendingTransition(2130771989, 2130772029);
    }

    public final void showImage(String path) {
        // Stored so previewImage shows the same file.
        imagePath = path;
        // 加载图片 并显示出来
        CommonUtils2.loadImageWithOptions(mContext, path, 0, binding.imageView, 2);
        // Once an image is shown, the delete icon appears, the image accepts taps, and the upload
        // area stops responding.
        binding.deleteIcon.setVisibility(View.VISIBLE);
        binding.imageView.setClickable(true);
        binding.uploadArea.setClickable(false);
    }

    /** 提交反馈 */
    public final void submitFeedback() {
        // Text is sent as typed, including an empty string. uploadedImageUrl goes along as is and
        // is null until some code assigns it. The response is handled by RequestCallback through
        // getDataFromServer.
        String feedbackText = binding.contentInput.getEditableText().toString();
        getDataFromServer((Call) ApiClient.api.getService().submitFeedback(feedbackText, uploadedImageUrl), new RequestCallback(this, 16));
    }

}
