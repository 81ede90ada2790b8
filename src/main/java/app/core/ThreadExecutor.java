/*
 * Executor chosen by kind: 0 posts the task to ThreadUtils2.getHandler(), and any other value runs
 * it at once on the calling thread.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int kind;

    public ThreadExecutor(int kind) {
        this.kind = kind;
    }

    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ThreadUtils2.getHandler().post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
