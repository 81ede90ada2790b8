/*
 * Builds the feed's MyVideoController on a bare FragmentActivity, attaches it to a VideoView, and
 * drives setPlayState, show and hide directly, checking which child views become visible or gone
 * in each state. The end screen and bottom bar are found by walking the controller's view tree by
 * type, so the checks do not depend on view ids. A separate test starts a MyVideoView whose media
 * player never prepares and checks that pausing leaves it in the preparing state.
 */
package com.dx.prilalia.dkvideo;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dx.prilalia.dkvideo.view.MyCompleteView;
import com.dx.prilalia.dkvideo.widget.controller.BottomControlView;
import com.dx.prilalia.dkvideo.widget.controller.MyVideoController;
import com.dx.prilalia.view.MyVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import xyz.doikki.videoplayer.player.VideoView;

/** The feed's video controller as the player screens build it: its end screen and bottom bar follow the play state. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoControllerTest {

    /**
     * Depth-first search: it returns the root itself when it matches, otherwise the first match
     * among the children in order, or null when nothing matches.
     */
    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void endScreenAndBottomBarFollowThePlayState() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyVideoController controller = new MyVideoController(activity);
        // This turns on completeView, which the PLAYING and PAUSED checks below rely on.
        controller.showCompleteView(true);
        VideoView videoView = new VideoView(activity);
        videoView.setVideoController(controller);
        MyCompleteView endScreen = find(controller, MyCompleteView.class);
        BottomControlView bottomBar = find(controller, BottomControlView.class);

        // Each setPlayState call updates the components at once, so the visibilities are asserted
        // right after it without idling the looper.
        controller.setPlayState(VideoView.STATE_PLAYING);
        assertEquals(View.GONE, endScreen.getVisibility());
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        assertEquals(View.GONE, controller.completeView.getVisibility());

        // paused: the controller's play button shows
        controller.setPlayState(VideoView.STATE_PAUSED);
        assertEquals(View.VISIBLE, controller.completeView.getVisibility());

        controller.setPlayState(VideoView.STATE_PLAYBACK_COMPLETED);
        assertEquals(View.VISIBLE, endScreen.getVisibility());
        // not in full screen, so the exit-full-screen button stays hidden
        assertEquals(View.GONE, endScreen.iconView.getVisibility());
        assertEquals(View.GONE, bottomBar.getVisibility());

        // The flag is set after the earlier PAUSED check, so the same PLAYING-then-PAUSED sequence
        // that showed completeView before must now leave it gone.
        controller.keepCompleteHidden = true;
        controller.setPlayState(VideoView.STATE_PLAYING);
        controller.setPlayState(VideoView.STATE_PAUSED);
        assertEquals(View.GONE, controller.completeView.getVisibility());
    }

    @Test
    public void thinProgressReturnsWhenTheControlsHide() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyVideoController controller = new MyVideoController(activity);
        controller.showCompleteView(true);
        new VideoView(activity).setVideoController(controller);
        BottomControlView bottomBar = find(controller, BottomControlView.class);
        // playing starts while the controls show: the seek bar's place, the thin line hidden
        controller.show();
        controller.setPlayState(VideoView.STATE_PLAYING);
        assertEquals(View.GONE, bottomBar.bottomProgressBar.getVisibility());
        // hide() must switch the bottom bar back to the thin line, checked here with no looper
        // idling in between.
        controller.hide();
        assertEquals(View.VISIBLE, bottomBar.bottomProgressBar.getVisibility());
    }

    @Test
    public void pauseWhilePreparingKeepsThePreparingState() {
        // the video never finishes preparing, as on a slow network
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, -1));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyVideoView videoView = new MyVideoView(activity, null, 0, 0);
        videoView.setUrl("https://example.com/video.mp4");
        // With the URL set, start() moves the player to STATE_PREPARING, where it stays because
        // preparation never completes.
        videoView.start();
        assertEquals(VideoView.STATE_PREPARING, videoView.getCurrentPlayState());
        // pause() during preparation must leave the state as it is rather than switching to a
        // paused state.
        videoView.pause();
        assertEquals(VideoView.STATE_PREPARING, videoView.getCurrentPlayState());
    }
}
