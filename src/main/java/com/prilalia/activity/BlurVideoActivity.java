/*
 * Plays the video of a chat SightMessage full screen, first showing its thumbnail loaded through
 * Glide with BlurTransformation, under a touch layer that waits for a long press while locked and
 * otherwise tracks taps and drags. onCreate binds the required views and takes the UiMessage left
 * in TempDataUtil. It picks a local file or content URI when one exists, or else the remote media
 * URL, in which case it also starts a background DownloadTask. The static playVideo swaps the
 * thumbnail for the VideoView, attaches a controller and a state listener, and starts playback.
 * The handler, the four runnables, isLocked, playState and the touch fields are state shared
 * between onTouch and those steps.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.dkvideo.widget.controller.MyVideoController;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import app.callback.ActivityClickListener;
import app.binding2.PlayerLayoutBinding;
import app.util5.AppUtilsKt;
import ui.click.ClickDispatcher;
import app.call.ui.CallUtils2;
import app.download.DownloadTask;
import com.bumptech.glide.request.RequestOptions;
import media.player.OaidHelper;
import app.transform.BlurTransformation;
import views.ViewFinder;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Implements OnTouchListener so onCreate can install it on binding.touchArea; onTouch returns true
 * on every path, so that view consumes all its touch events.
 */
public class BlurVideoActivity extends BaseActivity implements View.OnTouchListener {

