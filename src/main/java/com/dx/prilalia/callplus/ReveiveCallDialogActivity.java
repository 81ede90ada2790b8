/*
 * Shows an incoming-call prompt. It locks portrait orientation except on API 26, inflates its
 * layout, checks that sixteen child views exist and keeps eight of them plus the root in a
 * MainScreenBinding. It then reads the pending call from TempDataUtil and switches the icon and
 * label for audio calls. When the call carries extra data, it fills in the caller's avatar and
 * nickname. Two image views each get a CallDialogClickListener, told apart by index 0 and 1, and
 * the activity subscribes to the event_call_plus_end event through mRxManager.
 */
package com.dx.prilalia.callplus;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rongcloud.callplus.api.RCCallPlusMediaType;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.CallExtra;
import com.dx.prilalia.util.TempDataUtil;

import app.common.CommonUtils2;
import app.listener.CallbackAdapter;
import app.binding2.MainScreenBinding;
import app.ui4.AppUtils2;

public class ReveiveCallDialogActivity extends BaseActivity {
    public MainScreenBinding binding;

    public String callId;
    public int callMediaType;
    public String callerUserId;
    /**
     * The same object as TempDataUtil.callSession. It holds the call session and an optional
     * CallExtra.
     */
    public CallEndEvent incomingCall;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 the requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        View root = getLayoutInflater().inflate(2131493063, null, false);
        MainScreenBinding viewBinding = null;
        // missingId is set before every lookup, so when a lookup fails it still holds the id of
        // that view.
        int missingId = 2131296469;
        ImageView typeImage = (ImageView) AppUtils2.findChildViewById(missingId, root);
        if (typeImage != null) {
            missingId = 2131296632;
            ImageView avatarImage = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (avatarImage != null) {
                missingId = 2131296633;
                ImageView frameImage = (ImageView) AppUtils2.findChildViewById(missingId, root);
                if (frameImage != null) {
                    missingId = 2131296637;
                    TextView hintText = (TextView) AppUtils2.findChildViewById(missingId, root);
                    if (hintText != null) {
                        missingId = 2131296639;
                        ImageView actionImage = (ImageView) AppUtils2.findChildViewById(missingId, root);
                        if (actionImage != null) {
                            missingId = 2131296724;
                            // This CheckBox and the other views whose lookup results are not
                            // stored must exist, but they are not kept in the binding.
                            if ((CheckBox) AppUtils2.findChildViewById(missingId, root) != null) {
                                missingId = 2131297637;
                                TextView nameText = (TextView) AppUtils2.findChildViewById(missingId, root);
                                if (nameText != null) {
                                    missingId = 2131297885;
                                    if ((TextView) AppUtils2.findChildViewById(missingId, root) != null) {
                                        missingId = 2131297904;
                                        if ((TextView) AppUtils2.findChildViewById(missingId, root) != null) {
                                            missingId = 2131298525;
                                            View dividerView = AppUtils2.findChildViewById(missingId, root);
                                            if (dividerView != null) {
                                                missingId = 2131298535;
                                                if ((LinearLayout) AppUtils2.findChildViewById(missingId, root) != null) {
                                                    missingId = 2131298537;
                                                    if ((LinearLayout) AppUtils2.findChildViewById(missingId, root) != null) {
                                                        missingId = 2131298538;
                                                        if ((LinearLayout) AppUtils2.findChildViewById(missingId, root) != null) {
                                                            missingId = 2131298549;
                                                            if ((LinearLayout) AppUtils2.findChildViewById(missingId, root) != null) {
                                                                missingId = 2131298793;
                                                                if ((TextView) AppUtils2.findChildViewById(missingId, root) != null) {
                                                                    missingId = 2131298803;
                                                                    TextView inviteText = (TextView) AppUtils2.findChildViewById(missingId, root);
                                                                    if (inviteText != null) {
                                                                        // Built only after all sixteen lookups pass, from
                                                                        // the root and eight of the views that were found.
                                                                        viewBinding = new MainScreenBinding((RelativeLayout) root,
                                                                                typeImage, avatarImage, frameImage, hintText, actionImage,
                                                                                nameText, dividerView, inviteText);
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
        }
        // a required child view is missing from the layout
        if (viewBinding == null) {
            // For example, if every view up to the divider is found but 2131298535 is not, that
            // id's resource name is reported.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(root);

        // The pending call must be set before each launch, or the reads below throw. It stays
        // there for the call screen, which reads the caller's name, avatar and price from it.
        incomingCall = TempDataUtil.instance().callSession;

        callId = incomingCall.session.getCallId();
        // Stored as the enum's numeric value so it can be compared with RCCallPlusMediaType.AUDIO
        // below.
        callMediaType = incomingCall.session.getMediaType().getValue();
        callerUserId = incomingCall.session.getCallerUserId();

        // Logs the caller, the call id and the numeric media type at warning level.
        log_w("callerUId :" + callerUserId + ", callId=" + callId + ", call_type=" + callMediaType);
        // Only audio calls change the binding's progressView image and container text. Other media
        // types keep what the layout defines.
        if (callMediaType == RCCallPlusMediaType.AUDIO.getValue()) {
            ((ImageView) binding.progressView).setImageResource(2131231333);
            ((TextView) binding.container).setText("发来语音邀请");
        }

        CallExtra extra = incomingCall.extra;
        // Without extra data, the avatar and name views keep their layout defaults.
        if (extra != null) {
            // The avatar URL and resource 2131230854 are passed to
            // CommonUtils2.loadCropCircleImage for the binding's imageView.
            CommonUtils2.loadCropCircleImage(this, extra.getFrom_avatar(), 2131230854, (ImageView) binding.imageView);
            ((TextView) binding.refreshLayout).setText(incomingCall.extra.getFrom_nickname());
        }

        ((ImageView) binding.titleText).setOnClickListener(new CallDialogClickListener(this, 0));
        ((ImageView) binding.subtitleText).setOnClickListener(new CallDialogClickListener(this, 1));

        // Registered through mRxManager from BaseActivity. The CallbackAdapter receives this
        // activity and the code 15.
        mRxManager.on("event_call_plus_end", new CallbackAdapter(this, 15));
    }

    /**
     * Both static accessors return the same mContext field of the given activity.
     */
    public static Activity getActivityContext(ReveiveCallDialogActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity(ReveiveCallDialogActivity activity) {
        return activity.mContext;
    }

}
