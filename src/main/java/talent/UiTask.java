/*
 * Runs on the main thread to show what the upload is doing, or to send the finished application.
 * The run switch picks a progress message by kind, and any kind without a message goes to submit.
 * Submit reads the activity's chosen template and duration, title, tags and the uploaded image,
 * video, cover and voice URLs, joins each list with commas, and hands the call to
 * getDataFromServer with an ApplyTalentCallback of kind 1.
 */
package talent;

import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.model.TalentTemplate;

import java.util.ArrayList;

import app.network.ApiClient;
import app.talent.ApplyTalentCallback;
import app.talent.ImageEntry;
import app.talent.VideoEntry;
import retrofit2.Call;

/**
 * ApplyTalentActivity's steps run on the main thread: kinds 0, 1, 2, 3 and 5 show what is being
 * uploaded or compressed (video, its cover, an image, the voice, video compression); kind 4 runs
 * once nothing is left to upload and sends the application with the uploaded names.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final ApplyTalentActivity activity;

    public UiTask(ApplyTalentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        ApplyTalentActivity thiz = activity;
        // Kind 4 and any unlisted kind fall through to submit.
        switch (kind) {
            case 0:
                thiz.showProgressDialog("正在上传视频");
                return;
            case 1:
                thiz.showProgressDialog("正在上传视频封面");
                return;
            case 2:
                thiz.showProgressDialog("正在上传图片");
                return;
            case 3:
                thiz.showProgressDialog("正在上传语音");
                return;
            case 5:
                thiz.showProgressDialog("正在压缩视频");
                return;
            default:
                submit(thiz);
        }
    }

    private static void submit(ApplyTalentActivity thiz) {
        thiz.showProgressDialog("正在提交");
        // selectedTemplate is a position in templates, as set by a template click.
        TalentTemplate template = (TalentTemplate) thiz.templates.get(thiz.selectedTemplate);
        ArrayList<String> images = new ArrayList<>();
        for (ImageEntry item : (ArrayList<ImageEntry>) thiz.imageItems) {
            images.add(item.url);
        }
        ArrayList<String> videos = new ArrayList<>();
        ArrayList<String> thumbs = new ArrayList<>();
        // Videos and covers come from the same entries, so the i-th cover belongs to the i-th
        // video.
        for (VideoEntry item : (ArrayList<VideoEntry>) thiz.videoItems) {
            videos.add(item.videoUrl);
            thumbs.add(item.thumbUrl);
        }
        // The voice URL and its duration are sent together, or both as null.
        boolean hasVoice = !thiz.isNull(thiz.voiceUrl);
        String duration = template.getDuration_options()[thiz.selectedDuration];
        // A talentId of 0 or less is sent as null; lists join as e.g. ["a", "b"] giving "a,b".
        Call call = (Call) ApiClient.api.getService().applyTalent(String.valueOf(template.getId()),
                thiz.talentId > 0 ? String.valueOf(thiz.talentId) : null,
                thiz.binding.titleText.getText().toString(), String.join(",", (ArrayList<String>) thiz.tags),
                String.join(",", images), String.join(",", videos), String.join(",", thumbs),
                hasVoice ? thiz.voiceUrl : null, hasVoice ? String.valueOf(thiz.voiceTime) : null, duration, null);
        // The response is handled by ApplyTalentCallback with kind 1.
        thiz.getDataFromServer(call, new ApplyTalentCallback(thiz, 1));
    }
}
