package app.talent;

import android.os.Bundle;
import android.view.View;

import app.call.ui.CallUtils2;
import app.dialog.TagDialogFragment;

import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.model.TalentTemplate;
import com.hjq.permissions.XXPermissions;

/**
 * ApplyTalentActivity's clicks; kind 0 is the add-video menu (shoot a video, or pick one from the
 * gallery), kind 1 the label row of the tag list, which opens the tag picker for the chosen template.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final ApplyTalentActivity activity;
    public final int kind;

    public MenuClickListener(ApplyTalentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            int id = view.getId();
            if (id == 2131297518) {
                // The time lets a quick permanent denial open the settings dialog.
                activity.lastTime = System.currentTimeMillis();
                CallUtils2.interceptPermissions("拍摄视频需要您授予 使用设备的相机,麦克风的权限",
                        XXPermissions.with(activity).permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO"))
                        .request(new PermissionAuthCallback(activity));
            } else if (id == 2131297519) {
                ApplyTalentActivity.openVideoPicker(activity);
            }
            return;
        }
        if (activity.selectedTemplate < 0 || activity.templates == null) {
            return;
        }
        TalentTemplate template = (TalentTemplate) activity.templates.get(activity.selectedTemplate);
        Bundle args = new Bundle();
        args.putStringArray("tags", template.getLabel_options());
        args.putStringArrayList("sel_tags", activity.tags);
        TagDialogFragment dialog = new TagDialogFragment();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "TagDialogFragment");
    }
}
