package alipay;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.dx.prilalia.callplus.MultiTaskHandler;

import java.util.Map;

/**
 * Holds several small roles; the constructor used tells which one an instance plays:
 * the Alipay payment of an order string for a {@link app.pay.PayCallback} owner (its answer goes
 * through {@link MultiTaskHandler} kind 5 on the thread that made the helper), the view holders
 * of a few screens (kinds 26 to 29), the play state of a slideshow page (kind 25) and an event
 * report (made with the event name).
 */
public final class AliPayHelper {
    /** The OSS bucket of the video uploads, as the server last named it. */
    public static String bucketName;

    public final int kind;
    public Object owner;
    public Object context;
    public Object url;
    public Object sha256;
    private MultiTaskHandler handler;

    // kind 26 (call end), 27 (edit name), 28 (help), 29 (privacy settings): the views held.
    public Object imageBackground;
    public Object imageCover;
    public Object first;
    public Object second;
    public Object third;
    public Object titleBar;
    public Object backButton;
    public Object recyclerView;
    public Object matchSwitch;
    public Object addFriendSwitch;
    public Object title;
    public Object root;

    // kind 25: the page's play state and who hears of it.
    public Object callback;
    public boolean playing;
    public boolean fromStart;

    // The event report.
    public String event;
    public String eventVersion;
    public Object payload;

    /** Pays through Alipay for the activity; the owner hears of success, cancel or failure. */
    public AliPayHelper(Activity activity, Object payCallback) {
        this.kind = 5;
        this.context = activity;
        this.owner = payCallback;
        this.handler = new MultiTaskHandler(this, 5);
    }

    /** Kind 27 (EditNameActivity): the name field under the name the focus runnable reads. */
    public Object nameEdit;

    public AliPayHelper(int kind) {
        this.kind = kind;
    }

    public AliPayHelper(String event) {
        this.kind = 1;
        this.event = event;
    }

    public AliPayHelper(int kind, Object a, Object b, Object root, Object d) {
        this.kind = kind;
        this.root = root;
        switch (kind) {
            case 26:
                first = a;
                imageBackground = b;
                imageCover = d;
                break;
            case 27:
                second = a;
                first = nameEdit = b;
                third = d;
                break;
            case 28:
                backButton = a;
                recyclerView = b;
                titleBar = d;
                break;
            default:
                // the screen looks its switches up in id order: add_friend_switch, then match_switch
                addFriendSwitch = a;
                matchSwitch = b;
                title = d;
                break;
        }
    }

    /** Pays the signed order string off the main thread; the result comes back as message 1. */
    public void pay(final String orderString) {
        final Activity activity = (Activity) context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                MultiTaskHandler h = handler;
                if (h == null) return;
                Message msg = Message.obtain(h, 1, result);
                h.sendMessage(msg);
            }
        }).start();
    }

    /** Drops a pending answer: the owner hears nothing more. */
    public void cancel() {
        MultiTaskHandler h = handler;
        handler = null;
        if (h != null) h.removeCallbacksAndMessages(null);
        owner = null;
    }

    public void release() {
        cancel();
        context = null;
    }

    public void destroy() {
        release();
    }

    public void setState(boolean playing, boolean fromStart) {
        this.playing = playing;
        this.fromStart = fromStart;
    }

    /** Starts or stops the page and tells the listener when it is a Runnable. */
    public void setPlaying(boolean playing, boolean fromStart) {
        setState(playing, fromStart);
        if (playing && callback instanceof Runnable) ((Runnable) callback).run();
    }

    public void report(String tag) {
        Log.i(tag, "event=" + event + " version=" + eventVersion + " payload=" + payload);
    }
}
