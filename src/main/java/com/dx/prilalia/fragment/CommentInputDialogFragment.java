package com.dx.prilalia.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ItemRowBinding2;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.util.TempDataUtil;

/**
 * Full-screen dialog that shows one trend's title. The trend is handed over through TempDataUtil
 * instead of arguments.
 */
public class CommentInputDialogFragment extends BaseDialogFragment {
    public ItemRowBinding2 binding2;

    public Trends trend;

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // Both the icon and the row dismiss the dialog.
        this.binding2.iconView.setOnClickListener(new DismissClickListener2(this, 0));
        this.binding2.rowLayout.setOnClickListener(new DismissClickListener2(this, 1));
        // TempDataUtil.trends must be set before each show. It is cleared right after reading, so
        // the next dialog cannot pick up a stale trend; without one (e.g. the dialog is made again
        // after a rotation) the dialog closes.
        this.trend = TempDataUtil.instance().trends;
        if (this.trend == null) {
            dismiss();
            return;
        }
        this.trend.getTrend_id();
        TempDataUtil.instance().trends = null;
        this.binding2.labelView.setText(this.trend.getTrend_title());
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // FEATURE_NO_TITLE has to be requested before any content is added to the dialog.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View inflate = layoutInflater.inflate(2131493276, viewGroup, false);
        int id = 2131296751;
        final ImageView iconView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, inflate);
        if (iconView != null) {
            id = 2131297305;
            final TextView labelView = (TextView) AppUtils2.findViewByIdRecursive(2131297305, inflate);
            if (labelView != null) {
                id = 2131298669;
                final RelativeLayout rowLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298669, inflate);
                if (rowLayout != null) {
                    final ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                    this.binding2 = new ItemRowBinding2(rootLayout, iconView, labelView, rowLayout);
                    final Window window = this.getDialog().getWindow();
                    // Zero padding plus MATCH_PARENT width and height make the dialog fill
                    // the window.
                    final WindowManager.LayoutParams applyPaddingAndGetAttributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                    applyPaddingAndGetAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    applyPaddingAndGetAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                    applyPaddingAndGetAttributes.windowAnimations = 2131952684;
                    CallUtils2.applyWindowAttributes(window, applyPaddingAndGetAttributes);
                    return rootLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // The event is posted before super.onDismiss, so listeners hear about it while the dialog
        // is being torn down.
        TagBus.getInstance().post(0, "event_video_comment_input");
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // SOFT_INPUT_ADJUST_PAN is set on the host activity's window, so the keyboard pans
        // that window instead of resizing it.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
