/*
 * Starts a face verification run from a params map. When params is null, it records a verifyNull
 * event and reports Z1027 through dispatcher. Otherwise it runs the optional onPrepared hook and
 * then passes params, with the APICallback stored under "callback", to DispatchHolder.
 */
package app.verify;

import api.callbacks.DispatchHolder;

import app.pay.MultiTaskHelper;

import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.dx.prilalia.fragment.DispatchRunnable;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VerifyTask {
    public static volatile CopyOnWriteArrayList sInstances = new CopyOnWriteArrayList();
    public VerifyDispatcher dispatcher;
    public HashMap params;

    public CopyOnWriteArrayList listeners;

    public DispatchRunnable onPrepared;

    public MultiTaskHelper settings;

    public final void startVerify() {
        if (this.params == null) {
            RecordService.getInstance().recordEvent(2, "VerifyTask", "msg", "verifyNull");
            // dispatcher must be set before startVerify whenever params can be null.
            this.dispatcher.reportError("Z1027", null);
            return;
        }
        DispatchRunnable runnable = this.onPrepared;
        if (runnable != null) {
            // Runs before tryConvert, so the hook sees params before they are handed on.
            runnable.run();
        }
        DispatchHolder.getInstance().tryConvert(this.params, (APICallback) this.params.get("callback"));
    }
}
