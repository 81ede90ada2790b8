/*
 * Shows an in-app message banner in a panel window above the top activity, slides it down, and
 * schedules a hide task. getInstance builds one shared manager with its hide task and click
 * listener. show optionally plays a per-user sound, stores the message, then branches on state. In
 * state 0 it attaches the view through ensureView and createLayoutParams, then calls bindData and
 * slideIn. State 1 only rebinds, state 2 rebinds and restarts the two-second hideTask delay, and
 * state 3 cancels hideAnimator and slides in again. AnimationStateListener moves the state to 2
 * after the slide, and to 0 before calling remove. While enabled is false, show and remove do
 * nothing.
 */
package app.raldero;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.TaskRunnable;
import app.common.CommonUtils2;
import app.pay.MultiTaskHelper;
import app.ui4.AppUtils;

import com.prilalia.activity.MainActivity;
import com.dx.prilalia.floatmsg.RaldeRoView;
import com.dx.prilalia.util.SoundRingPoolUtil;
import com.tencent.mmkv.MMKV;

public final class RaldeRoManager {
    /**
     * Built on the first getInstance call and returned on every later call.
     */
    public static RaldeRoManager instance;
    public View anchorView;
    public ImageView avatarView;
    public ObjectAnimator hideAnimator;
    public TaskRunnable hideTask;
    public Handler handler;
    public MultiTaskHelper message;
    public RaldeRoClickListener clickListener;
    public TextView contentView;
    /**
     * show and remove return at once while this is false.
     */
    public boolean enabled;
    public WindowManager.LayoutParams layoutParams;
    public TextView nameView;
    public RaldeRoView messageView;
    /**
     * Slide distance in pixels. It is 0 until the first slideIn computes 66dp.
     */
    public int offsetPx;
    public ObjectAnimator showAnimator;
    /**
     * 0 means idle or detached, 1 sliding in, and 2 shown and waiting for hideTask. show checks
     * for 3 to cancel the hide animation and slide in again.
     */
    public int state;

    /**
     * Builds the manager once with state 0, a TaskRunnable with code 10 used as the delayed
     * hideTask, and the click listener shared by every view it builds.
     */
    public static RaldeRoManager getInstance() {
        if (instance == null) {
            RaldeRoManager raldeRoManager = new RaldeRoManager();
            raldeRoManager.state = 0;
            raldeRoManager.hideTask = new TaskRunnable(raldeRoManager, 10);
            raldeRoManager.clickListener = new RaldeRoClickListener(raldeRoManager);
            instance = raldeRoManager;
        }
        return instance;
    }

