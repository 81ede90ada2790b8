/*
 * Stand-in for the Aliyun face verification SDK's voice prompt player (vendor AAR, not served; named
 * faceverify.* by its importers): prompts are loaded into a sound pool by key, from the assets or
 * from downloaded files, and one plays at a time. A prompt asked for while it was still loading
 * plays when its load is done.
 */
package faceverify;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import session.AppSession;

public final class AudioPlayer {
    public static SoundPool player;
    public static String currentKey;
    public static final Map<String, Integer> soundIds = new HashMap<>();
    public static final Set<Integer> loadedIds = new HashSet<>();
    private static int streamId;

    private AudioPlayer() {
    }

    public static synchronized void init() {
        player = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        player.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (status != 0) {
                return;
            }
            loadedIds.add(sampleId);
            Integer current = currentKey == null ? null : soundIds.get(currentKey);
            if (current != null && current == sampleId) {
                play(sampleId);
            }
        });
    }

    /** Loads a prompt: from a file in dir when fromFile, else from the asset folder dir. */
    public static synchronized void load(String dir, String key, boolean fromFile) {
        if (player == null) {
            init();
        }
        try {
            int id;
            if (fromFile) {
                id = player.load(dir + File.separator + key, 1);
            } else {
                Context context = AppSession.getInstance().getContext();
                id = player.load(context.getAssets().openFd(dir + key), 1);
            }
            soundIds.put(key, id);
        } catch (Exception ignored) {
            // no such prompt: it is not played
        }
    }

    /** Whether the downloaded prompt file of the key is there and not empty. */
    public static boolean isFileValid(String key) {
        Context context = AppSession.getInstance().getContext();
        if (context == null) {
            return false;
        }
        File file = new File(new File(context.getCacheDir(), "dtf/face-audio/"), key);
        return file.isFile() && file.length() > 0;
    }

    public static synchronized void play(int soundId) {
        if (player == null) {
            return;
        }
        stop();
        streamId = player.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    /** Stops the prompt being played, if any. */
    public static synchronized void stop() {
        if (player != null && streamId != 0) {
            player.stop(streamId);
            streamId = 0;
        }
    }
}
