/*
 * Runs one step of the verify flow against a shared FaceVerifyController, choosing the step by an
 * int fixed at construction. Step 0 detaches the camera view from the mask layout. Step 2 ends
 * verification, moves the app session's flow on with PENDING codes and finishes the activity. Any
 * other step plays or prepares the voice prompt named by the controller's token. Prompt loading
 * prefers bundled assets, then a valid cached file, then a download task using the client config's
 * URL map.
 */
package face.verify.flow;

import android.content.Context;
import android.text.TextUtils;

import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.verify.DTFaceFacade;

import session.AppSession;
import faceverify.AudioDownloadTask;
import faceverify.AudioPlayer;
import process.FlowController;
import task.RefreshHelper;
import ui.FaceActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 人脸验证流程中按步骤执行的任务。
 */
public final class VerifyStepRunnable implements Runnable {

  /**
   * 要执行的步骤：0 移除相机视图，2 结束验证并进入下一流程，其他值加载语音提示。步骤 1（上传采集数据并发起验证）是人脸
   * SDK 自身的流程，在 VerifyStepRunnableLibraryCopies。
   */
  public final int step;
  public final FaceVerifyController view;

  /**
   * 构造函数，初始化验证步骤。
   *
   * @param view 视图
   * @param step 步骤
   */
  public VerifyStepRunnable(FaceVerifyController view, int step) {
    this.step = step;
    this.view = view;
  }

  /**
   * 执行当前步骤对应的操作。
   */
  @Override
  public final void run() {
    switch (step) {
      case 0:
        try {
          // A failure while removing the view is logged rather than thrown, so it does not
          // propagate out of run.
          view.maskLayout.removeView(view.cameraView);
        } catch (Throwable rException) {
          RecordService.getInstance().recordException(rException);
        }
        return;
      case 2:
        {
          FaceVerifyController endView = this.view;
          endView.fragment.onVerifyEnd();
          AppSession appSession = AppSession.getInstance();
          FaceActivity host = endView.activity;
          Map<String, Object> extras = DTFaceFacade.S_EXTRAS;
          FlowController flowController = appSession.flowController;
          // Without a flow controller the next flow is skipped, but the activity is still
          // finished.
          if (flowController != null) {
            flowController.gotoNextFlow(host, "PENDING", "PENDING", extras);
          }
          endView.activity.finish();
          return;
        }
      default:
        {
          String audioKey = this.view.token;
          // The token serves as the sound key and is stored as the player's current key even when
          // nothing ends up playing.
          AudioPlayer.currentKey = audioKey;
          if (AudioPlayer.player == null) {
            AudioPlayer.init();
          }
          // A key already in soundIds plays only once its id is also in loadedIds; otherwise this
          // run does nothing for it.
          if (!AudioPlayer.soundIds.containsKey(audioKey)) {
            try {
              Context context = AppSession.getInstance().getContext();
              String[] assetFiles = context.getAssets().list("dtf/audio/");
              // If the asset folder lists any file, the prompt is loaded from assets without
              // checking that this key is among them. The cache is tried only when the folder is
              // empty or missing.
              if (assetFiles != null && assetFiles.length > 0) {
                AudioPlayer.load("dtf/audio/", audioKey, false);
              } else {
                File audioDir = new File(context.getCacheDir(), "dtf/face-audio/");
                // For example, with token abc the cached file is cacheDir/dtf/face-audio/abc, and
                // it must also pass isFileValid before it is loaded.
                if (new File(audioDir.getAbsolutePath() + File.separator + audioKey + "").exists()
                    && AudioPlayer.isFileValid(audioKey)) {
                  AudioPlayer.load(audioDir.getAbsolutePath(), audioKey, true);
                } else {
                  // 本地没有语音文件时按配置的地址下载
                  HashMap audioUrls = new HashMap<>();
                  AndroidClientConfig config = AppSession.getInstance().getClientConfig();
                  if (config != null) {
                    HashMap<String, String> suitable = config.suitable;
                    if (suitable != null) {
                      // With no config or no suitable map, the lookup below runs on an empty map,
                      // so no download starts.
                      audioUrls = suitable;
                    }
                  }
                  String audioUrl = (String) audioUrls.get(audioKey);
                  if (audioUrls.size() > 0 && !TextUtils.isEmpty(audioUrl)) {
                    // This run starts the download task but does not play the prompt itself.
                    RefreshHelper.runAsync(new AudioDownloadTask(audioKey, audioUrl));
                  }
                }
              }
            } catch (Throwable rException2) {
              // Errors from listing assets, checking the cache or setting up the download are
              // logged and swallowed.
              RecordService.getInstance().recordException(rException2);
            }
          } else if (AudioPlayer.loadedIds.contains(AudioPlayer.soundIds.get(audioKey))) {
            AudioPlayer.play(AudioPlayer.soundIds.get(audioKey).intValue());
          }
          return;
        }
    }
  }

}
