/*
 * Adapts an ExoPlayerImpl to the MediaPlayerBase interface. initPlayer must run first. It builds
 * the player from an IndexCheckedListener made of the context and six actions, and it registers a
 * PlayerListener. setDataSource turns a URL into a ProgressiveMediaSource kept in mediaSource,
 * which play later installs and prepares. pause, startPlayback, suspend and resume only change
 * play-when-ready, while stop releases the player.
 */
package app.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import androidx.recyclerview.widget.a1_2;

import actions.CallMatchResultAction;

import allocation.DefaultAllocator;

import app.check.Assertions;
import app.holder.TypedHolder;

import com.prilalia.activity.EventHandler;

import cues.CueHolder;

import extraction.ExtractorFactories;
import extraction.ExtractorFactory;

import mediaplayer.MediaPlayerBase;

import oaid.OaidManager;

import playback.DataCallback2;
import playback.ExoPlayerImpl;
import playback.ImeAction;
import playback.IndexCheckedListener;

import source.ProgressiveMediaSource;

public final class ExoMediaPlayer extends MediaPlayerBase {
    /**
     * Nothing in this class assigns it; setDataSource passes it on as it stands.
     */
    public TypedHolder bandwidthMeter;
    public Context context;
    public ExoPlayerImpl exoPlayer;
    public ProgressiveMediaSource mediaSource;

    /**
     * Kept current by PlayerListener.onVideoSizeChanged; both are 0 until that first fires, so
     * getSize reports 0 by 0 before then.
     */
    public int videoWidth;
    public int videoHeight;

    @Override
    public final String getName() {
        return "ExoPlayerImpl";
    }

    @Override
    public final a1_2 getSize() {
        return new a1_2(videoWidth, videoHeight, 5);
    }

    @Override
    public final void initPlayer() {
        ImeAction factory = new ImeAction(context, 0);
        ImeAction action2 = new ImeAction(context, 2);
        ImeAction action3 = new ImeAction(context, 3);
        CallMatchResultAction action6 = new CallMatchResultAction(6);
        ImeAction action1 = new ImeAction(context, 1);
        CallMatchResultAction action5 = new CallMatchResultAction(5);
        IndexCheckedListener provider = new IndexCheckedListener(
                context,
                factory,
                action2,
                action3,
                action6,
                action1,
                action5
        );
        // checkState throws if this provider was already marked prepared, and setting the flag
        // right after makes a second check on the same instance fail.
        Assertions.checkState(!provider.prepared);
        provider.prepared = true;
        ExoPlayerImpl player = new ExoPlayerImpl(provider);
        exoPlayer = player;
        // Without this listener, errors, state changes and size changes never reach this player or
        // its fields.
        PlayerListener listener = new PlayerListener(this);
        player.listeners.add(listener);
    }

    @Override
    public final void pause() {
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public final void play() {
        // Needs setDataSource first, since that fills mediaSource; each call installs the source,
        // prepares it, then sets play-when-ready.
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void stop() {
        // Releases the player rather than pausing it; only initPlayer assigns a new one.
        exoPlayer.release();
    }

    @Override
    public final void resume() {
        ExoPlayerImpl player = exoPlayer;
        player.verifyApplicationThread();
        // The flag is read before it changes, so dispatch reports the state before the change.
        boolean playWhenReady = player.getPlayWhenReady();
        player.analyticsCollector.dispatch(1, playWhenReady);
        player.updatePlayWhenReady(true, null);
        int PLAY = CueHolder.DEFAULT_STATE;
    }

    @Override
    public final void setDataSource(String str) {
        DataCallback2 item = DataCallback2.fromUri(Uri.parse(str));
        DefaultAllocator allocator = new DefaultAllocator();
        EventHandler handler = new EventHandler(allocator, 29);
        OaidManager extractorsFactory = new OaidManager(5);
        // getClass dereferences localConfiguration, so a null value throws NullPointerException
        // here before any source is built.
        item.localConfiguration.getClass();
        item.localConfiguration.getClass();
        item.localConfiguration.getClass();
        ExtractorFactory extractorFactory = ExtractorFactories.DEFAULT;
        mediaSource = new ProgressiveMediaSource(item, bandwidthMeter, handler, extractorFactory, extractorsFactory);
        // resume touches exoPlayer, so initPlayer must run before setDataSource.
        resume();
    }

    @Override
    public final void releaseResources() {

    }

    @Override
    public final void releaseListeners() {

    }

    @Override
    public final void setSurface(Surface surface) {
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public final void startPlayback() {
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void suspend() {
        ExoPlayerImpl player = exoPlayer;
        // Same steps as resume, except that it clears play-when-ready instead of setting it.
        player.verifyApplicationThread();
        player.verifyApplicationThread();
        boolean playWhenReady = player.getPlayWhenReady();
        player.analyticsCollector.dispatch(1, playWhenReady);
        player.updatePlayWhenReady(false, null);
        int PAUSE_BUFFERING = CueHolder.DEFAULT_STATE;
    }
}
