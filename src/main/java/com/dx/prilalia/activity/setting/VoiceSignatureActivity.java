/*
 * Records, plays back and submits a voice signature. onCreate binds the layout and reads the
 * launch extras, then shows either a recording passed in (from_talent) or an existing server sign
 * handed over through TempDataUtil, and fetches text templates. onClick switches on the view id to
 * rotate templates, record, stop, play, re-record, delete or submit. Recorder and player each live
 * in one nullable field that is created on start and released and nulled on stop, while handler
 * runs their timer tasks.
 */
package com.dx.prilalia.activity.setting;

import app.ui4.AppUtils2;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.VoiceSign;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.hjq.permissions.XXPermissions;

import io.rong.imkit.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.call.ui.CallUtils2;
import ui.dialog.ChoiceDialog;
import app.common.CommonUtils2;
import app.network.ApiClient;
import app.binding2.PlayerLayoutBinding;
import app.binding2.TitleBarBinding2;

import retrofit2.Call;

public class VoiceSignatureActivity extends BaseActivity implements View.OnClickListener{
    public static final int initialMode = 0;

    /**
     * Index in contentList of the first of the three shown templates; each change tap adds 3 and
     * wraps it below the list size.
     */
    public int optionOffset = 0;          //默认从第一个内容开始，取三个
    public PlayerLayoutBinding binding;
    /**
     * From the from_talent extra. When true, the audio comes from the voice_path extra, no
     * templates are fetched, and submit hands the file back to the caller.
     */
    public boolean fromTalent;
    /**
     * From the onlyListener extra; hides the two editing panels in the recorded state.
     */
    public boolean onlyListener;
    /**
     * Absolute path of the local recording, set by startRecording or the voice_path extra. It is
     * played and measured when no server sign is held.
     */
    public String outputPath;
    /**
     * Appended to AppConfig.ossUrlPrefix when the sign is created on the server.
     */
    public String voiceId;
    /**
     * Earlier sign, taken once from TempDataUtil. Non-null means the recorded state shows the
     * server copy instead of outputPath.
     */
    public VoiceSign voiceSign;
    public List contentList;
    /**
     * Length in whole seconds, taken from the sign or from the file's metadata; it is shown as
     * "Ns" and sent on submit.
     */
    public int audioDuration;

    public Handler handler;

    /**
     * Created on start and set to null whenever released, so startRecording builds a fresh one
     * after each stop or failure.
     */
    public MediaRecorder recorder;
    public long recordStartTime;
    /**
     * Removed from handler when recording stops and in onDestroy.
     */
    public final VoiceTimerRunnable recordTimerTask = new VoiceTimerRunnable(this,0);

    /**
     * onClick builds a new player only while this is null; stopPlayback releases it and clears it.
     */
    public MediaPlayer player;
    public boolean isPlaying = false;
    public int playbackPosition; // 记录位置
    /**
     * Posted one second after local playback starts and removed by stopPlayback.
     */
    public final VoiceTimerRunnable playbackProgressTask = new VoiceTimerRunnable(this, 1);

