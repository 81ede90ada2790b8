/*
 * Adapts Android's MediaPlayer to the player interface of AsnHolder and forwards its callbacks to
 * the BaseVideoView held in the inherited data field. stop() must run first, because it builds the
 * MediaPlayer and registers this object as all six listeners, and the other methods use player
 * without a null check. Most player calls catch IllegalStateException or other exceptions and pass
 * control to the view's d() instead of throwing. flush() detaches the player and hands it to a
 * separate thread, leaving player null until stop() runs again.
 */
package media.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import app.codec.AsnHolder;

import call.CallEndFragment;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class AndroidMediaPlayer extends AsnHolder
        implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Application context used by setPath to resolve URIs; the factory sets it after construction.
     */
    public Context context;
    public MediaPlayer player;
    /**
     * Last percentage reported by onBufferingUpdate, returned by getLength.
     */
    public int bufferPercent;
    /**
     * While true, onInfo forwards the next video-rendering-start event; it is set on each
     * prepareAsync.
     */
    public boolean pendingStart;

    public AndroidMediaPlayer(int type, boolean enabled) {
        super(type, enabled);
    }

    @Override
    public void stop() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void prepare() {
        try {
            player.pause();
        } catch (IllegalStateException e) {
            ((BaseVideoView) data).d();
        }
    }

    @Override
    public void release() {
        try {
            // Set before prepareAsync, so the first render-start after this preparation reaches
            // the view.
            pendingStart = true;
            player.prepareAsync();
        } catch (IllegalStateException e) {
            ((BaseVideoView) data).d();
        }
    }

    @Override
    public void reset() {
        try {
            player.start();
        } catch (IllegalStateException e) {
            ((BaseVideoView) data).d();
        }
    }

    @Override
    public float getAngle() {
        try {
            float speed = player.getPlaybackParams().getSpeed();
            // A reported speed of 0 is read as normal speed, and any failure to read the playback
            // params also yields 1.
            if (speed == 0f) speed = 1f;
            return speed;
        } catch (Exception e) {
            return 1f;
        }
    }

    @Override
    public long getStartTime() {
        return player.getCurrentPosition();
    }

    @Override
    public long getEndTime() {
        return player.getDuration();
    }

    @Override
    public int getLength() {
        return bufferPercent;
    }

    @Override
    public boolean isRunning() {
        return player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            // SEEK_CLOSEST seeks to the frame nearest the requested time, not only to a sync
            // frame.
            player.seekTo(time, MediaPlayer.SEEK_CLOSEST);
        } catch (IllegalStateException e) {
            ((BaseVideoView) data).d();
        }
    }

    @Override
    public void flush() {
        // Listeners are cleared before stopping, so no further callbacks reach this object or the
        // view during teardown.
        player.setOnErrorListener(null);
        player.setOnCompletionListener(null);
        player.setOnInfoListener(null);
        player.setOnBufferingUpdateListener(null);
        player.setOnPreparedListener(null);
        player.setOnVideoSizeChangedListener(null);

        try {
            player.stop();
        } catch (IllegalStateException e) {
            ((BaseVideoView) data).d();
        }
        // The old instance is kept in a local so that player can be cleared at once while
        // CallEndFragment, given that instance and 1, runs on a new thread.
        MediaPlayer temp = player;

        player = null;
        CallEndFragment thread = new CallEndFragment(temp, 1);
        thread.start();
    }

    @Override
    public void finish() {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            ((BaseVideoView) data).d();
        }
        // reset returns the player to its idle state so a new data source can be set; the surface
        // and display are then detached and volume goes back to full on both channels.
        player.reset();
        player.setSurface(null);
        player.setDisplay(null);
        player.setVolume(1, 1);
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            ((BaseVideoView) data).d();
        }
    }

    @Override
    public void setPath(String path) {
        try {
            Uri uri = Uri.parse(path);
            player.setDataSource(context, uri, null);
        } catch (Exception e) {
            ((BaseVideoView) data).d();
        }
    }

    @Override
    public void setOffset(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setVolume(float speed) {
        try {
            // Speed is changed by taking the current playback params and setting a new speed on
            // them; any failure goes to d().
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        } catch (Exception e) {
            ((BaseVideoView) data).d();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            player.setSurface(surface);
        } catch (Exception e) {
            ((BaseVideoView) data).d();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        ((BaseVideoView) data).f();
        // Playback starts as soon as preparation completes.
        reset();
        try {
            // When the media has no video track, or the track list cannot be read, the view gets
            // MEDIA_INFO_VIDEO_RENDERING_START through e() from here. When a video track exists,
            // this returns early and the player's own event arrives through onInfo instead.
            MediaPlayer.TrackInfo[] trackInfo = player.getTrackInfo();
            for (MediaPlayer.TrackInfo info : trackInfo) {
                if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    return;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        ((BaseVideoView) data).e(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();

        // A zero width or height is ignored. Otherwise the size goes into the view's h_2 array,
        // and to its e render view when that is present, after the g scale type is applied.
        if (videoWidth != 0 && videoHeight != 0) {
            BaseVideoView videoView = (BaseVideoView) data;
            videoView.h_2[0] = videoWidth;
            videoView.h_2[1] = videoHeight;
            if (videoView.e != null) {
                videoView.e.setScaleType(videoView.g);
                videoView.e.setVideoSize(videoWidth, videoHeight);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        BaseVideoView videoView = (BaseVideoView) data;
        videoView.d.setKeepScreenOn(false);
        videoView.l = 0;
        videoView.setPlayState(5);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Render-start is forwarded only while pendingStart is set and then cleared, so it reaches
        // the view once per preparation. All other info codes pass straight through, and returning
        // true marks the event as handled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (pendingStart) {
                ((BaseVideoView) data).e(what, extra);
                pendingStart = false;
            }
        } else {
            ((BaseVideoView) data).e(what, extra);
        }
        return true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ((BaseVideoView) data).d();
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call
        // onCompletion.
        return true;
    }
}