    public static final int DEFAULT_STATE;
    /**
     * Posted 600 ms after a press while isLocked is true and removed on release or cancel, so it
     * runs only for a press held at least 600 ms.
     */
    public final BlurVideoStartRunnable longPressRunnable = new BlurVideoStartRunnable(this);
    /**
     * One runnable class serves three roles, chosen by the second constructor argument (0, 1, 2);
     * onTouch posts this one 1000 ms after an unlocked release and removes it on the next press.
     */
    public final BlurVideoProgressRunnable controlsHideRunnable = new BlurVideoProgressRunnable(this, 0);
    /**
     * Posted 1000 ms after an unlocked press and removed on release, so it runs only if the finger
     * stays down that long.
     */
    public final BlurVideoProgressRunnable controlsShowRunnable = new BlurVideoProgressRunnable(this, 1);
    /**
     * First posted 100 ms after playVideo starts playback.
     */
    public final BlurVideoProgressRunnable progressRunnable = new BlurVideoProgressRunnable(this, 2);
    /**
     * Taken from TempDataUtil in onCreate; message below is its inner Message, whose content is
     * cast to SightMessage.
     */
    public UiMessage uiMessage;
    /**
     * Holds the views found in onCreate and is null until then, so playVideo and updateLevelIcons
     * need onCreate to have bound it.
     */
    public PlayerLayoutBinding binding;
    /**
     * Created in onCreate with the no-argument constructor, so it uses the looper of the thread
     * running onCreate; all four runnables are posted on it.
     */
    public Handler handler;
    public Message message; // SightMessage
    public int videoDuration = 0;
    /**
     * Set on an unlocked press; a release less than 300 ms after it can count as a tap.
     */
    public long lastTouchTime; // 上次触碰的时间
    /**
     * Starts true, so touches begin on the long-press branch; when false, presses and releases
     * drive controlsShowRunnable, controlsHideRunnable and tap-to-pause instead.
     */
    public boolean isLocked = true;
    public float downX; // 触摸下的X
    public float downY; // 触摸下的Y
    /**
     * onTouch lets a quick tap pause the video only when this equals 3.
     */
    public int playState;
    /**
     * Set once the finger travels more than 10 px on either axis from the press point; a gesture
     * that set it is never treated as a tap.
     */
    public boolean hasMoved = false; // 滑动标识
    public String url; // 视频地址
    /**
     * Set to 8 in onCreate; updateLevelIcons compares it against thresholds 1 to 10.
     */
    public int level;
    /**
     * An int field that starts at 0; playVideo uses it in the seek bar's top margin.
     */
    public int offset;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Static, taking the activity as an argument; it needs binding and handler from onCreate, and
     * url must be non-null because startsWith is called on it.
     */
    public static void playVideo(BlurVideoActivity blurVideoActivity, String url) {
        blurVideoActivity.binding.thumbnailImage.setVisibility(View.GONE);
        ((VideoView) blurVideoActivity.binding.subtitlePanel).setVisibility(View.VISIBLE);
        OaidHelper.getInstance().initialized = true;
        // Local file and content URIs go straight to the player; any other URL is replaced by the
        // proxy URL from AppUtilsKt.getVideoCache, the same helper whose result onCreate gives its
        // DownloadTask.
        if (url.startsWith("file://") || url.startsWith("content://")) {
            ((VideoView) blurVideoActivity.binding.subtitlePanel).setUrl(url);
        } else {
            String proxyUrl = AppUtilsKt.getVideoCache(blurVideoActivity.mappContext).getProxyUrl(url);
            ((VideoView) blurVideoActivity.binding.subtitlePanel).setUrl(proxyUrl);
        }
        // Each call creates a new controller and gives it loadingView as its loading progress
        // view.
        MyVideoController mController = new MyVideoController(blurVideoActivity);
        mController.setLoadingProgress((ProgressView) blurVideoActivity.binding.loadingView);
        mController.keepCompleteHidden = true;
        ((VideoView) blurVideoActivity.binding.subtitlePanel).setVideoController(mController);
        BaseVideoView videoView = (VideoView) blurVideoActivity.binding.subtitlePanel;
        BlurVideoCallback callback = new BlurVideoCallback(blurVideoActivity);
        // Each call appends another BlurVideoCallback and nothing here removes the earlier ones.
        videoView.addOnStateChangeListener(callback);
        ((VideoView) blurVideoActivity.binding.subtitlePanel).start();
        // 视频进度
        blurVideoActivity.handler.postDelayed(blurVideoActivity.progressRunnable, 100L);
        ((ImageView) blurVideoActivity.binding.loadingPanel).setOnClickListener(new ClickDispatcher(blurVideoActivity, 18));
        // Read at call time; before bottomBar has been laid out getHeight returns 0, and with
        // offset 0 the margin below becomes -2 dp.
        int height = ((ConstraintLayout) blurVideoActivity.binding.bottomBar).getHeight();
        int offset = blurVideoActivity.offset;
        // Puts the seek bar's top at the midpoint between offset and bottomBar's height, raised by
        // 2 dp: height 200 px, offset 40 and 2 dp = 6 px give (200 - 40) / 2 + 40 - 6 = 114 px;
        // integer division drops the half pixel on odd differences.
        int length = (height - offset) / 2 + offset - AppUtils.dpToPx(blurVideoActivity.mContext, 2.0F);
        ((ViewGroup.MarginLayoutParams) ((SeekBar) blurVideoActivity.binding.playerState).getLayoutParams()).topMargin = length;
        ((SeekBar) blurVideoActivity.binding.playerState).setVisibility(View.VISIBLE);
    }

