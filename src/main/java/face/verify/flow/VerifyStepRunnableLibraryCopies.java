/*
 * Step 1 finds an OSS config, uploads the collected evidence through the controller's timerHolder
 * under numeric upload ids, then builds the validation parameters from the object keys stored
 * under those ids and hands them to a VerifyTask. The session's ossConfig wins, and the protocol's
 * dtOSSConfig is the fallback. With a further protocol pending, the task is queued and step 2 is
 * posted to the controller's handler. Otherwise the task starts now, or on a background thread
 * while uploads are still pending. Any step value other than 1 does nothing.
 */
package face.verify.flow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.FaceInfo;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.utils.ClientConfigUtil;
import com.dtf.face.verify.DTFaceFacade;
import com.dtf.toyger.base.algorithm.TGFaceAttr;
import com.dx.prilalia.fragment.DispatchRunnable;

import compare.SortComparator;
import session.AppSession;
import core.CityPickerBinding;
import session.FaceScanState;
import session.VerifySession;
import faceverify.AudioDownloadTask;
import faceverify.AudioPlayer;
import faceverify.ChameleonData;
import faceverify.CollectInfo;
import faceverify.TextBuilder;
import faceverify.VerifyCallback;
import faceverify.VerifyItem;
import faceverify.VerifyResultsHolder;
import app.face.FaceInfo2;
import process.FlowController;
import request.RequestIdGenerator;
import stats.StatsReporter;
import task.RefreshHelper;
import text.StringHelper;
import ui.FaceActivity;
import upload.OssUploader;
import utils.FileUtils;
import app.verify.VerifyDispatcher;
import app.verify.VerifyTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Copy of the Aliyun face verification SDK's internals (VerifyStepRunnable step 1: uploading the
 * collected evidence to OSS and starting the network verification), moved here unchanged. The
 * SDK runs its own copy; this reaches its non-public members.
 */
final class VerifyStepRunnableLibraryCopies implements Runnable {
  public final int step;
  public final FaceVerifyController view;

  VerifyStepRunnableLibraryCopies(FaceVerifyController view, int step) {
    this.step = step;
    this.view = view;
  }

