/*
 * Builds a test screen that inflates a layout, checks that each required child view exists, and
 * keeps the root plus eight children in an AboutBinding before showing it. After binding, onCreate
 * loads one remote image twice with Glide. The first load goes into the avatar view through crop,
 * blur and rounded-corner transformations, and the second goes as a bitmap into a ThumbnailTarget.
 * It then reads metadata from a fixed local video file and prints it, writes two users into the
 * RongCloud user cache, and wires five click listeners. The binding and animation fields stay null
 * until onCreate has finished.
 */
package com.dx.prilalia.activity.test;

import app.callback.TestActivityClickListener;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.banner.AboutBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.dx.prilalia.view.ExpandTextView;

import app.image2.RoundedCornersTransformation;

import app.callback.ThumbnailTarget;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import effect.CropTransformation;

import java.io.File;

import app.binding2.PickerActionCallback;

import app.ui4.AppUtils2;

import app.common.CommonUtils2;

import app.transform.BlurTransformation;

import app.core.Preconditions2;

public class TestActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once, near the end of a successful onCreate; the later steps of onCreate read the
     * action button, avatar, icon, expandable text and start/end images back from it rather than
     * from the locals.
     */
    public AboutBinding binding;
    /**
     * Only loaded into this field at the end of onCreate; nothing in this class starts it, so it
     * stays null if any required view is missing.
     */
    public Animation animation;

    /**
     * Exposes the inherited mContext through a static call that takes the activity explicitly, so
     * callers holding a TestActivity can reach that context.
     */
    public static Activity contextOf(TestActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout's views one by one; the first missing one aborts with its resource name.
        View view = getLayoutInflater().inflate(2131493028, null, false);
        // Each step writes the next ID into id before looking it up, so at the throw id still
        // holds the lookup that failed; for example, a missing ExpandTextView leaves id at
        // 2131296990.
        int id = 2131296407;
        LottieAnimationView lottieView = (LottieAnimationView) AppUtils2.findChildViewById(2131296407, view);
        if (lottieView != null) {
            id = 2131296605;
            // Several lookups, such as this one, only test that the view exists and keep no
            // reference, but a missing view still ends the chain and aborts onCreate.
            if ((Button) AppUtils2.findChildViewById(2131296605, view) != null) {
                id = 2131296645;
                if ((TextView) AppUtils2.findChildViewById(2131296645, view) != null) {
                    id = 2131296646;
                    if ((TextView) AppUtils2.findChildViewById(2131296646, view) != null) {
                        id = 2131296647;
                        if ((LinearLayout) AppUtils2.findChildViewById(2131296647, view) != null) {
                            id = 2131296648;
                            if ((TextView) AppUtils2.findChildViewById(2131296648, view) != null) {
                                id = 2131296990;
                                ExpandTextView expandTextView = (ExpandTextView) AppUtils2.findChildViewById(2131296990, view);
                                if (expandTextView != null) {
                                    id = 2131297240;
                                    ImageView ivAvatarBg = (ImageView) AppUtils2.findChildViewById(2131297240, view);
                                    if (ivAvatarBg != null) {
                                        id = 2131297242;
                                        ImageView ivHead = (ImageView) AppUtils2.findChildViewById(2131297242, view);
                                        if (ivHead != null) {
                                            id = 2131298525;
                                            if ((TextView) AppUtils2.findChildViewById(2131298525, view) != null) {
                                                id = 2131298535;
                                                if ((RelativeLayout) AppUtils2.findChildViewById(2131298535, view) != null) {
                                                    id = 2131298551;
                                                    Button actionButton = (Button) AppUtils2.findChildViewById(2131298551, view);
                                                    if (actionButton != null) {
                                                        id = 2131298827;
                                                        ImageView iconImage = (ImageView) AppUtils2.findChildViewById(2131298827, view);
                                                        if (iconImage != null) {
                                                            id = 2131298981;
                                                            ImageView startImage = (ImageView) AppUtils2.findChildViewById(2131298981, view);
                                                            if (startImage != null) {
                                                                id = 2131298982;
                                                                ImageView endImage = (ImageView) AppUtils2.findChildViewById(2131298982, view);
                                                                if (endImage != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null; the inflated root itself is cast to
                                                                    // RelativeLayout and serves both as the binding's
                                                                    // root and as the content view.
                                                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                                                    // Only nine views go into the binding, the root and
                                                                    // eight children; the other checked views are not
                                                                    // stored anywhere.
                                                                    this.binding = new AboutBinding(rootLayout, lottieView,
                                                                            expandTextView, ivAvatarBg, ivHead, actionButton,
                                                                            iconImage, startImage, endImage);
                                                                    // The button listener gets index 0;
                                                                    // TestActivityClickListener receives this activity
                                                                    // plus an index from 0 to 4 here, which is how one
                                                                    // listener class tells its five targets apart.
                                                                    setContentView(rootLayout);
                                                                    ((Button) this.binding.actionButton).setOnClickListener(new TestActivityClickListener(this, 0));
                                                                    Activity activity = this.mContext;
                                                                    ImageView avatarImage = (ImageView) this.binding.avatarImage;
                                                                    // The helper can return null, and then the
                                                                    // transformed avatar load is skipped, while the
                                                                    // bitmap load below still runs because it goes
                                                                    // through Glide.with(this) instead.
                                                                    RequestManager requestManager = CommonUtils2.getRequestManager(activity);
                                                                    if (requestManager != null) {
                                                                        // Glide applies the transformations in the order
                                                                        // given, so the image is cropped first, then
                                                                        // blurred, then given rounded corners before being
                                                                        // set on the avatar view.
                                                                        requestManager.as(Drawable.class)
                                                                                .load("https://cdn.example/images/sample_734.jpg")
                                                                                .transform(new CropTransformation(), new BlurTransformation(66, 1),
                                                                                        new RoundedCornersTransformation(4)).into(avatarImage);
                                                                    }
                                                                    // Second load of the same URL, delivered to a
                                                                    // ThumbnailTarget on the main thread instead
                                                                    // of into a view.
                                                                    RequestBuilder builder = Glide.with(this).asBitmap()
                                                                            .load("https://cdn.example/images/sample_734.jpg");
                                                                    // ThumbnailTarget is handed this activity so its
                                                                    // callbacks can reach it; the request completes
                                                                    // asynchronously, after onCreate has already
                                                                    // returned.
                                                                    builder.into(new ThumbnailTarget(this));
                                                                    // Uri.fromFile turns a fixed absolute path into a
                                                                    // file URI; if that file cannot be opened,
                                                                    // setDataSource throws and control passes to the
                                                                    // catch below, leaving the rest of onCreate to run.
                                                                    Uri filePath = Uri.fromFile(new File("/storage/emulated/0/Android/data/com.dx.prilalia/files/RongCloud/Media/video/1723705569977.mp4"));
                                                                    try {
                                                                        // The retriever is local and released in the finally
                                                                        // block, so no metadata reader outlives this block.
                                                                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                                                        String width;
                                                                        String height;
                                                                        String duration;
                                                                        String frameRate;
                                                                        String rotation;
                                                                        try {
                                                                            // If this call throws, none of the five strings is
                                                                            // assigned and control goes through the finally
                                                                            // block straight to the catch.
                                                                            retriever.setDataSource(this.mContext, filePath);
                                                                            // Each extractMetadata call yields a string, or null
                                                                            // when the file has no value for that key; the
                                                                            // parsing below depends on this.
                                                                            width = retriever.extractMetadata(18);
                                                                            height = retriever.extractMetadata(19);
                                                                            duration = retriever.extractMetadata(9);
                                                                            frameRate = retriever.extractMetadata(25);
                                                                            rotation = retriever.extractMetadata(24);
                                                                        } finally {
                                                                            // release sits in finally so the retriever's native
                                                                            // resources are freed whether extraction succeeded
                                                                            // or threw.
                                                                            retriever.release();
                                                                        }
                                                                        // A malformed value skips the output below.
                                                                        Integer.parseInt(width);
                                                                        // Width and height are parsed with no empty check,
                                                                        // so a null or non-numeric value, such as a missing
                                                                        // height, throws NumberFormatException and none of
                                                                        // the five lines is printed.
                                                                        Integer.parseInt(height);
                                                                        // Rotation and frame rate are parsed only when
                                                                        // non-empty, so a missing value still reaches the
                                                                        // prints and shows as null, while a present but
                                                                        // non-numeric one aborts them.
                                                                        if (!TextUtils.isEmpty(rotation)) {
                                                                            Float.parseFloat(rotation);
                                                                        }
                                                                        if (!TextUtils.isEmpty(frameRate)) {
                                                                            Float.parseFloat(frameRate);
                                                                        }
                                                                        // The raw strings are printed, not the parsed
                                                                        // numbers; a width string of "1080" prints as Width:
                                                                        // 1080.
                                                                        System.out.println("Width: " + width);
                                                                        System.out.println("Height: " + height);
                                                                        System.out.println("Duration: " + duration);
                                                                        System.out.println("frameRate: " + frameRate);
                                                                        System.out.println("rotation: " + rotation);
                                                                    } catch (Exception e) {
                                                                    }
                                                                    // Two UserInfo entries with distinct IDs and names
                                                                    // but the same portrait URI are pushed into
                                                                    // RongUserInfoManager's cache one after the other.
                                                                    UserInfo user = new UserInfo("testuser", "testuser", Uri.parse("https://assets.example/avatar/sample.jpg"));
                                                                    RongUserInfoManager.getInstance().refreshUserInfoCache(user);
                                                                    UserInfo user2 = new UserInfo("testuser2", "testuser2", Uri.parse("https://assets.example/avatar/sample.jpg"));
                                                                    RongUserInfoManager.getInstance().refreshUserInfoCache(user2);
                                                                    ((ImageView) this.binding.iconImage).setOnClickListener(new TestActivityClickListener(this, 1));
                                                                    ((ExpandTextView) this.binding.expandText).setText("韩正转达习近平主席对普京总统的亲切问候和良好祝愿并表示，站在中俄建交75周年的历史新起点上，在两国元首战略引领下123456，新时代中俄关系持续高水平运行，中方对两国合作前景充满信心。中方高度评价东方经济论坛的作用和影响,积极支持和参与俄远东地区开发合作");
                                                                    // The remaining listeners take indices 1 to 4: the
                                                                    // icon image, the expandable text's inner TextView,
                                                                    // then the start and end images.
                                                                    ExpandTextView expandText = (ExpandTextView) this.binding.expandText;
                                                                    TestActivityClickListener linkListener = new TestActivityClickListener(this, 2);
                                                                    // The ExpandTextView's own binding field can be
                                                                    // null, so the index-2 listener is attached only
                                                                    // when it is set; the inner view's tag is cleared
                                                                    // before the listener goes on.
                                                                    PickerActionCallback textBinding = expandText.binding;
                                                                    if (textBinding != null) {
                                                                        ((TextView) textBinding.quaternary).setTag(null);
                                                                        ((TextView) expandText.binding.quaternary).setOnClickListener(linkListener);
                                                                    }
                                                                    ((ImageView) this.binding.startImage).setOnClickListener(new TestActivityClickListener(this, 3));
                                                                    ((ImageView) this.binding.endImage).setOnClickListener(new TestActivityClickListener(this, 4));
                                                                    // Last step of a successful onCreate; the return
                                                                    // keeps control from falling into the throw at the
                                                                    // end.
                                                                    this.animation = AnimationUtils.loadAnimation(this, R.anim.anim_foreground_pulse);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns the ID left in id into
        // its package:type/entry name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