    /**
     * One shared instance that receives the submit dialog's answer.
     */
    public final VoiceSignatureUploadCallback callbackHolder  = new VoiceSignatureUploadCallback(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(2131493051, null, false);
        // missingId is set before each lookup, so a break leaves the block holding the absent
        // view's id. For example, a missing hintText leaves 2131296910, and the exception below
        // names that resource.
        int missingId = 2131296830;
        // 逐个查找布局中的控件，缺少任意一个时抛出异常
        bindViews: {
            missingId = 2131296830;
            View backgroundView = AppUtils2.findViewByIdRecursive(2131296830, rootView);
            if (backgroundView == null) break bindViews;
            missingId = 2131296887;
            ConstraintLayout recordedLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131296887, rootView);
            if (recordedLayout == null) break bindViews;
            missingId = 2131296910;
            TextView hintText = (TextView) AppUtils2.findViewByIdRecursive(2131296910, rootView);
            if (hintText == null) break bindViews;
            missingId = 2131296979;
            TextView changeText = (TextView) AppUtils2.findViewByIdRecursive(2131296979, rootView);
            if (changeText == null) break bindViews;
            missingId = 2131297149;
            if ((Guideline) AppUtils2.findViewByIdRecursive(2131297149, rootView) == null) break bindViews;
            missingId = 2131297150;
            if ((Guideline) AppUtils2.findViewByIdRecursive(2131297150, rootView) == null) break bindViews;
            missingId = 2131297198;
            TextView contentText1 = (TextView) AppUtils2.findViewByIdRecursive(2131297198, rootView);
            if (contentText1 == null) break bindViews;
            missingId = 2131297199;
            TextView contentText2 = (TextView) AppUtils2.findViewByIdRecursive(2131297199, rootView);
            if (contentText2 == null) break bindViews;
            missingId = 2131297200;
            TextView contentText3 = (TextView) AppUtils2.findViewByIdRecursive(2131297200, rootView);
            if (contentText3 == null) break bindViews;
            missingId = 2131297768;
            LinearLayout submitLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(2131297768, rootView);
            if (submitLayout == null) break bindViews;
            missingId = 2131297857;
            LottieAnimationView playAnimation = (LottieAnimationView) AppUtils2.findViewByIdRecursive(2131297857, rootView);
            if (playAnimation == null) break bindViews;
            missingId = 2131297859;
            ImageView playButton = (ImageView) AppUtils2.findViewByIdRecursive(2131297859, rootView);
            if (playButton == null) break bindViews;
            missingId = 2131297917;
            ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, rootView);
            if (progressView == null) break bindViews;
            missingId = 2131298132;
            ConstraintLayout recordLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298132, rootView);
            if (recordLayout == null) break bindViews;
            missingId = 2131298136;
            LottieAnimationView recordAnimation = (LottieAnimationView) AppUtils2.findViewByIdRecursive(2131298136, rootView);
            if (recordAnimation == null) break bindViews;
            missingId = 2131298137;
            ImageView recordButton = (ImageView) AppUtils2.findViewByIdRecursive(2131298137, rootView);
            if (recordButton == null) break bindViews;
            missingId = 2131298138;
            ImageView stopButton = (ImageView) AppUtils2.findViewByIdRecursive(2131298138, rootView);
            if (stopButton == null) break bindViews;
            missingId = 2131298170;
            LinearLayout rerecordLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(2131298170, rootView);
            if (rerecordLayout == null) break bindViews;
            missingId = 2131298173;
            ImageView deleteButton = (ImageView) AppUtils2.findViewByIdRecursive(2131298173, rootView);
            if (deleteButton == null) break bindViews;
            missingId = 2131298174;
            TextView rejectTipText = (TextView) AppUtils2.findViewByIdRecursive(2131298174, rootView);
            if (rejectTipText == null) break bindViews;
            missingId = 2131298535;
            View dividerView = AppUtils2.findViewByIdRecursive(2131298535, rootView);
            if (dividerView == null) break bindViews;
            missingId = R.id.time;
            TextView timeText = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, rootView);
            if (timeText == null) break bindViews;
            missingId = 2131298606;
            View titleBarView = AppUtils2.findViewByIdRecursive(2131298606, rootView);
            if (titleBarView == null) break bindViews;
            // The title bar is a nested layout with its own binding, whose backIcon and titleView
            // are set below.
            TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleBarView);
            missingId = 2131298749;
            TextView recordHintText = (TextView) AppUtils2.findViewByIdRecursive(2131298749, rootView);
            if (recordHintText == null) break bindViews;

            ConstraintLayout root = (ConstraintLayout) rootView;
            binding = new PlayerLayoutBinding(root, backgroundView, recordedLayout, hintText, changeText,
                    contentText1, contentText2, contentText3, submitLayout, playAnimation, playButton,
                    progressView, recordLayout, recordAnimation, recordButton, stopButton, rerecordLayout,
                    deleteButton, rejectTipText, dividerView, timeText, titleBar, recordHintText);
            // Reached only once every view was found, so the binding is complete before any
            // listener or state call.
            setContentView(root);
            ((TitleBarBinding2) binding.playerState).backIcon.setOnClickListener(new ActivityClickListener(this,6));
            ((TitleBarBinding2) binding.playerState).titleView.setText("语音录制");

            fromTalent = getIntent().getBooleanExtra("from_talent",false);
            onlyListener = getIntent().getBooleanExtra("onlyListener",false);

            if(fromTalent){
                outputPath = getIntent().getStringExtra("voice_path");
            }else {
                // The shared slot is cleared after reading, so the same sign is not picked up
                // again later.
                voiceSign = TempDataUtil.instance().voiceSign;
                TempDataUtil.instance().voiceSign = null;
            }

            // These views all send clicks to onClick, which tells them apart by id.
            binding.touchArea.setOnClickListener(this);
            ((TextView) binding.gestureOverlay).setOnClickListener(this);
            binding.thumbnailImage.setOnClickListener(this);
            ((ImageView) binding.topDivider).setOnClickListener(this);
            ((LinearLayout) binding.volumePanel).setOnClickListener(this);
            ((LinearLayout) binding.errorPanel).setOnClickListener(this);
            binding.posterImage.setOnClickListener(this);
            ((ImageView) binding.controlBar).setOnClickListener(this);

            // Created before any tap can start recording or playback, since both post their timers
            // to it.
            handler = new Handler();

            if(!fromTalent) {
                // Templates are fetched only outside the talent flow, and the reply goes to
                // VoiceSignResultCallback with code 0.
                getDataFromServer(
                        (Call) ApiClient.api.getService().getVoiceSignTemplates(""),
                        new VoiceSignResultCallback(this, 0)
                );

                // A held sign with an attachment opens straight in the recorded state, showing its
                // stored duration.
                if (voiceSign != null && !isNull(voiceSign.getAttachment())) {
                    showRecordedState(true);
                }
            }else {
                // In the talent flow, a passed-in path opens the recorded state with the duration
                // read from that file.
                if (!isNull(outputPath)) {
                    showRecordedState(true);
                }
            }
            return;
        }
        // Turns the first missing view's id into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * True shows the recorded panel and sets audioDuration, from the held sign or else from
     * outputPath's metadata, so outputPath must point to a finished file. False hides the recorded
     * panel (GONE) and shows the recording panel, leaving any held sign or file alone.
     */
    public final void showRecordedState(boolean isRecorded) {
        if (isRecorded) {
            ((ConstraintLayout) binding.topBar).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.bottomBar).setVisibility(View.INVISIBLE);

            if(onlyListener){
                //仅收听时不可编辑
                ((LinearLayout) binding.volumePanel).setVisibility(View.INVISIBLE);
                ((LinearLayout) binding.errorPanel).setVisibility(View.INVISIBLE);
            }
            // A held sign hides both editing panels and shows controlBar, which the delete branch
            // of onClick hides again.
            if(voiceSign!=null){
                ((LinearLayout) binding.volumePanel).setVisibility(View.INVISIBLE);
                ((LinearLayout) binding.errorPanel).setVisibility(View.INVISIBLE);
                ((ImageView) binding.controlBar).setVisibility(View.VISIBLE);

                //显示审核不通过的tip
                if(voiceSign.getCheck_status()==3){
                    ((TextView) binding.endPanel).setVisibility(View.VISIBLE);
                }

                audioDuration = voiceSign.getDuring();
                binding.titleText.setText(new StringBuilder().append(audioDuration).append("s"));
            }else {
                // 读取录音文件的时长（毫秒），读取失败时为 -1
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                long durationMs;
                try {
                    retriever.setDataSource(outputPath);
                    // The duration metadata is milliseconds as text. A missing value or unreadable
                    // file lands in the catch, and -1 ends up as 0 seconds below.
                    durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception e) {
                    e.printStackTrace();
                    durationMs = -1L;
                } finally {
                    try {
                        // release() is declared to throw IOException, so a failure here is only
                        // logged.
                        retriever.release();
                    } catch (IOException e) {
                        log_e("failed to release: " + e);
                    }
                }
                // The cast applies before the float division, and the result is then rounded.
                // 4,400 ms gives 4, and 60,600 ms gives 61, which the next check caps at 60.
                // 61,600 ms gives 62 and is kept.
                int seconds = Math.round((int) durationMs * 1.0F / 1000.0F);
                if (seconds == 61) {
                    seconds = 60;
                }
                audioDuration = seconds;
                binding.titleText.setText(seconds + "s");
            }
        } else {
            ((ConstraintLayout) binding.topBar).setVisibility(View.GONE);
            ((ConstraintLayout) binding.bottomBar).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the record panel between its recording look ("点击停止", running animation, two more views
     * shown) and its idle look. It only changes views and never starts or stops the recorder.
     */
    public final void updateRecordButton(boolean isRecording) {
        if (isRecording) {
            binding.thumbnailImage.setVisibility(View.INVISIBLE);
            ((TextView) binding.subtitlePanel).setText("点击停止");
            ((LottieAnimationView) binding.netState).setVisibility(View.VISIBLE);
            ((LottieAnimationView) binding.netState).playAnimation();
            ((ImageView) binding.topDivider).setVisibility(View.VISIBLE);
            ((TextView) binding.chapterPanel).setVisibility(View.VISIBLE);
        } else {
            binding.thumbnailImage.setVisibility(View.VISIBLE);
            ((TextView) binding.subtitlePanel).setText("点击录制");
            ((LottieAnimationView) binding.netState).setVisibility(View.GONE);
            ((LottieAnimationView) binding.netState).cancelAnimation();
            ((ImageView) binding.topDivider).setVisibility(View.GONE);
            ((TextView) binding.chapterPanel).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills up to three template labels from contentList, which must be non-null. With three or
     * fewer, each present item goes to a fixed label. With more, the three shown start at
     * optionOffset and wrap, so size 5 with offset 3 shows items 3, 4 and 0.
     */
    public final void showContentOptions() {
        int size = contentList.size();

        if (size <= 3) {
            if (size >= 1) {
                ((TextView) binding.brightnessPanel).setVisibility(View.VISIBLE);
                ((TextView) binding.brightnessPanel).setText(((Generic) contentList.get(0)).getContent());
            }
            if (size >= 2) {
                ((TextView) binding.speedPanel).setVisibility(View.VISIBLE);
                ((TextView) binding.speedPanel).setText(((Generic) contentList.get(1)).getContent());
            }
            if (size == 3) {
                ((TextView) binding.lockPanel).setVisibility(View.VISIBLE);
                ((TextView) binding.lockPanel).setText(((Generic) contentList.get(2)).getContent());
            }
            return; // 小于等于 3 个内容不需要轮换
        }

        // 大于 3 个内容的逻辑
        int brightnessOffset = optionOffset;
        int speedOffset = (optionOffset + 1) % size;
        int lockOffset = (optionOffset + 2) % size;

        ((TextView) binding.brightnessPanel).setText(((Generic) contentList.get(brightnessOffset)).getContent());
        ((TextView) binding.speedPanel).setText(((Generic) contentList.get(speedOffset)).getContent());
        ((TextView) binding.lockPanel).setText(((Generic) contentList.get(lockOffset)).getContent());

        ((TextView) binding.brightnessPanel).setVisibility(View.VISIBLE);
        ((TextView) binding.speedPanel).setVisibility(View.VISIBLE);
        ((TextView) binding.lockPanel).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Cases are the ids looked up in onCreate as changeText, submitLayout, playButton,
        // recordButton, stopButton, rerecordLayout and deleteButton; any other id does nothing.
        switch (v.getId()) {
            //换一组内容
            case 2131296979:
                if (contentList == null || contentList.isEmpty()) {
                    return;
                }
                // Adding three and wrapping moves to the next group. With 4 templates the offset
                // goes 0, 3, 2, 1, 0, and offset 3 shows items 3, 0 and 1.
                optionOffset += 3;
                optionOffset = optionOffset % contentList.size();
                showContentOptions();
                return;
            //提交录音文件
            case 2131297768:
                // The talent flow returns the path and duration as the result under outputFile and
                // audioTime, with no upload.
                if(fromTalent){
                    Intent intent = new Intent();
                    intent.putExtra("outputFile",outputPath);
                    intent.putExtra("audioTime",audioDuration);
                    setResult(RESULT_OK,intent);
                    finish();
                    return;
                }
                // Otherwise the user confirms in a dialog whose answer goes to callbackHolder.
                new ChoiceDialog(mContext,
                        "提交后，在审核结束前将不能点击修改",
                        null,
                        "返回修改",
                        "立即提交",
                        -7697782,
                        -35034,
                        callbackHolder).show();
                return;
            //播放或停止播放
            case 2131297859:
                // A tap while playing stops playback. Otherwise the local file plays when no sign
                // or attachment is held, and the sign's attachment plays when one is. If player is
                // already non-null, nothing happens.
                if(!isPlaying) {
                    if (voiceSign == null || isNull(voiceSign.getAttachment())) {
                        if (player == null) {
                            playbackPosition = 0;
                            player = new MediaPlayer();
                            try {
                                // The local file is prepared synchronously, so playback and the
                                // one-second progress task start at once.
                                player.setDataSource(outputPath);
                                player.prepare();
                                player.setOnCompletionListener(new VoicePlaybackCompletionListener(this, 0));
                                player.start();
                                handler.postDelayed(playbackProgressTask, 1000);
                                binding.posterImage.setImageResource(2131233110);
                                isPlaying = true;
                                ((LottieAnimationView) binding.contentPanel).playAnimation();
                            } catch (IOException e) {
                                // The player is released and cleared so the next tap can build a
                                // fresh one; isPlaying stays false.
                                e.printStackTrace();
                                player.release();
                                player = null;
                            }
                        }
                    } else {
                        if (player == null) {
                            playbackPosition = 0;
                            player = new MediaPlayer();
                            try {
                                player.setDataSource(voiceSign.getAttachment());
                                // prepareAsync returns before the stream is ready, so start is not
                                // called here, and the prepared event goes to
                                // VoicePreparedListener. isPlaying is set at once, so a second tap
                                // stops it.
                                player.prepareAsync();
                                player.setOnPreparedListener(new VoicePreparedListener(this));
                                player.setOnCompletionListener(new VoicePlaybackCompletionListener(this, 1));
                                binding.posterImage.setImageResource(2131233110);
                                isPlaying = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                                player.release();
                                player = null;
                            }
                        }
                    }
                }else {
                    stopPlayback();
                }
                return;
            //开始录制
            case 2131298137:
                // No recording starts here. The permission request, wrapped by
                // CallUtils2.interceptPermissions with a rationale text, reports to a new
                // VoiceSignatureUploadCallback.
                CallUtils2.interceptPermissions("为了发布声音，需要您授权获取录音的权限",XXPermissions.with(this).permission("android.permission.RECORD_AUDIO")).request(new VoiceSignatureUploadCallback(this));
                return;
            //结束录制
            case 2131298138:
                // The recorder is stopped and released first, so the file is finished when
                // showRecordedState reads its duration.
                stopRecording();
                updateRecordButton(false);
                showRecordedState(true);
                handler.removeCallbacks(recordTimerTask);
                return;
            //重录
            case 2131298170:
                // Only returns to the recording panel; outputPath keeps the old path until
                // startRecording names a new file.
                showRecordedState(false);
                return;
            //删除已上传的声音
            case 2131298173:
                if(isPlaying) {
                    // 删除前先停止正在播放的声音
                    stopPlayback();
                }
                ((ImageView) binding.controlBar).setVisibility(View.INVISIBLE);
                ((TextView) binding.endPanel).setVisibility(View.INVISIBLE);
                ((LinearLayout) binding.volumePanel).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.errorPanel).setVisibility(View.VISIBLE);
                showRecordedState(false);
                // Cleared last, so later play taps and showRecordedState use outputPath instead of
                // the server copy.
                voiceSign = null;
                return;
            default:
                break;
        }
    }

    // 开始录音
    public static boolean startRecording(VoiceSignatureActivity activity) {
        // Builds a recorder if none exists and writes to a new file, named by the current time in
        // milliseconds, in the app's files directory. Returns whether recording started; on
        // failure the recorder is released and nulled, so the next call configures a new one.
        if (activity.recorder == null) {
            activity.recorder = new MediaRecorder();
            // 使用麦克风作为音频源
            activity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder needs source, then format, then encoder in this order, and the ADTS
            // format matches the .aac file name.
            activity.recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            // 设置音频录制的编码格式为 AAC
            activity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        String relativeDir = CommonUtils2.getMyFilesDir(activity.mContext);
        File outputFile = new File(relativeDir, System.currentTimeMillis() + ".aac");
        activity.recorder.setOutputFile(outputFile);
        // Stored before prepare, so outputPath changes even if starting fails.
        activity.outputPath = outputFile.getAbsolutePath();

        try {
            activity.recorder.prepare();
            activity.recorder.start();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            activity.recorder.release();
            activity.recorder = null;
            return false;
        }
    }

    // 停止录音
    public final void stopRecording() {
        // Does nothing without a recorder. Otherwise the recorder ends released and null whether
        // or not stop succeeds.
        if (recorder != null) {
            try {
                recorder.stop();
                recorder.release();
                recorder = null;
            } catch (Exception e) {
                // 如果录音未成功开始，stop()会抛出异常
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * Releases any player and resets the play icon and animation. It then always cancels the
     * progress task and writes the full duration back into the label.
     */
    public final void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            isPlaying = false;
            ((LottieAnimationView) binding.contentPanel).cancelAnimation();
            binding.posterImage.setImageResource(2131233111);
        }
        handler.removeCallbacks(playbackProgressTask);
        binding.titleText.setText(new StringBuilder().append(audioDuration).append("s"));
    }

    @Override
    public final void onDestroy() {
        // Playback is stopped only when flagged as playing, while the recorder is always stopped
        // and its timer removed.
        if(isPlaying){
            stopPlayback();
        }
        stopRecording();
        handler.removeCallbacks(recordTimerTask);
        super.onDestroy();
    }

}
