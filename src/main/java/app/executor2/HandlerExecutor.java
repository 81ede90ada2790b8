package app.executor2;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.binding2.CodecWrapper;

/** Executor that posts each task to the Handler held by the target. */
public final class HandlerExecutor implements Executor {

    /**
     * Must hold a CodecWrapper whose secondary field is a Handler; otherwise execute throws
     * ClassCastException.
     */
    public final CodecWrapper target;

    public HandlerExecutor(CodecWrapper target) {
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        ((Handler) this.target.secondary).post(command);
    }
}
