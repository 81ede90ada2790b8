package guide;

import android.view.View;

import curtain.VideoPanel;

/** A tap on a view of a shown guide page; guide is the page, which the listener may close. */
public interface GuideClickListener {
    void onClick(View view, VideoPanel guide);
}
