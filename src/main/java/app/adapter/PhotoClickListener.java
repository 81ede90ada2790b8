/*
 * Handles clicks on media items owned by a StartDataCallback and reads the media reference from
 * the clicked view's String tag. Action 0 opens VideoPlayerActivity with it, and any other action
 * shows it as a one-image preview.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilalia.activity.VideoPlayerActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener {
    public final int action;
    public final StartDataCallback owner;

    public PhotoClickListener(StartDataCallback startDataCallback, int i) {
        this.action = i;
        this.owner = startDataCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoPlayerActivity.launch(this.owner.context, (String) view.getTag());
                return;
            default:
                String tag = (String) view.getTag();
                StartDataCallback callback = this.owner;
                callback.getClass();
                ArrayList<ImageInfos> infos = new ArrayList<>(1);
                infos.add(new ImageInfos(tag));
                Object host = callback.host;
                Activity controller;
                // The preview needs an Activity. A Fragment host yields its getActivity(), an
                // Activity host is used directly, and any other host gives null.
                if (host instanceof Fragment) {
                    controller = ((Fragment) host).getActivity();
                } else {
                    controller = (host instanceof Activity) ? (Activity) host : null;
                }
                // Index 0 selects the only entry in the one-item list.
                ShowPicAnimationActivity.startPreview(controller, 0, infos);
                return;
        }
    }
}
