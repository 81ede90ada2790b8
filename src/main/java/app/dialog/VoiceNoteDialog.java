/*
 * Bottom-docked dialog for recording a voice note, replaying it and uploading it. onCreateView
 * looks up the required views and anchors the window at the bottom. onActivityCreated positions
 * the icon, routes clicks on the bound views to onClick and creates the Handler the two tickers
 * run on. onClick drives the flow: record after a permission request, stop, replay or discard, and
 * upload behind a real-name check and a one-minute limit, while showGenericItems pages through the
 * templates in items three at a time. recorder, player and both tickers are shared state, released
 * or cancelled on stop, retry and dismiss.
 */
package app.dialog;

import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.MediaCompletionListener;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.ProgressView;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;

import app.binding2.ProfileScreenBinding;
import app.call.ui.CallUtils2;
import app.dispatch.CallbackRouter;
import app.network.ApiClient;
import text.StringJoiner;
import toast.ToastUtil;
import config.AppConfig;
import views.ViewFinder;
import io.rong.imkit.R;

import java.io.IOException;
import java.util.List;

/**
 * 录音上传弹框
 */
public class VoiceNoteDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Holds the views found in onCreateView. The click, display and toggle methods all read it, so
     * they must not run before the view exists.
     */
    public ProfileScreenBinding binding;

    /**
     * Text templates, shown three at a time. The change action in onClick needs this list non-null
     * and non-empty, because it reduces offset modulo its size.
     */
    public List<Generic> items;
    /**
     * Index of the first template shown when more than three exist. It is reduced modulo the list
     * size on each change.
     */
    public int offset = 0;

    /**
     * The live recorder between start and stop. Stop and dismiss release it and set it back to
     * null.
     */
    public MediaRecorder recorder;
    /**
     * Ticker in mode 0. It is removed from handler on stop and on dismiss.
     */
    public final VoiceTickRunnable recordTicker = new VoiceTickRunnable(this, 0);
    /**
     * True while player is running. It decides whether the play click starts or stops playback.
     */
    public boolean isPlaying = false;
    /**
     * File the recording is read from for duration, playback and upload.
     */
    public String audioPath;
    /** The OSS key of the uploaded recording, kept by the upload callback for the publish request. */
    public String filePath;
    /**
     * Recording length in whole seconds. setPlaybackVisible sets it, and it is shown again when
     * playback stops.
     */
    public int duration;
    public MediaPlayer player;
    /**
     * Ticker in mode 1. It is posted one second after playback starts and removed on stop, retry
     * and dismiss.
     */
    public final VoiceTickRunnable playTicker = new VoiceTickRunnable(this, 1);
    /**
     * Created in onActivityCreated. onDismiss checks it for null because it may not exist yet.
     */
    public Handler handler;
    public long timestamp;
    public int playPosition;
    public String label;


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493150, container, false);

        // 逐个查找必需的子视图，缺失时记录其 ID
        int missingId;
        // Each lookup first writes its ID into missingId, so breaking out throws for the first
        // view that is absent.
        bind:
        {
            missingId = 2131296498;
            View topView = ViewFinder.findChild(2131296498, view);
            if (topView == null) break bind;
            missingId = 2131296510;
            // This view must exist, but it is not passed to the binding.
            if ((ImageView) ViewFinder.findChild(2131296510, view) == null) break bind;
            missingId = 2131296751;
            ImageView closeView = (ImageView) ViewFinder.findChild(2131296751, view);
            if (closeView == null) break bind;
            missingId = 2131296830;
            View refreshView = ViewFinder.findChild(2131296830, view);
            if (refreshView == null) break bind;
            missingId = 2131296887;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChild(2131296887, view);
            if (contentLayout == null) break bind;
            missingId = 2131296910;
            TextView descView = (TextView) ViewFinder.findChild(2131296910, view);
            if (descView == null) break bind;
            missingId = 2131296979;
            TextView changeView = (TextView) ViewFinder.findChild(2131296979, view);
            if (changeView == null) break bind;
            missingId = 2131297198;
            TextView firstItemView = (TextView) ViewFinder.findChild(2131297198, view);
            if (firstItemView == null) break bind;
            missingId = 2131297199;
            TextView secondItemView = (TextView) ViewFinder.findChild(2131297199, view);
            if (secondItemView == null) break bind;
            missingId = 2131297200;
            TextView thirdItemView = (TextView) ViewFinder.findChild(2131297200, view);
            if (thirdItemView == null) break bind;
            missingId = 2131297202;
            TextView noteView = (TextView) ViewFinder.findChild(2131297202, view);
            if (noteView == null) break bind;
            missingId = 2131297768;
            LinearLayout sendLayout = (LinearLayout) ViewFinder.findChild(2131297768, view);
            if (sendLayout == null) break bind;
            missingId = 2131297857;
            LottieAnimationView playAnimationView = (LottieAnimationView) ViewFinder.findChild(2131297857, view);
            if (playAnimationView == null) break bind;
            missingId = 2131297859;
            ImageView playButton = (ImageView) ViewFinder.findChild(2131297859, view);
            if (playButton == null) break bind;
            missingId = 2131297917;
            ProgressView progressView = (ProgressView) ViewFinder.findChild(2131297917, view);
            if (progressView == null) break bind;
            missingId = 2131298132;
            ConstraintLayout recordLayout = (ConstraintLayout) ViewFinder.findChild(2131298132, view);
            if (recordLayout == null) break bind;
            missingId = 2131298136;
            LottieAnimationView recordAnimationView = (LottieAnimationView) ViewFinder.findChild(2131298136, view);
            if (recordAnimationView == null) break bind;
            missingId = 2131298137;
            ImageView recordButton = (ImageView) ViewFinder.findChild(2131298137, view);
            if (recordButton == null) break bind;
            missingId = 2131298138;
            ImageView stopButton = (ImageView) ViewFinder.findChild(2131298138, view);
            if (stopButton == null) break bind;
            missingId = 2131298170;
            LinearLayout retryLayout = (LinearLayout) ViewFinder.findChild(2131298170, view);
            if (retryLayout == null) break bind;
            missingId = 2131298526;
            View firstDivider = ViewFinder.findChild(2131298526, view);
            if (firstDivider == null) break bind;
            missingId = 2131298535;
            View secondDivider = ViewFinder.findChild(2131298535, view);
            if (secondDivider == null) break bind;
            missingId = R.id.time;
            TextView timeView = (TextView) ViewFinder.findChild(R.id.time, view);
            if (timeView == null) break bind;
            missingId = 2131298749;
            TextView tipView = (TextView) ViewFinder.findChild(2131298749, view);
            if (tipView == null) break bind;

            ConstraintLayout root = (ConstraintLayout) view;
            binding = new ProfileScreenBinding(root,
                    topView, closeView, refreshView, contentLayout, descView,
                    changeView, firstItemView, secondItemView, thirdItemView, noteView,
                    sendLayout, playAnimationView, playButton, progressView,
                    recordLayout, recordAnimationView, recordButton, stopButton,
                    retryLayout, firstDivider, secondDivider, timeView, tipView);

            // 设置弹窗展示位置
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
            // Full width, content height and docked to the bottom, with the windowAnimations style
            // set below.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = 2131952684;
            CallUtils2.applyWindowAttributes(window, attributes);

            return root;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scales a 375-wide design to the screen, with integer division truncating. At 1080 px and
        // density 3: hy = 325 and dp13 = 39, so topMargin = 286 and rightMargin = 72 − 39 = 33.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int hy = screenWidth * 113 / 375;
        int dp13 = (int) (13 * getContext().getResources().getDisplayMetrics().density);
        int wy = screenWidth * 25 / 375 - dp13;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.iconView.getLayoutParams();
        params.topMargin = hy - dp13;
        params.rightMargin = wy;
        binding.iconView.setLayoutParams(params);
        binding.iconView.setVisibility(View.VISIBLE);
        binding.iconView.setOnClickListener(this);

        binding.middleDivider.setOnClickListener(this);
        binding.subtitleView.setOnClickListener(this);
        binding.leftIcon.setOnClickListener(this);
        binding.rightIcon.setOnClickListener(this);
        binding.infoRow.setOnClickListener(this);

        binding.detailRow.setOnClickListener(this);
        binding.avatarIcon.setOnClickListener(this);

        // Handler() binds to the calling thread's Looper. The tickers and the delayed first play
        // tick run on it.
        handler = new Handler();

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131296751:
                dismiss();
                break;

            case 2131296830:
                // Reloads the templates from the server. PublishCallback mode 0 receives the
                // response.
                getDataFromServer(ApiClient.api.getService().getThoughtTemplates(""), new PublishCallback(this, 0));
                break;

            case 2131296979:
                // 换一换
                offset += 3;
                offset %= items.size();
                showGenericItems();
                break;

            case 2131298137:
                // 开始录音
                CallUtils2.interceptPermissions("为了发布声音，需要您授权获取录音的权限",
                                XXPermissions.with(this).permission("android.permission.RECORD_AUDIO"))
                        .request(new com.google.android.material.appbar.a_2(this, 4));
                break;

            case 2131298138:
                // 停止录音
                if (recorder != null) {
                    // MediaRecorder.stop() throws a RuntimeException when no valid data was
                    // recorded, for example right after start. Catching it lets release() still
                    // run.
                    try {
                        recorder.stop();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    recorder.release();
                    recorder = null;
                }

                // Switching to the playback panel reads the new file's duration from audioPath.
                setRecordingVisible(false);
                setPlaybackVisible(true);

                // 停止任务
                handler.removeCallbacks(recordTicker);
                break;

            case 2131298170:
                // 重新录一段
                if (player != null) {
                    player.release();
                    player = null;
                }
                isPlaying = false;
                ((LottieAnimationView) binding.animationView).cancelAnimation();
                binding.avatarIcon.setImageResource(2131233111);
                handler.removeCallbacks(playTicker);
                setPlaybackVisible(false);
                break;

            case 2131297768:
                // 上传录音
                MyInfo myInfo = getApp().getMyInfo();
                // A user with gender 2 who has not passed real-name authentication is sent to the
                // real-name dialog, and nothing is uploaded.
                if (myInfo != null && myInfo.getGender() == 2 && myInfo.getAuth_real_name() == 0) {
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.showRealNameDialog();
                    return;
                }

                MMKV mmkv = MMKV.defaultMMKV();
                // decodeLong returns 0 when the key is missing, so the first send passes the
                // one-minute check.
                long lastSendAt = mmkv.decodeLong("voice_note_send_time");

                if (System.currentTimeMillis() - lastSendAt < 60 * 1000) {
                    ToastUtil.show("距离上次发布还不到1分钟哦~");
                } else {
                    String suffix = "";
                    CallbackRouter callback = new CallbackRouter(this, 29);
                    // Keeps the extension after the last dot: "/x/rec.m4a" gives ".m4a". With no
                    // dot, or with a dot only at index 0, the suffix stays empty.
                    int dot = audioPath.lastIndexOf(".");
                    if (dot > 0) {
                        suffix = audioPath.substring(dot);
                    }

                    String uid = MMKV.defaultMMKV().decodeString("userId");
                    // The object key is voice/<userId>/<18 random characters><suffix>.
                    // CallbackRouter mode 29 receives the upload result.
                    String key = StringJoiner
                            .start("voice/", uid).append("/")
                            .append(AppUtils.randomString(18))
                            .append(suffix)
                            .toString();
                    AppConfig.getUploader(app).uploadFile(audioPath, key, callback);
                    // The loading indicator appears as soon as the upload is started.
                    binding.progressView.showLoading();
                }
                break;

            case 2131297859:
                // 播放录音
                if (!isPlaying) {
                    // If playback is not running but a player still exists, this click does
                    // nothing.
                    if (player == null) {
                        playPosition = 0;
                        player = new MediaPlayer();
                        try {
                            player.setDataSource(audioPath);
                            // prepare() is synchronous and throws IOException for an unreadable
                            // source. The catch releases the half-built player and clears it.
                            player.prepare();
                            player.setOnCompletionListener(new MediaCompletionListener(this, 4));
                            player.start();
                            // The first tick runs one second after playback starts.
                            handler.postDelayed(playTicker, 1000);
                            binding.avatarIcon.setImageResource(2131233110);
                            isPlaying = true;
                            ((LottieAnimationView) binding.animationView).playAnimation();
                        } catch (IOException e) {
                            e.printStackTrace();
                            player.release();
                            player = null;
                        }
                    }
                } else {
                    if (player != null) {
                        player.stop();
                        player.release();
                        player = null;
                        isPlaying = false;
                        ((LottieAnimationView) binding.animationView).cancelAnimation();
                        binding.avatarIcon.setImageResource(2131233111);
                    }

                    handler.removeCallbacks(playTicker);
                    // Rewrites titleView from duration followed by "s".
                    CallUtils2.setTextFromBuilder(new StringBuilder(), duration, "s", binding.titleView);
                }
                break;
        }
    }

    /**
     * Shows templates from items in labelView, valueView and hintView, after hiding middleDivider
     * and noteView. With three or fewer, template i goes to the i-th view, and views beyond the
     * list size keep their previous visibility. With more than three, offset and the next two
     * indices wrap around: size 5 and offset 3 show templates 3, 4 and 0.
     */
    public final void showGenericItems() {
        binding.middleDivider.setVisibility(View.INVISIBLE);
        binding.noteView.setVisibility(View.INVISIBLE);
        // An empty list shows nothing, and a null list throws here.
        int size = items.size();

        if (size <= 3) {
            if (size >= 1) {
                binding.labelView.setVisibility(View.VISIBLE);
                binding.labelView.setText(items.get(0).getContent());
            }

            if (size >= 2) {
                binding.valueView.setVisibility(View.VISIBLE);
                binding.valueView.setText(items.get(1).getContent());
            }

            if (size == 3) {
                binding.hintView.setVisibility(View.VISIBLE);
                binding.hintView.setText(items.get(2).getContent());
            }
        } else {
            // 以 offset、(offset + 1) 和 (offset + 2) 对应的值显示出来
            int index1 = offset;
            int index2 = (offset + 1) % size;
            int index3 = (offset + 2) % size;

            binding.labelView.setText(items.get(index1).getContent());
            binding.valueView.setText(items.get(index2).getContent());
            binding.hintView.setText(items.get(index3).getContent());

            binding.labelView.setVisibility(View.VISIBLE);
            binding.valueView.setVisibility(View.VISIBLE);
            binding.hintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the recording state and the idle state. Recording shows the stop prompt,
     * plays the animation, shows rightIcon and leftText, and hides leftIcon. Idle cancels the
     * animation and restores the record prompt.
     */
    public final void setRecordingVisible(boolean visible) {
        if (visible) {
            binding.leftIcon.setVisibility(View.INVISIBLE);
            binding.rightText.setText("点击停止");
            binding.animationTwo.setVisibility(View.VISIBLE);
            ((LottieAnimationView) binding.animationTwo).playAnimation();
            binding.rightIcon.setVisibility(View.VISIBLE);
            binding.leftText.setVisibility(View.VISIBLE);
        } else {
            binding.leftIcon.setVisibility(View.VISIBLE);
            binding.rightText.setText("点击录制");
            binding.animationTwo.setVisibility(View.GONE);
            ((LottieAnimationView) binding.animationTwo).cancelAnimation();
            binding.rightIcon.setVisibility(View.GONE);
            binding.leftText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Either shows panelLayout and reads the recording length for it, or returns to cardLayout.
     */
    public final void setPlaybackVisible(boolean visible) {
        if (visible) {
            binding.panelLayout.setVisibility(View.VISIBLE);
            binding.cardLayout.setVisibility(View.INVISIBLE);

            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // Stays −1 if the file or its metadata cannot be read. That becomes Math.round(−0.001)
            // = 0, shown as "0s".
            long duration = -1;

            try {
                mmr.setDataSource(audioPath);
                String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Long.parseLong(durationStr); // 获取时长，单位为毫秒
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // release() sits in finally, so the retriever is freed even when reading
                    // fails.
                    mmr.release();
                } catch (IOException e) {
                    e.toString();
                }
            }

            // Converts milliseconds to rounded seconds: 30400 ms gives 30 and 30600 ms gives 31,
            // and 31 is then capped to 30.
            duration = Math.round((int) duration * 1.0f / 1000);
            if (duration == 31) {
                duration = 30;
            }

            this.duration = (int) duration;
            binding.titleView.setText(duration + "s");

        } else {
            binding.panelLayout.setVisibility(View.GONE);
            binding.cardLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // Each removal is guarded because handler exists only after onActivityCreated has run.
        super.onDismiss(dialog);
        if (handler != null) {
            handler.removeCallbacks(recordTicker);
        }
        if (handler != null) {
            handler.removeCallbacks(playTicker);
        }

        if (recorder != null) {
            // Releases any recorder or player still held when the dialog closes, so neither keeps
            // running afterwards.
            recorder.release();
            recorder = null;
        }

        if (player != null) {
            player.release();
            player = null;
        }
    }

}
