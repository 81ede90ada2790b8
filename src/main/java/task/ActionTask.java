package task;

/**
 * Kind 25: the success callback FaceAuthReceiver leaves on FaceAuthSuccessView (receiver the
 * broadcast receiver, host the face-auth screen); the view's end animation reads both.
 */
public final class ActionTask {
    public final int kind;
    public final Object receiver;
    public final Object host;
    public final boolean flag;

    public ActionTask(int kind, Object receiver, Object host, boolean flag) {
        this.kind = kind;
        this.receiver = receiver;
        this.host = host;
        this.flag = flag;
    }
}
