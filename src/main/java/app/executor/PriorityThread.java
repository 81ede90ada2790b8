/*
 * Runs a thread whose behaviour is fixed by a mode set at construction. The Runnable constructor
 * picks mode 0, which lowers priority and runs the runnable. The int constructor picks any other
 * mode, which calls a confirm step on the AuthSession singleton instead.
 */
package app.executor;

import keystore.AuthSession;

public final class PriorityThread extends Thread {
    public final int mode;

    public PriorityThread(int mode) {
        super();
        this.mode = mode;
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 0;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Wrapped runnable runs at background priority
                android.os.Process.setThreadPriority(9);
                // Thread.run invokes the runnable given to the constructor; without this call,
                // mode 0 would only change priority.
                super.run();
                return;
            case 1:
                AuthSession.getInstance().confirmStage2();
                return;
            case 3:
                AuthSession.getInstance().confirmStage3();
                return;
            case 2:
                AuthSession.getInstance().confirmStage3();
                return;
            default:
                AuthSession.getInstance().confirmStage2();
                return;
        }
    }
}