    /**
     * Params are built once and cached. Later calls only swap in the token of the current top
     * activity's window. The panel type makes it a sub-window; FLAG_NOT_FOCUSABLE keeps it from
     * taking focus. The layout is full width, wraps its height and sits at the top.
     */
    public final WindowManager.LayoutParams createLayoutParams(Activity topActivity) {
        WindowManager.LayoutParams layoutParams2 = this.layoutParams;
        if (layoutParams2 == null) {
            int dimensionPixelSize;
            WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
            this.layoutParams = layoutParams3;
            layoutParams3.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            layoutParams3.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams3.token = topActivity.getWindow().getDecorView().getWindowToken();
            WindowManager.LayoutParams layoutParams4 = this.layoutParams;
            layoutParams4.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams4.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams4.format = PixelFormat.TRANSLUCENT;
            layoutParams4.gravity = Gravity.TOP;
            // The top offset is the system status bar height, looked up by resource name. If it is
            // missing or zero, 30dp is used instead: at density 2.75 this gives (int)(82.5 + 0.5)
            // = 83 px.
            int identifier = topActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                dimensionPixelSize = topActivity.getResources().getDimensionPixelSize(identifier);
            } else {
                dimensionPixelSize = 0;
            }
            if (dimensionPixelSize == 0) {
                dimensionPixelSize = (int) ((topActivity.getResources().getDisplayMetrics().density * 30.0f) + 0.5f);
            }
            WindowManager.LayoutParams layoutParams5 = this.layoutParams;
            layoutParams5.x = 0;
            layoutParams5.y = dimensionPixelSize;
        } else {
            // A panel window attaches under its parent's token, so the cached params must follow
            // the current top activity.
            layoutParams2.token = topActivity.getWindow().getDecorView().getWindowToken();
        }
        return this.layoutParams;
    }

    /**
     * Builds the banner once, with MainActivity as context when AppUtils finds it and the given
     * activity otherwise. It caches the child views and sets the tap listener on anchorView only.
     */
    public final RaldeRoView ensureView(Activity topActivity) {
        if (this.messageView == null) {
            Activity findActivity = AppUtils.findActivity(MainActivity.class);
            if (findActivity != null) {
                this.messageView = new RaldeRoView(findActivity);
            } else {
                this.messageView = new RaldeRoView(topActivity);
            }
            this.anchorView = this.messageView.findViewById(2131298130);
            this.avatarView = (ImageView) this.messageView.findViewById(2131296469);
            this.nameView = (TextView) this.messageView.findViewById(2131297637);
            this.contentView = (TextView) this.messageView.findViewById(2131297583);
            this.anchorView.setOnClickListener(this.clickListener);
        }
        return this.messageView;
    }

    public final void show(MultiTaskHelper helper, Activity topActivity, boolean playSound) {
        if (this.enabled && topActivity != null) {
            if (playSound) {
                MMKV mmkv = MMKV.defaultMMKV();
                // The sound switch is stored per user in MMKV under the key userId + "_sound" and
                // counts as on when absent.
                if (mmkv.decodeBool(mmkv.decodeString("userId") + "_sound", true)) {
                    SoundRingPoolUtil soundRingPoolUtil = SoundRingPoolUtil.getInstance();
                    int soundId = soundRingPoolUtil.soundIdA;
                    // A failed play resets the id so the sound gets loaded again
                    if (soundId > 0 && soundRingPoolUtil.loadedA && soundRingPoolUtil.soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f) <= 0) {
                        soundRingPoolUtil.soundPool.unload(soundId);
                        soundRingPoolUtil.loadedA = false;
                        soundRingPoolUtil.soundIdA = 0;
                    }
                    // An id of 0 means the sound is not loaded, either never or after the reset
                    // above. Loading is asynchronous, and the listener set next is told when it
                    // finishes.
                    if (soundRingPoolUtil.soundIdA == 0) {
                        soundRingPoolUtil.soundIdA = soundRingPoolUtil.soundPool.load(soundRingPoolUtil.app, 2131820549, 1);
                        soundRingPoolUtil.soundPool.setOnLoadCompleteListener(soundRingPoolUtil.loadListener);
                    }
                }
            }
            // The message is stored before branching, so bindData and a later tap both use the
            // newest one.
            this.message = helper;
            int i = this.state;
            if (i == 0) {
                // With no window token the window attach is skipped, but the view is still built,
                // bound and slid in below.
                IBinder windowToken = topActivity.getWindow().getDecorView().getWindowToken();
                if (windowToken != null) {
                    View ensureView = ensureView(topActivity);
                    WindowManager windowManager = (WindowManager) topActivity.getSystemService("window");
                    boolean alreadyAttached = false;
                    // An attached view is kept only if its window uses this activity's token.
                    // Otherwise it is removed so it can be added again under the new token. Errors
                    // in this check are swallowed.
                    if (ensureView.isAttachedToWindow()) {
                        try {
                            IBinder iBinder = ((WindowManager.LayoutParams) ensureView.getLayoutParams()).token;
                            if (windowToken.equals(iBinder)) {
                                alreadyAttached = true;
                            } else {
                                windowManager.removeView(ensureView);
                            }
                        } catch (Exception unused) {
                        }
                    }
                    if (!alreadyAttached) {
                        WindowManager.LayoutParams createLayoutParams = createLayoutParams(topActivity);
                        // A failure from addView is ignored, so the banner may stay out of any
                        // window while binding and the slide still run.
                        try {
                            windowManager.addView(ensureView, createLayoutParams);
                        } catch (Exception unused2) {
                        }
                    }
                }
                // Called again so the view exists even when the null token skipped the attach
                // block.
                ensureView(topActivity);
                bindData(topActivity);
                slideIn(topActivity);
                return;
            } else if (i == 1) {
                // While sliding in, only the avatar and text change, and the running animation
                // continues.
                bindData(topActivity);
                return;
            } else {
                if (i != 2) {
                    if (i == 3) {
                        // Cancelling hideAnimator before the slide keeps the two animations from
                        // running at once on anchorView.
                        ObjectAnimator objectAnimator = this.hideAnimator;
                        if (objectAnimator != null) {
                            objectAnimator.cancel();
                        }
                        bindData(topActivity);
                        slideIn(topActivity);
                        return;
                    }
                    return;
                }
                // When already shown, the banner rebinds and the hide is pushed back. A message
                // 1.5 s into the wait keeps the banner up for another full 2 s.
                bindData(topActivity);
                if (this.handler == null) {
                    this.handler = new Handler();
                }
                // Removing any pending hideTask first leaves only one queued at a time.
                this.handler.removeCallbacks(this.hideTask);
                this.handler.postDelayed(this.hideTask, 2000L);
                return;
            }
        }
    }

    public final void slideIn(Activity activity) {
        this.state = 1;
        if (this.offsetPx == 0) {
            // 66dp rounded down after adding 0.5: at density 3 this is (int)(198 + 0.5) = 198 px.
            this.offsetPx = (int) ((activity.getResources().getDisplayMetrics().density * 66.0f) + 0.5f);
        }
        this.messageView.setVisibility(View.VISIBLE);
        // Moves anchorView from offsetPx above its place down to 0 over 200 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.anchorView, "translationY", 0 - this.offsetPx, 0.0f);
        this.showAnimator = ofFloat;
        ofFloat.setDuration(200L).start();
        this.anchorView.setVisibility(View.VISIBLE);
        // The listener is added just after start(). It still gets the end callback, which comes on
        // a later frame, and that callback sets state 2.
        this.showAnimator.addListener(new AnimationStateListener(this, 0));
    }

    /**
     * Detaches the banner only when the manager is enabled and idle (state 0), using the
     * WindowManager of the current top activity.
     */
    public final void remove() {
        if (this.enabled) {
            Activity topActivity = AppUtils.getTopActivity();
            try {
                if (this.state == 0) {
                    View view = this.messageView;
                    if (view != null) {
                        WindowManager.LayoutParams layoutParams2 = (WindowManager.LayoutParams) view.getLayoutParams();
                        if (layoutParams2 != null) {
                            // The token on the params object held by the view is cleared, so those
                            // params no longer refer to the old activity's window.
                            layoutParams2.token = null;
                        }
                        WindowManager windowManager = (WindowManager) topActivity.getSystemService("window");
                        windowManager.removeView(this.messageView);
                        return;
                    }
                    return;
                }
                return;
            } catch (Exception unused) {
                return;
            }
        }
    }

    /**
     * Fills the avatar, name and content from the current message's target, buffer and holder
     * fields, looking up a child view again if it was never cached. message and messageView must
     * both be set before this is called.
     */
    public final void bindData(Activity activity) {
        if (this.avatarView == null) {
            this.avatarView = (ImageView) this.messageView.findViewById(2131296469);
        }
        CommonUtils2.loadAvatar(activity, (String) this.message.target, 0, this.avatarView);
        if (this.nameView == null) {
            this.nameView = (TextView) this.messageView.findViewById(2131297637);
        }
        this.nameView.setText((String) this.message.buffer);
        if (this.contentView == null) {
            this.contentView = (TextView) this.messageView.findViewById(2131297583);
        }
        this.contentView.setText((String) this.message.holder);
    }
}
