package com.prilalia.app;

import android.media.MediaPlayer;

import app.dialog.VoiceNoteDialog2;

import com.prilalia.activity.HomePageActivity4;
import com.prilalia.activity.HomePageOldActivity;

import rx.Observable;
import rx.functions.Func0;

/**
 * Deferred work run off the main thread through Observable.defer; kind picks the work and host is
 * the screen it works for. Kinds 1 (EditIntroductionActivity) and 2 (EditNameActivity): whether the
 * typed text holds a banned word. Kinds 4 (HomePageActivity4), 5 (HomePageOldActivity) and 7
 * (VoiceNoteDialog2): the voice player is stopped and released before the screen closes; each
 * emits 0 to the screen's closing callback.
 */
public final class BannedKeyFilterTask implements Func0<Observable<Integer>> {
    public final Object host;
    public final int kind;

    public BannedKeyFilterTask(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Observable<Integer> call() {
        switch (kind) {
            case 1:
                return com.prilalia.activity.EditIntroductionActivity.validateText((com.prilalia.activity.EditIntroductionActivity) host);
            case 2:
                return com.prilalia.activity.EditNameActivity.validateText((com.prilalia.activity.EditNameActivity) host);
            case 4:
                ((HomePageActivity4) host).stopVoice();
                break;
            case 5:
                ((HomePageOldActivity) host).stopVoiceSign();
                break;
            case 7: {
                VoiceNoteDialog2 dialog = (VoiceNoteDialog2) host;
                MediaPlayer player = dialog.player;
                if (player != null) {
                    try {
                        player.stop();
                    } catch (IllegalStateException ignored) {
                    }
                }
                break;
            }
            default:
                throw new IllegalArgumentException("BannedKeyFilterTask kind " + kind);
        }
        return Observable.just(0);
    }
}
