/*
 * Stand-in for ByteDance AlphaPlayer's PlayerController (com.ss.ugc.android.alpha_player, JitPack,
 * not served; named player.MessageSender by its importer): it takes the player's commands as
 * messages on its own thread. There is no decoder here: it keeps the surface it is given (8) and
 * whether it was asked to start (5).
 */
package player;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

public class MessageSender implements PlayerController, Handler.Callback {
    public static final int SURFACE_PREPARED = 5;
    public static final int SET_SURFACE = 8;

    private final HandlerThread thread = new HandlerThread("alpha-player");
    private final Handler handler;
    public volatile Surface surface;
    public volatile boolean surfacePrepared;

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
        }
        return true;
    }

    @Override
    public void release() {
        thread.quitSafely();
    }
}
