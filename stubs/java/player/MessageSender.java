/*
 * Stand-in for ByteDance AlphaPlayer's PlayerController (com.ss.ugc.android.alpha_player, JitPack,
 * not served; named player.MessageSender by its importers): it takes the player's commands as
 * messages on its own thread. There is no decoder here: it keeps the surface it is given (8),
 * whether the surface is ready (5) and whether the video was prepared (3); the first frame and an
 * error go to the listener.
 */
package player;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import com.ss.ugc.android.alpha_player.model.DataSource;

import monitoring.Monitor;

public class MessageSender implements PlayerController, Handler.Callback {
    /** What the player's owner hears about playback. */
    public interface Listener {
        void onFirstFrame();

        void onError();
    }

    public static final int PREPARED = 3;
    public static final int SURFACE_PREPARED = 5;
    public static final int SET_SURFACE = 8;

    private final HandlerThread thread = new HandlerThread("alpha-player");
    private final Handler handler;
    public volatile Surface surface;
    public volatile boolean surfacePrepared;
    public volatile boolean prepared;
    public Monitor monitor;
    public DataSource dataSource;
    private Listener listener;

    public MessageSender() {
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    public static Message obtain(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }

    public void send(Message message) {
        handler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == SET_SURFACE) {
            surface = (Surface) msg.obj;
        } else if (msg.what == SURFACE_PREPARED) {
            surfacePrepared = true;
        } else if (msg.what == PREPARED) {
            prepared = true;
        }
        return true;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** A failed play: nothing more is played and the listener hears of it. */
    public void handleError() {
        prepared = false;
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void release() {
        thread.quitSafely();
    }
}
