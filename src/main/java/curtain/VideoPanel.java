package curtain;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import guide.GuideParams;

/** Full-screen guide page: the curtain with the page's layout (attachment) over it. */
public class VideoPanel extends DialogFragment {
    public CurtainView curtainView;
    /** The layout shown over the curtain. */
    public int attachment;
    public GuideParams config;
    public FrameLayout rootView;
    public View contentView;

    /** Builds the page's views and shows the panel over the guide's host activity. */
    public void display() {
        rootView = new FrameLayout(config.host);
        refresh();
        show(((FragmentActivity) config.host).getSupportFragmentManager(), "guide");
    }

    /** Lays the curtain and the page's layout into the root again. */
    public void refresh() {
        rootView.removeAllViews();
        if (curtainView != null) {
            rootView.addView(curtainView);
        }
        if (attachment != 0) {
            contentView = LayoutInflater.from(config.host).inflate(attachment, rootView, false);
            rootView.addView(contentView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Made again by the framework (e.g. after a rotation), the panel has no page built by
        // display(): it closes.
        if (rootView == null) {
            dismiss();
            return null;
        }
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (config != null && config.listener != null) {
            config.listener.onDismiss();
        }
    }
}
