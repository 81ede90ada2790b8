/*
 * Lets the user choose a video frame rate and resolution. onCreate inflates the layout and throws
 * a NullPointerException naming the first missing required view. It then reads the stored
 * "VideoResolution" string and "VideoFps" int from MMKV, highlights the matching options and
 * records them in resolutionIndex and selectedFps. The three fps options share one listener and
 * the four resolution options share another, while the confirm and back controls each get a
 * VideoFpsClickListener with their own code. setOptionSelected is the one place that styles an
 * option as selected or not.
 */
package com.dx.prilalia.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.tencent.mmkv.MMKV;

import app.binding2.TitleBarBinding2;
import app.geometry.DayRecommendBinding;
import app.ui4.AppUtils2;

public class VideoFpsSettingActivity extends BaseActivity {

    public static final int FLAG_NONE = 0;
    /**
     * Set in onCreate once every required view is found, and null before that. It is never set if
     * a view is missing, because onCreate throws.
     */
    public DayRecommendBinding binding;
    /**
     * -1 means no frame rate is chosen. onCreate changes it to 15, 24 or 30 only when the stored
     * value matches, so any other stored rate leaves it at -1.
     */
    public int selectedFps = -1;
    /**
     * Index into the four resolutions in the order 800*480, 960*720, 1280*720, 1920*1080, giving 0
     * to 3. It stays -1 when the stored string matches none of them.
     */
    public int resolutionIndex = -1;

    /**
     * Styles a single option. Selected gets the selected rounded background drawable and one
     * opaque ARGB text color; unselected gets the plain background and a different text color. It
     * restyles only the view passed in, so un-highlighting the previously selected option is up to
     * the caller.
     */
    public static void setOptionSelected(TextView option, boolean selected) {
        if (selected) {
            option.setBackgroundResource(R.drawable.shape_text_selected_r4_background);
            option.setTextColor(0xFFFF7726);
        } else {
            option.setBackgroundResource(R.drawable.shape_text_r4_background);
            option.setTextColor(0xFF333333);
        }
    }

