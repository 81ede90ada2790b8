package talent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.model.TalentTemplate;

/**
 * ApplyTalentActivity's clicks; kind picks the view: 1 and 4 submit (uploads what is pending, then the
 * form goes out), 0 the record-voice button (opens the recorder), 2 a duration option, 3 a template (both carry their position as the tag), 5 the
 * title bar's back, 6 the recorded voice (opens the recorder with it), 7 the voice's delete, 8 the 技能说明 row (opens its editor).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final ApplyTalentActivity activity;

    public ViewClickListener(ApplyTalentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApplyTalentActivity thiz = activity;
        switch (kind) {
            case 1:
            case 4: {
                // A second tap within a second is ignored, so one form is not sent twice.
                long now = System.currentTimeMillis();
                if (now - thiz.lastTime < 1000) {
                    return;
                }
                thiz.lastTime = now;
                thiz.uploadPendingMedia();
                return;
            }
            case 2:
                thiz.selectedDuration = ((Integer) view.getTag()).intValue();
                thiz.refreshDurationList();
                thiz.updateSubmitState();
                return;
            case 3:
                // Another template has other duration options, so the chosen duration is reset.
                thiz.selectedTemplate = ((Integer) view.getTag()).intValue();
                thiz.selectedDuration = -1;
                ((TextView) thiz.binding.lockPanel).setText(((TalentTemplate) thiz.templates.get(thiz.selectedTemplate)).getDescription());
                thiz.refreshTemplateList();
                thiz.refreshDurationList();
                thiz.updateRequirementLabels();
                thiz.updateSubmitState();
                return;
            case 5:
                thiz.finish();
                return;
            case 0:
            case 6:
                thiz.openVoiceSignature();
                return;
            case 7:
                thiz.voicePath = null;
                thiz.voiceUrl = null;
                thiz.voiceTime = 0;
                ((RelativeLayout) thiz.binding.chapterPanel).setVisibility(View.GONE);
                thiz.binding.posterImage.setVisibility(View.VISIBLE);
                thiz.updateSubmitState();
                return;
            case 8:
                ApplyTalentActivity.openIntroductionEditor(thiz);
                return;
            default:
        }
    }
}
