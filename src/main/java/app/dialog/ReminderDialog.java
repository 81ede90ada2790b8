/*
 * Dialog fragment that shows a one-off reminder taken from TempDataUtil, with a picture, a close
 * control and a checkbox to stop repeats. onCreateView builds the binding and clears the window
 * background. onActivityCreated takes the pending Remind, fills the image and the checkbox label,
 * and sets the image click handler; if no reminder is waiting it dismisses instead. On dismissal a
 * ticked checkbox stores an MMKV flag, choosing a permanent or a per-user key by block type, and a
 * bus event announces the close.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.Remind;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;

import app.binding2.PickerActionCallback;
import app.bus.TagBus;
import app.common.CommonUtils2;
import text.StringJoiner;
import views.ViewFinder;

/**
 * 广告提醒弹窗
 */
public class ReminderDialog extends BaseDialogFragment {

    /**
     * Created in onCreateView. onActivityCreated and onDismiss depend on it already being set.
     */
    public PickerActionCallback binding;

    /**
     * The reminder this dialog shows. onDismiss reads its info to build the flag key.
     */
    public Remind remind;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        remind = TempDataUtil.instance().remindNotice;
        // The shared slot is cleared right after it is read, so a later dialog does not pick up
        // the same reminder again.
        TempDataUtil.instance().remindNotice = null;

        if (remind == null) {
            dismiss();
            return;
        }

        CommonUtils2.loadImageWithPlaceholder(this, remind.getInfo().getThumb(), 0, (ImageView) binding.primary);

        // Block type 2 offers never reminding again. Any other type offers skipping for today,
        // which matches the key chosen in onDismiss.
        if (remind.getInfo().getBlock_type() == 2) {
            ((TextView) binding.quaternary).setText("不再提醒");
        } else {
            ((TextView) binding.quaternary).setText("今日不再提醒");
        }

        ((View) binding.primary).setOnClickListener(new TargetPageClickListener(this));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493107, container, false);

        // 逐个查找必需的子视图，缺失时记录其 ID
        int missingId;
        // Each lookup first writes its ID into missingId, so leaving the block early throws for
        // the first view that is absent.
        bind:
        {
            missingId = 2131296364;
            ImageView thumbView = (ImageView) ViewFinder.findChild(2131296364, view);
            if (thumbView == null) break bind;
            missingId = 2131296724;
            CheckBox checkBox = (CheckBox) ViewFinder.findChild(2131296724, view);
            if (checkBox == null) break bind;
            missingId = 2131296751;
            ImageView closeView = (ImageView) ViewFinder.findChild(2131296751, view);
            if (closeView == null) break bind;
            missingId = 2131297690;
            TextView remindTextView = (TextView) ViewFinder.findChild(2131297690, view);
            if (remindTextView == null) break bind;
            missingId = 2131298525;
            // This view must exist, but it is not kept in the binding.
            if ((LinearLayout) ViewFinder.findChild(2131298525, view) == null) break bind;

            ConstraintLayout root = (ConstraintLayout) view;
            binding = new PickerActionCallback(root, thumbView, checkBox, closeView, remindTextView);
            // A default ColorDrawable, which is transparent, replaces the window background.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
            ((View) binding.tertiary).setOnClickListener(new GenericClickListener(this, 22));

            return root;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        if (((CheckBox) binding.secondary).isChecked()) {
            String adKey;
            MMKV mmkv = MMKV.defaultMMKV();
            // Type 2 writes "forever-ad_<id>". Other types write a key built from the stored
            // userId, "-ad_" and the id, so the flag is per user.
            if (remind.getInfo().getBlock_type() == 2) {
                adKey = "forever-ad_" + remind.getInfo().getId();
                mmkv.encode(adKey, true);
            } else {
                adKey = StringJoiner.start(mmkv.decodeString("userId"), "-ad_")
                        .append(remind.getInfo().getId())
                        .toString();
                mmkv.encode(adKey, true);
            }
        }
        // 通知提醒弹窗已关闭
        TagBus.getInstance().post("avd", "event_remind_dialog_dismiss");
        super.onDismiss(dialog);
    }
}