    /**
     * Each lookup is nested in the previous lookup's null check, with id set first to the ID being
     * searched. A null result drops to the end of the method, where id names the missing view for
     * the exception.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the returned view is the layout root. It is
        // cast to ConstraintLayout below and made the content view.
        View view = getLayoutInflater().inflate(2131493046, null, false);
        int id = 2131296790;
        Button confirmButton = (Button) AppUtils2.findChildViewById(2131296790, view);
        if (confirmButton != null) {
            id = 2131297055;
            TextView fps15View = (TextView) AppUtils2.findChildViewById(2131297055, view);
            if (fps15View != null) {
                id = 2131297056;
                TextView fps24View = (TextView) AppUtils2.findChildViewById(2131297056, view);
                if (fps24View != null) {
                    id = 2131297057;
                    TextView fps30View = (TextView) AppUtils2.findChildViewById(2131297057, view);
                    if (fps30View != null) {
                        id = 2131298525;
                        // Views that are checked here but not passed to the binding still abort
                        // onCreate when missing.
                        if ((TextView) AppUtils2.findChildViewById(2131298525, view) != null) {
                            id = 2131298527;
                            TextView res800View = (TextView) AppUtils2.findChildViewById(2131298527, view);
                            if (res800View != null) {
                                id = 2131298528;
                                TextView res960View = (TextView) AppUtils2.findChildViewById(2131298528, view);
                                if (res960View != null) {
                                    id = 2131298529;
                                    TextView res1280View = (TextView) AppUtils2.findChildViewById(2131298529, view);
                                    if (res1280View != null) {
                                        id = 2131298530;
                                        TextView res1920View = (TextView) AppUtils2.findChildViewById(2131298530, view);
                                        if (res1920View != null) {
                                            id = 2131298535;
                                            if ((LinearLayout) AppUtils2.findChildViewById(2131298535, view) != null) {
                                                id = 2131298537;
                                                if ((TextView) AppUtils2.findChildViewById(2131298537, view) != null) {
                                                    id = 2131298538;
                                                    if ((TextView) AppUtils2.findChildViewById(2131298538, view) != null) {
                                                        id = 2131298539;
                                                        if ((LinearLayout) AppUtils2.findChildViewById(2131298539, view) != null) {
                                                            id = 2131298540;
                                                            if ((LinearLayout) AppUtils2.findChildViewById(2131298540, view) != null) {
                                                                id = 2131298606;
                                                                View titleView = AppUtils2.findChildViewById(2131298606, view);
                                                                if (titleView != null) {
                                                                    TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);
                                                                    ConstraintLayout root;
                                                                    // The argument order must match the
                                                                    // DayRecommendBinding constructor. The same root
                                                                    // then becomes the content view.
                                                                    this.binding = new DayRecommendBinding(root = (ConstraintLayout) view,
                                                                            confirmButton, fps15View, fps24View, fps30View, res800View, res960View,
                                                                            res1280View, res1920View, titleBar);
                                                                    setContentView(root);
                                                                    this.binding.titleBar.backIcon
                                                                            .setOnClickListener(new VideoFpsClickListener(this, 0));
                                                                    this.binding.titleBar.titleView
                                                                            .setText("\u89c6\u9891\u753b\u9762\u8bbe\u7f6e");
                                                                    MMKV mmkv = MMKV.defaultMMKV();
                                                                    String resolution = mmkv.decodeString("VideoResolution");
                                                                    // decodeInt yields 0 when the key is absent, which
                                                                    // is why the fps checks below treat 0 specially.
                                                                    int fps = mmkv.decodeInt("VideoFps");
                                                                    // When isNull reports the stored string as unset,
                                                                    // 960*720 is used instead. That falls into the
                                                                    // second branch below, which highlights res960View
                                                                    // and sets index 1.
                                                                    if (isNull(resolution)) {
                                                                        resolution = "960*720";
                                                                    }
                                                                    // Matching uses exact string comparison. For
                                                                    // example, "1280*720" highlights res1280View and
                                                                    // sets index 2. A stored string that matches none of
                                                                    // the four highlights nothing and leaves
                                                                    // resolutionIndex at -1.
                                                                    if ("800*480".equals(resolution)) {
                                                                        setOptionSelected(this.binding.res800View, true);
                                                                        resolutionIndex = 0;
                                                                    } else if ("960*720".equals(resolution)) {
                                                                        setOptionSelected(this.binding.res960View, true);
                                                                        resolutionIndex = 1;
                                                                    } else if ("1280*720".equals(resolution)) {
                                                                        setOptionSelected(this.binding.res1280View, true);
                                                                        resolutionIndex = 2;
                                                                    } else if ("1920*1080".equals(resolution)) {
                                                                        setOptionSelected(this.binding.res1920View, true);
                                                                        resolutionIndex = 3;
                                                                    }
                                                                    // No stored value counts as 24 fps
                                                                    if (fps == 0 || fps == 24) {
                                                                        setOptionSelected(this.binding.fps24View, true);
                                                                        selectedFps = 24;
                                                                    }
                                                                    // These are separate ifs rather than else-ifs, but
                                                                    // the tested values are distinct, so at most one
                                                                    // branch runs. A stored 15 highlights only
                                                                    // fps15View; a stored 20 highlights none and leaves
                                                                    // selectedFps at -1.
                                                                    if (fps == 15) {
                                                                        setOptionSelected(this.binding.fps15View, true);
                                                                        selectedFps = 15;
                                                                    }
                                                                    if (fps == 30) {
                                                                        setOptionSelected(this.binding.fps30View, true);
                                                                        selectedFps = 30;
                                                                    }
                                                                    // The three fps options share one listener object.
                                                                    // Since onClick receives the clicked view, that view
                                                                    // is the only thing telling the options apart inside
                                                                    // the listener.
                                                                    View fps15 = this.binding.fps15View;
                                                                    VideoFpsOptionListener fpsListener = this.fpsListener;
                                                                    fps15.setOnClickListener(fpsListener);
                                                                    this.binding.fps24View.setOnClickListener(fpsListener);
                                                                    this.binding.fps30View.setOnClickListener(fpsListener);
                                                                    View res800 = this.binding.res800View;
                                                                    // The four resolution options likewise share the
                                                                    // second listener object, with code 1.
                                                                    VideoFpsOptionListener resolutionListener = this.resolutionListener;
                                                                    res800.setOnClickListener(resolutionListener);
                                                                    this.binding.res960View.setOnClickListener(resolutionListener);
                                                                    this.binding.res1280View.setOnClickListener(resolutionListener);
                                                                    this.binding.res1920View.setOnClickListener(resolutionListener);
                                                                    // Confirm uses code 1 of VideoFpsClickListener, and
                                                                    // the back icon above uses code 0.
                                                                    this.binding.confirmButton
                                                                            .setOnClickListener(new VideoFpsClickListener(this, 1));
                                                                    // Returning here skips the throw, which is reached
                                                                    // only when a lookup failed.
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
        // id still holds the ID of the first missing view, and getResourceName turns it into a
        // name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Instance field initialisers run during construction, before onCreate. Both listeners
     * therefore exist when onCreate reads them, even though they are declared below it. Code 0 is
     * the fps listener and code 1 the resolution listener.
     */
    public final VideoFpsOptionListener fpsListener = new VideoFpsOptionListener(this, 0);
    public final VideoFpsOptionListener resolutionListener = new VideoFpsOptionListener(this, 1);

}