    /**
     * Every required view is found before anything else happens; only when all exist does setup
     * set the content view, install touch handling, read the message and load the thumbnail, and
     * onCreate itself never calls playVideo.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false; the root is attached later by
        // setContentView.
        View view = getLayoutInflater().inflate(2131492904, null, false);
        // Holds the id being looked up, so after a break it names exactly the view that was
        // missing.
        int missingId;
        // 查找布局中的必需控件,缺少时抛出异常
        lookup:
        {
            missingId = 2131296480;
            ImageView posterImage = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (posterImage == null) {
                break lookup;
            }
            missingId = 2131296534;
            ImageView thumbnailImage = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (thumbnailImage == null) {
                break lookup;
            }
            missingId = 2131296751;
            ImageView topDivider = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (topDivider == null) {
                break lookup;
            }
            // The three guidelines are only checked for presence and are not kept.
            missingId = 2131297147;
            if ((Guideline) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131297150;
            if ((Guideline) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131297151;
            if ((Guideline) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131297240;
            ImageView controlBar = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (controlBar == null) {
                break lookup;
            }
            missingId = 2131297241;
            ImageView gestureOverlay = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (gestureOverlay == null) {
                break lookup;
            }
            missingId = 2131297242;
            ImageView brightnessPanel = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (brightnessPanel == null) {
                break lookup;
            }
            missingId = 2131297243;
            ImageView speedPanel = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (speedPanel == null) {
                break lookup;
            }
            missingId = 2131297244;
            ImageView lockPanel = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (lockPanel == null) {
                break lookup;
            }
            missingId = 2131297245;
            ImageView errorPanel = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (errorPanel == null) {
                break lookup;
            }
            missingId = 2131297246;
            ImageView contentPanel = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (contentPanel == null) {
                break lookup;
            }
            missingId = 2131297247;
            ImageView netState = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (netState == null) {
                break lookup;
            }
            missingId = 2131297248;
            ImageView volumePanel = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (volumePanel == null) {
                break lookup;
            }
            missingId = 2131297249;
            ImageView endPanel = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (endPanel == null) {
                break lookup;
            }
            missingId = 2131297330;
            ConstraintLayout layout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (layout == null) {
                break lookup;
            }
            missingId = 2131297357;
            ImageView loadingPanel = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (loadingPanel == null) {
                break lookup;
            }
            missingId = 2131297419;
            TextView titleText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (titleText == null) {
                break lookup;
            }
            missingId = 2131297917;
            ProgressView loadingView = (ProgressView) ViewFinder.findChildViewById(missingId, view);
            if (loadingView == null) {
                break lookup;
            }
            // The root is passed to the binding twice, as its first argument and again in a later
            // slot.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = 2131298260;
            SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(missingId, view);
            if (seekBar == null) {
                break lookup;
            }
            missingId = 2131298332;
            ConstraintLayout panelLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (panelLayout == null) {
                break lookup;
            }
            // These last three views are only checked for presence and are not passed to the
            // binding.
            missingId = 2131298525;
            if ((ImageView) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131298535;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131298537;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131298669;
            View touchArea = ViewFinder.findChildViewById(missingId, view);
            if (touchArea == null) {
                break lookup;
            }
            missingId = 2131298819;
            VideoView videoView = (VideoView) ViewFinder.findChildViewById(missingId, view);
            if (videoView == null) {
                break lookup;
            }
            // Argument order must match PlayerLayoutBinding's constructor, since later code casts
            // fields such as subtitlePanel, playerState, bottomBar and loadingView to VideoView,
            // SeekBar, ConstraintLayout and ProgressView.
            binding = new PlayerLayoutBinding(rootLayout, posterImage, thumbnailImage, topDivider,
                    controlBar, gestureOverlay, brightnessPanel, speedPanel, lockPanel,
                    errorPanel, contentPanel, netState, volumePanel, endPanel,
                    layout, loadingPanel, titleText, loadingView, rootLayout,
                    seekBar, panelLayout, touchArea, videoView);
            setContentView(rootLayout);
            // The avatar bitmap is handed over through TempDataUtil and cleared right after use,
            // so the singleton no longer keeps it; a launch with no bitmap set passes null and
            // leaves the image empty.
            binding.posterImage.setImageBitmap(TempDataUtil.instance().avatarBitmap);
            TempDataUtil.instance().avatarBitmap = null;
            // Touch handling is installed only after binding exists, because onTouch reads
            // binding.subtitlePanel and binding.loadingPanel.
            binding.touchArea.setOnTouchListener(this);
            level = 8;
            // Created before anything posts a runnable, since both playVideo and onTouch post on
            // it.
            handler = new Handler();
            ((ImageView) binding.topDivider).setOnClickListener(new ActivityClickListener(this, 6));
            // 获取视频地址链接
            uiMessage = TempDataUtil.instance().uiMessage;
            // The caller must set uiMessage before starting this activity, or the screen closes.
            // Clearing it means a recreated activity finds null and closes. The content must be a
            // SightMessage, or the cast below fails.
            TempDataUtil.instance().uiMessage = null;
            if (uiMessage == null) {
                // finish only schedules the close, so the return is what stops the remaining setup
                // from reading a null message.
                finish();
                return;
            }
            message = uiMessage.getMessage();
            SightMessage sightMessage = (SightMessage) message.getContent();
            // 判断本地视频文件是否存在
            Uri localPath = sightMessage.getLocalPath();
            // A local copy is checked in one of three ways by URI form; a null path or any other
            // form counts as missing and falls back to the remote URL.
            boolean exist = false;
            if (localPath != null) {
                if ("file".equals(localPath.getScheme()) && localPath.toString().length() > 7) {
                    exist = CallUtils2.fileExists(localPath.toString().substring(7));
                } else if ("content".equals(localPath.getScheme())) {
                    // A content URI exists if the resolver can open a stream on it; any exception
                    // counts as absent.
                    InputStream stream = null;
                    try {
                        stream = mContext.getContentResolver().openInputStream(localPath);
                        exist = stream != null;
                    } catch (Exception e) {
                        exist = false;
                    }
                    // The stream is closed at once because only whether it opened matters; a
                    // failed close is logged and ignored.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            Log.d("FileUtils", "isFileExistsWithUri IOException");
                        }
                    }
                } else if (localPath.toString().startsWith("/")) {
                    // A bare absolute path with no scheme is checked on disk directly.
                    exist = new File(localPath.toString()).exists();
                }
            }
            if (exist) {
                url = "content".equals(localPath.getScheme()) ? localPath.toString() : "file://" + sightMessage.getLocalPath().getPath();
            } else {
                // With no local copy the remote URL is used, so getMediaUrl must be non-null, and
                // a DownloadTask for it starts from position 0 on its own thread, separate from
                // playback.
                url = sightMessage.getMediaUrl().toString();
                DownloadTask bgTask = new DownloadTask();
                bgTask.url = url;
                bgTask.position = 0;
                bgTask.server = AppUtilsKt.getVideoCache(mContext);
                new Thread(bgTask).start();
            }
            // The thumbnail is loaded by its path, so getThumbUri must be non-null here.
            Uri uri = ((SightMessage) message.getContent()).getThumbUri();
            RequestOptions options = new RequestOptions().override(300, 300);
            // The image is requested at 300x300 and passed through BlurTransformation(60, 1);
            // GlideLoadListener mode 0 receives the load result.
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(BlurVideoActivity.this).load(uri.getPath()).apply(options).transform(new BlurTransformation(60, 1));
            request.listener(new GlideLoadListener(this, 0)).into(binding.thumbnailImage);
            return;
        }
        // getResourceName gives the full package:type/name of the missing id for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Writes text built from level and "S" into titleText, then sets each of ten icons to drawable
     * 2131230883 when level reaches its threshold and to 2131230882 otherwise, from controlBar at
     * 1 up to gestureOverlay at 10. With level 8, controlBar through volumePanel get the first
     * drawable while endPanel and gestureOverlay get the second; level 0 or less gives all ten the
     * second, and 10 or more gives all ten the first.
     */
    public static void updateLevelIcons(BlurVideoActivity blurVideoActivity) {
        CallUtils2.setTextFromBuilder(new StringBuilder(), blurVideoActivity.level, "S", blurVideoActivity.binding.titleText);
        if (blurVideoActivity.level >= 10) {
            ((ImageView) blurVideoActivity.binding.gestureOverlay).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.gestureOverlay).setImageResource(2131230882);
        }
        if (blurVideoActivity.level >= 9) {
            ((ImageView) blurVideoActivity.binding.endPanel).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.endPanel).setImageResource(2131230882);
        }
        if (blurVideoActivity.level >= 8) {
            ((ImageView) blurVideoActivity.binding.volumePanel).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.volumePanel).setImageResource(2131230882);
        }
        if (blurVideoActivity.level >= 7) {
            ((ImageView) blurVideoActivity.binding.netState).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.netState).setImageResource(2131230882);
        }
        if (blurVideoActivity.level >= 6) {
            ((ImageView) blurVideoActivity.binding.contentPanel).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.contentPanel).setImageResource(2131230882);
        }
        if (blurVideoActivity.level >= 5) {
            ((ImageView) blurVideoActivity.binding.errorPanel).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.errorPanel).setImageResource(2131230882);
        }
        if (blurVideoActivity.level >= 4) {
            ((ImageView) blurVideoActivity.binding.lockPanel).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.lockPanel).setImageResource(2131230882);
        }
        if (blurVideoActivity.level >= 3) {
            ((ImageView) blurVideoActivity.binding.speedPanel).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.speedPanel).setImageResource(2131230882);
        }
        if (blurVideoActivity.level >= 2) {
            ((ImageView) blurVideoActivity.binding.brightnessPanel).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.brightnessPanel).setImageResource(2131230882);
        }
        if (blurVideoActivity.level >= 1) {
            ((ImageView) blurVideoActivity.binding.controlBar).setImageResource(2131230883);
        } else {
            ((ImageView) blurVideoActivity.binding.controlBar).setImageResource(2131230882);
        }
    }

    /**
     * Returns true on every path, so the listener consumes the whole gesture and touchArea's own
     * click handling never sees it.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        log_w("onTouch event=" + event.getAction());
        switch (event.getAction()) {
            // 1.滑动按下
            case MotionEvent.ACTION_DOWN:
                // While locked a press only arms longPressRunnable; none of the tap state below is
                // recorded.
                if (isLocked) {
                    // 1.1.锁定情况
                    handler.postDelayed(longPressRunnable, 600);
                    return true;
                }
                // Start of the 300 ms tap window checked on release.
                lastTouchTime = System.currentTimeMillis();
                // A hide still pending from the last release is cancelled so it cannot run during
                // this press.
                handler.removeCallbacks(controlsHideRunnable);
                handler.postDelayed(controlsShowRunnable, 1000);
                // 1.2.记录按下
                downX = event.getX();
                downY = event.getY();
                hasMoved = false;
                return true;
            // 2.滑动移动
            case MotionEvent.ACTION_MOVE:
                // Movement is tracked only while unlocked; while locked a drag neither cancels nor
                // delays longPressRunnable, so holding and sliding still fires it after 600 ms.
                if (!isLocked) {
                    // 2.1.未锁定状态
                    float deltaX = Math.abs(event.getX() - downX);
                    float deltaY = Math.abs(event.getY() - downY);
                    // The test is strict and per axis: a move of 10 px right and 10 px down is
                    // still a tap, while 11 px on either axis is not.
                    if (deltaX > 10 || deltaY > 10) {
                        hasMoved = true;
                        return true;
                    }
                }
                break;
            // 3.滑动松开
            case MotionEvent.ACTION_UP:
            // Cancel is handled like a release, so an interrupted gesture also disarms the long
            // press.
            case MotionEvent.ACTION_CANCEL:
                // Removing a callback that has already run has no effect, so releasing after 600
                // ms does not undo what longPressRunnable did.
                if (isLocked) {
                    // 3.1.取消长按
                    handler.removeCallbacks(longPressRunnable);
                    return true;
                }
                // A release within 1000 ms of the press stops controlsShowRunnable from running,
                // and controlsHideRunnable is scheduled 1000 ms after every unlocked release.
                handler.removeCallbacks(controlsShowRunnable);
                // The tap test below needs all three conditions: under 300 ms since the press,
                // hasMoved false and playState 3. A still 250 ms tap in that state pauses the
                // video and shows loadingPanel, while a 350 ms hold does not.
                handler.postDelayed(controlsHideRunnable, 1000);
                // 3.2.短按暂停播放
                if (System.currentTimeMillis() - lastTouchTime < 300 && !hasMoved && playState == 3) {
                    ((VideoView) binding.subtitlePanel).pause();
                    ((ImageView) binding.loadingPanel).setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Lets the layout draw under a transparent status bar; the flags pass through
     * setStatusBarDarkFont with true before they reach the decor view.
     */
    @Override
    public final void setStatusBar() { // 设置透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN extends the content behind the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady when the system bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = setStatusBarDarkFont(flags, true);
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

}