  @Override
  public final void run() {
    String colorInfoKey;
    // Only step 1 has a case; other values fall out of the switch untouched.
    switch (step) {
      case 1:
        {
          FaceVerifyController uploadView = this.view;
          // Config lookup: the session's own config first, then
          // protocol.protocolContent.dtOSSConfig. A null at any level leaves the config null. The
          // same lookup runs again before the keys are built.
          AppSession appSession = AppSession.getInstance();
          OSSConfig ossConfig = appSession.ossConfig;
          if (ossConfig == null) {
            Protocol protocol = appSession.protocol;
            if (protocol != null) {
              ProtocolContent protocolContent = protocol.protocolContent;
              if (protocolContent != null) {
                ossConfig = protocolContent.dtOSSConfig;
              } else {
                ossConfig = null;
              }
            } else {
              ossConfig = null;
            }
          }
          VerifySession verifySession = VerifySession.instance;
          CollectInfo verifyState = verifySession.collectInfo;
          // The session flag chooses which of the two collected face images is sent.
          byte[] faceImage = AppSession.getInstance().useAlternateFaceImage
              ? verifyState.alternateFaceImage : verifyState.faceImage;
          colorInfoKey = "";
          // Without a face image or a config, the controller is told of the error and nothing is
          // uploaded or verified.
          if (faceImage == null) {
            uploadView.notifyError("", null);
            return;
          } else if (ossConfig == null) {
            RecordService.getInstance()
                .recordEvent(4, "uploadFaceImage", "status", "false", "errMsg", "ossConfig is invalid");
            uploadView.notifyError("", null);
            return;
          } else {
            StatsReporter.report(-291334075, null);
            CollectInfo verifyState2 = verifySession.collectInfo;
            OSSConfig sessionOssConfig = AppSession.getInstance().ossConfig;
            // The face image goes up under id 0 only when the session's own config asks for it. It
            // still uses the resolved config's bucket and prefix. Its key is read later under id 0
            // either way.
            if (sessionOssConfig != null && sessionOssConfig.useOSSAsPossible) {
              uploadView.timerHolder.upload(0, ossConfig.BucketName,
                  StringHelper.concat(new StringBuilder(), ossConfig.FileNamePrefix, "_0.jpeg"), faceImage, ossConfig);
            }
            VerifyResultsHolder resultsHolder = verifySession.resultsHolder;
            List<VerifyItem> pictureItems;
            if (resultsHolder != null) {
              pictureItems = resultsHolder.getPictureItems();
            } else {
              pictureItems = null;
            }
            if (pictureItems != null && pictureItems.size() > 0) {
              for (VerifyItem item : pictureItems) {
                // Each picture gets a fresh id from the shared counter, and bindName records the
                // item's name against it. An evidence item named "multipic_left" is stored as
                // "evidence_left" with the jpeg extension.
                int uploadId = RequestIdGenerator.INSTANCE.counter.incrementAndGet();
                uploadView.timerHolder.upload(uploadId, ossConfig.BucketName,
                    FileUtils.buildFileName(ossConfig.FileNamePrefix,
                        new StringBuilder().append(item.evidence ? "evidence_" : "")
                            .append(item.name.replace("multipic_", "")).toString(), "jpeg"), item.data, ossConfig);
                uploadView.timerHolder.bindName(uploadId, item.name);
              }
            }
            VerifySession currentSession = VerifySession.instance;
            if (currentSession.colorEnabled) {
              byte[] colorInfo = FileUtils.readFile(verifyState2.colorInfoPath);
              byte[] colorVideo = FileUtils.readFile(verifyState2.colorVideoPath);
              // Both colour files must read, or colorEnabled is cleared. The colour keys built
              // further down are then skipped and stay "".
              if (colorInfo != null && colorVideo != null) {
                uploadView.timerHolder.upload(1, ossConfig.BucketName,
                    FileUtils.buildFileName(ossConfig.FileNamePrefix, "colorinfo", "json"), colorInfo, ossConfig);
                // Parsed as (!exEnabled && !exDevice) || configEmpty. The raw colour video goes
                // under id 2 when video-ex is off on both counts or its config is empty; otherwise
                // the zip name is used under id 8.
                if (!currentSession.isVideoExEnabled() && !ClientConfigUtil.isCfgVideoExDevice()
                    || TextUtils.isEmpty(currentSession.getVideoExConfig())) {
                  uploadView.timerHolder.upload(2, ossConfig.BucketName,
                      FileUtils.buildFileName(ossConfig.FileNamePrefix, "colorvideo", ""), colorVideo, ossConfig);
                } else {
                  byte[] colorVideoZip = FileUtils.readFile(verifyState2.colorVideoPath);
                  uploadView.timerHolder.upload(8, ossConfig.BucketName,
                      FileUtils.buildFileName(ossConfig.FileNamePrefix, "colorvideo", "zip"), colorVideoZip,
                      ossConfig);
                }
              } else {
                currentSession.colorEnabled = false;
              }
            }
            String videoPath = verifyState2.videoPath;
            if (!TextUtils.isEmpty(videoPath)) {
              byte[] video = FileUtils.readFile(videoPath);
              // At least three bytes are needed before the first two are checked as a zip
              // signature. Shorter or unreadable videos are only logged.
              if (video != null && video.length > 2) {
                // 以 "PK" 开头的文件按 zip 上传
                String extension = video[0] == 80 && video[1] == 75 ? "zip" : "";
                uploadView.timerHolder.upload(5, ossConfig.BucketName,
                    FileUtils.buildFileName(ossConfig.FileNamePrefix, "verifyvideo", extension), video, ossConfig);
              } else {
                RecordService.getInstance()
                    .recordEvent(4, "uploadFaceVideo", "status", "false", "errMsg", "evidence is invalid");
              }
            }
            VerifyResultsHolder videoHolder = currentSession.resultsHolder;
            List<VerifyItem> videoItems;
            if (videoHolder != null) {
              videoItems = videoHolder.videoItems;
            } else {
              videoItems = null;
            }
            if (videoItems != null) {
              for (VerifyItem item : videoItems) {
                // The item matching the main video is not uploaded again. Its alias, or else its
                // name, is bound to id 5, the main video's upload.
                if (TextUtils.equals(videoPath, item.path)) {
                  if (!TextUtils.isEmpty(item.alias)) {
                    uploadView.timerHolder.bindName(5, item.alias);
                    continue;
                  }
                  uploadView.timerHolder.bindName(5, item.name);
                  continue;
                }
                // Other valid videos get fresh ids with the "multipic_" part dropped from the
                // name. An invalid one is only logged as "<name> is invalid".
                if (item.valid) {
                  byte[] video = FileUtils.readFile(item.path);
                  if (video != null && video.length > 2) {
                    String extension = video[0] == 80 && video[1] == 75 ? "zip" : "";
                    int uploadId = RequestIdGenerator.INSTANCE.counter.incrementAndGet();
                    uploadView.timerHolder.upload(uploadId, ossConfig.BucketName,
                        FileUtils.buildFileName(ossConfig.FileNamePrefix, item.name.replace("multipic_", ""), extension),
                        video, ossConfig);
                    uploadView.timerHolder.bindName(uploadId, item.name);
                  }
                } else {
                  String[] eventParams = new String[4];
                  eventParams[0] = "status";
                  eventParams[1] = "false";
                  eventParams[2] = "errMsg";
                  RecordService instance = RecordService.getInstance();
                  eventParams[3] = StringHelper.concat(new StringBuilder(), item.name, " is invalid");
                  instance.recordEvent(4, "uploadFaceVideo", eventParams);
                }
              }
            }
            // Chameleon images use only the protocol's dtOSSConfig, never the session's. Their
            // file names come from fileNames at the same index, so that list must be at least as
            // long as images. These ids are not bound to names.
            if (AppSession.getInstance().chameleonEnabled) {
              Protocol protocol = AppSession.getInstance().protocol;
              ProtocolContent protocolContent;
              OSSConfig dtOSSConfig;
              if (protocol != null && (protocolContent = protocol.protocolContent) != null) {
                dtOSSConfig = protocolContent.dtOSSConfig;
              } else {
                dtOSSConfig = null;
              }
              if (dtOSSConfig != null) {
                ChameleonData chameleonData = VerifySession.instance.chameleonData;
                if (chameleonData != null) {
                  List images = chameleonData.images;
                  for (int index = 0; index < images.size(); index++) {
                    byte[] image = (byte[]) images.get(index);
                    if (image != null) {
                      uploadView.timerHolder.upload(RequestIdGenerator.INSTANCE.counter.incrementAndGet(),
                          dtOSSConfig.BucketName, chameleonData.fileNames.get(index), image, dtOSSConfig);
                    }
                  }
                }
              } else {
                RecordService.getInstance().recordEvent(4, "Chameleon", "errMsg", "ossConfig is null");
              }
            }
          }

          // 组装验证参数并发起网络验证
          FaceVerifyController verifyView = this.view;
          // Decides below whether this task is queued or started now.
          boolean hasNextProtocol = AppSession.getInstance().getVerifyProtocol() != null
              ? AppSession.getInstance().getVerifyProtocol().hasNextProtocol() : false;
          StatsReporter.report(-354339754, null);
          VerifySession verifySession2 = VerifySession.instance;
          CollectInfo collectInfo = verifySession2.collectInfo;
          String bizId = AppSession.getInstance().bizId;
          TGFaceAttr faceAttr = collectInfo.faceAttr;
          RecordService.getInstance().recordEvent(2, "startNetVerify", "status", "start net verify");
          String encodedVideo;
          String videoKey;
          // The video is encoded and its id-5 key read only when video is enabled and a path
          // exists; otherwise both stay "".
          if (verifySession2.videoEnabled) {
            if (!TextUtils.isEmpty(collectInfo.videoPath)) {
              encodedVideo = FileUtils.encodeFile(collectInfo.videoPath);
              videoKey = verifyView.timerHolder.getObjectKey(5);
              RecordService.getInstance().recordEvent(2, "makeVideo", "status", "true");
            } else {
              RecordService.getInstance().recordEvent(4, "makeVideo", "status", "false");
              encodedVideo = "";
              videoKey = "";
            }
          } else {
            encodedVideo = "";
            videoKey = "";
          }
          AppSession verifyAppSession = AppSession.getInstance();
          OSSConfig verifyOssConfig = verifyAppSession.ossConfig;
          if (verifyOssConfig == null) {
            Protocol protocol = verifyAppSession.protocol;
            if (protocol != null) {
              ProtocolContent protocolContent = protocol.protocolContent;
              if (protocolContent != null) {
                verifyOssConfig = protocolContent.dtOSSConfig;
              } else {
                verifyOssConfig = null;
              }
            } else {
              verifyOssConfig = null;
            }
          }
          String bucketPrefix;
          if (verifyOssConfig != null) {
            // "bucket/" is put before the colour keys; bucket "b" with key "k1" gives "b/k1". The
            // face image key from id 0 gets no such prefix.
            bucketPrefix = StringHelper.concat(TextBuilder.newBuilder(""), verifyOssConfig.BucketName, "/");
          } else {
            bucketPrefix = "";
          }
          String faceImageKey = verifyView.timerHolder.getObjectKey(0);
          String colorVideoKey;
          if (verifySession2.colorEnabled) {
            // colorInfoKey is only set here; otherwise it keeps the "" given at the top of the
            // step.
            colorInfoKey = TextBuilder.newBuilder(bucketPrefix).append(verifyView.timerHolder.getObjectKey(1)).toString();
            colorVideoKey = TextBuilder.newBuilder(bucketPrefix).append(verifyView.timerHolder.getObjectKey(2)).toString();
          } else {
            colorVideoKey = "";
          }
          OCRInfo ocrInfo = collectInfo.ocrInfo;
          ArrayList uploadedImages = new ArrayList<>();
          CopyOnWriteArrayList namedUploads = (CopyOnWriteArrayList) verifyView.timerHolder.namedUploads;
          // Each pair keeps its first value. Its second value, an Integer upload id, becomes
          // "bucket/objectKey", so these entries need a resolved config.
          if (verifyOssConfig != null && namedUploads != null && namedUploads.size() > 0) {
            for (Pair pair : (CopyOnWriteArrayList<Pair>) namedUploads) {
              uploadedImages.add(new Pair(pair.first,
                  TextBuilder.newBuilder("").append(verifyOssConfig.BucketName).append("/")
                      .append(verifyView.timerHolder.getObjectKey(((Integer) pair.second).intValue())).toString()));
            }
          }
          FaceInfo2 validateParams = new FaceInfo2();
          validateParams.bizNo = bizId;
          validateParams.context = AppSession.getInstance().getContext();
          // The session is captured before VerifySession.refresh(), and chameleonData is read from
          // that captured reference below.
          VerifySession verifySession3 = VerifySession.instance;
          VerifySession.refresh();
          AppSession paramsSession = AppSession.getInstance();
          // buildSessionData must run before sessionData is read into sessionId.
          paramsSession.buildSessionData();
          validateParams.sessionId = paramsSession.sessionData;
          validateParams.userId = collectInfo.userId;
          validateParams.protocol = AppSession.getInstance().getVerifyProtocol();
          // The fields do not hold what their names say: photoPath takes the video key, videoPath
          // the encoded video, name the face image key, idNo the colour info key and token the
          // colour video key. Code that reads these fields relies on this mapping.
          validateParams.photoPath = videoKey;
          validateParams.videoPath = encodedVideo;
          validateParams.name = faceImageKey;
          validateParams.idNo = colorInfoKey;
          validateParams.token = colorVideoKey;
          validateParams.ocrInfo = ocrInfo;
          validateParams.nonce = AppSession.getInstance().nonce;
          validateParams.rawBytes = collectInfo.rawBytes;
          validateParams.imageBytes = collectInfo.imageBytes;
          validateParams.videoBytes = collectInfo.videoBytes;
          validateParams.message = collectInfo.message;
          validateParams.images = uploadedImages;
          ChameleonData chameleonData = verifySession3.chameleonData;
          if (chameleonData != null) {
            validateParams.items = chameleonData.items;
            validateParams.extra = chameleonData.getExtra();
          }
          FaceInfo faceRecognitionInfo = collectInfo.faceInfo;
          if (faceRecognitionInfo != null) {
            Rect rect = faceRecognitionInfo.rect;
            if (rect != null) {
              validateParams.faceRect = rect;
            }
          }
          if (faceAttr != null) {
            validateParams.faceScore = faceAttr.confidence;
            validateParams.brightness = faceAttr.quality;
          }
          // The collected data and the camera frame are also stored on the shared
          // CityPickerBinding instance. The frame is turned into a bitmap and then bytes; a null
          // bitmap stores null.
          CityPickerBinding.getInstance().videoPath = collectInfo.videoPath;
          CityPickerBinding.getInstance().faceImage = collectInfo.faceImage;
          CityPickerBinding.getInstance().rawBytes = collectInfo.rawBytes;
          CityPickerBinding.getInstance().attachment = collectInfo.attachment;
          CityPickerBinding binding = CityPickerBinding.getInstance();
          FaceScanState scanState = FaceScanState.instance;
          byte[] frameData = scanState.frameData;
          Bitmap bitmap = scanState.toBitmap(scanState.frameWidth, scanState.frameHeight, scanState.frameAngle, frameData);
          binding.frameImage = bitmap != null ? FileUtils.bitmapToBytes(bitmap) : null;
          CityPickerBinding.getInstance().metadata = collectInfo.metadata;
          VerifyDispatcher dispatcher;
          // With a further protocol pending, no type-1 dispatcher is made, so nothing is placed
          // under zimValidateCallback yet.
          if (hasNextProtocol) {
            dispatcher = null;
          } else {
            dispatcher = new VerifyDispatcher(verifyView, 1);
          }
          HashMap params = new HashMap<>();
          // A non-empty string from SgomInfoManager is added to the sessionId JSON as "zconfigId".
          // A parse failure leaves sessionId as it was.
          String updateSgomInfo = SgomInfoManager.updateSgomInfo(-1910231429, null);
          if (!TextUtils.isEmpty(updateSgomInfo)) {
            try {
              JSONObject parseObject = JSON.parseObject(validateParams.sessionId);
              parseObject.put("zconfigId", updateSgomInfo);
              validateParams.sessionId = parseObject.toJSONString();
            } catch (Exception e2) {
            }
          }
          params.put("validateParams", validateParams);
          params.put("ossErrorRetry", Boolean.FALSE);
          if (dispatcher != null) {
            params.put("zimValidateCallback", dispatcher);
          }
          long currentTimeMillis = System.currentTimeMillis();
          // The callback gets the params and the time the request was assembled.
          params.put("callback", new VerifyCallback(validateParams, currentTimeMillis, params));
          verifyView.timerHolder.validateParams = validateParams;
          VerifyTask task = new VerifyTask();
          CopyOnWriteArrayList listeners = task.listeners = new CopyOnWriteArrayList<>();
          task.dispatcher = new VerifyDispatcher(task, 0);
          task.settings = verifyView.timerHolder;
          task.params = params;
          // Any dispatcher already under zimValidateCallback is removed into the task's listeners
          // before the key is overwritten with the task's own dispatcher. Reversing the order
          // would drop it.
          try {
            if (params.containsKey("zimValidateCallback")) {
              listeners.add((VerifyDispatcher) params.remove("zimValidateCallback"));
            }
          } catch (Throwable e3) {
            RecordService.getInstance().recordException(e3);
          }
          params.put("zimValidateCallback", task.dispatcher);
          task.onPrepared = new DispatchRunnable(params, 26);
          if (hasNextProtocol) {
            // 还有后续协议：排队等待，并结束当前验证
            VerifyTask.sInstances.add(task);
            if (VerifyTask.sInstances.size() > 1) {
              Collections.sort(VerifyTask.sInstances, new SortComparator(16));
            }
            verifyView.handler.post(new VerifyStepRunnable(verifyView, 2));
          } else {
            OssUploader uploader = task.settings;
            if (uploader != null) {
              CopyOnWriteArrayList pendingTasks = (CopyOnWriteArrayList) uploader.pendingTasks;
              // While the uploader still has pending tasks, the task is handed to a background
              // DispatchRunnable instead of starting here.
              if (pendingTasks != null && pendingTasks.size() > 0) {
                RefreshHelper.runOnBackground(new DispatchRunnable(task, 22));
                return;
              }
            }
            task.startVerify();
          }
          return;
        }
    }
  }
}
