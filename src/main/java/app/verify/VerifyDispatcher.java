/*
 * Sends face verification callbacks either to a group of dispatchers or to a single controller.
 * With kind 0, target is a VerifyTask and each report method forwards the call to every dispatcher
 * in its listeners. With any other kind, target is a FaceVerifyController and each report becomes
 * one notifyError call with a fixed or passed-through code. Iterating the CopyOnWriteArrayList
 * walks a snapshot, so listeners added during a dispatch are not called in that pass.
 */
package app.verify;

import android.util.Pair;

import session.VerifySession;

import faceverify.VideoEvidence;

import app.face.FaceInfo2;

import face.verify.flow.FaceVerifyController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VerifyDispatcher {
    public final int kind;
    public final Object target;

    public VerifyDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noop() {}

    /**
     * Casts target, so only dispatchers of a non-zero kind can use this.
     */
    public void sendError(String code, String message) {
        ((FaceVerifyController) target).notifyError(code, message);
    }

    /**
     * For kind 0, the result is that of the last non-null listener, since each call overwrites z;
     * with no listeners it is false. Other kinds always return false.
     */
    public final boolean validateParams(VerifyTask verifyTask, ArrayList arrayList) {
        Iterator it;
        switch (kind) {
            case 0:
                VerifyTask verifyTask2 = (VerifyTask) this.target;
                boolean z = false;
                Iterator it2 = verifyTask2.listeners.iterator();
                while (it2.hasNext()) {
                    VerifyDispatcher verifyDispatcher = (VerifyDispatcher) it2.next();
                    if (verifyDispatcher != null) {
                        z = verifyDispatcher.validateParams(verifyTask2, arrayList);
                    }
                }
                return z;
            default:
                // Evidence is recorded first, from the params and pairs passed in, and only when
                // the session holds a VideoEvidence.
                VideoEvidence videoEvidence = VerifySession.instance.videoEvidence;
                if (videoEvidence != null) {
                    videoEvidence.addEvidence(verifyTask.params, arrayList);
                }
                // params must hold a FaceInfo2 under "validateParams", or reading images throws
                // NullPointerException.
                FaceInfo2 faceInfo2 = (FaceInfo2) verifyTask.params.get("validateParams");
                ArrayList arrayList2 = faceInfo2.images;
                Iterator it3 = arrayList.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Pair pair = (Pair) it3.next();
                    ArrayList arrayList3 = new ArrayList();
                    // Removes every image whose second string contains the pair's second string.
                    // For example, with images ("a","img_1") and ("b","img_2") and a pair
                    // ("x","_1"), only ("b","img_2") is left.
                    for (int i = 0; i < arrayList2.size(); i++) {
                        if (((String) ((Pair) arrayList2.get(i)).second).contains((CharSequence) pair.second)) {
                            arrayList3.add(arrayList2.get(i));
                        }
                    }
                    // Matches are collected first and removed afterwards, because removing inside
                    // the indexed loop would skip the element after each removal.
                    it = arrayList3.iterator();
                    while (it.hasNext()) {
                        arrayList2.remove((Pair) it.next());
                    }
                }
                faceInfo2.images = arrayList2;
                return false;
        }
    }

    public final void release() {
        switch (this.kind) {
            case 0:
                // Null entries are skipped here; leaf dispatchers do nothing on release.
                for (VerifyDispatcher verifyDispatcher : (CopyOnWriteArrayList<VerifyDispatcher>) ((VerifyTask) this.target).listeners) {
                    if (verifyDispatcher != null) {
                        verifyDispatcher.release();
                    }
                }
                return;
            default:
                return;
        }
    }

    public final void reportError(String str, String str2) {
        switch (this.kind) {
            case 0:
                for (VerifyDispatcher verifyDispatcher : (CopyOnWriteArrayList<VerifyDispatcher>) ((VerifyTask) this.target).listeners) {
                    verifyDispatcher.reportError(str, str2);
                }
                return;
            default:
                // Only Z1028 and Z6003 pass through unchanged; any other code, null included, is
                // reported as Z1027.
                if ("Z1028".equals(str)) {
                    sendError("Z1028", str2);
                } else if ("Z6003".equals(str)) {
                    sendError("Z6003", str2);
                } else {
                    sendError("Z1027", str2);
                }
        }
    }

    public final void reportWarning(String str) {
        switch (this.kind) {
            case 0:
                for (VerifyDispatcher verifyDispatcher : (CopyOnWriteArrayList<VerifyDispatcher>) ((VerifyTask) this.target).listeners) {
                    verifyDispatcher.reportWarning(str);
                }
                return;
            default:
                // Any warning is reported under code 3003, with the text as the message.
                sendError("3003", str);
        }
    }

    public final void reportEvent(String str, String str2) {
        switch (this.kind) {
            case 0:
                for (VerifyDispatcher verifyDispatcher : (CopyOnWriteArrayList<VerifyDispatcher>) ((VerifyTask) this.target).listeners) {
                    verifyDispatcher.reportEvent(str, str2);
                }
                return;
            default:
                sendError(str, str2);
        }
    }

    public final void reportNetworkError() {
        switch (this.kind) {
            case 0:
                for (VerifyDispatcher verifyDispatcher : (CopyOnWriteArrayList<VerifyDispatcher>) ((VerifyTask) this.target).listeners) {
                    verifyDispatcher.reportNetworkError();
                }
                return;
            default:
                // A network failure is reported as Z5120 with no message.
                sendError("Z5120", null);
        }
    }

    public final void reportVerifyError(String str, String str2, String str3) {
        switch (this.kind) {
            case 0:
                for (VerifyDispatcher verifyDispatcher : (CopyOnWriteArrayList<VerifyDispatcher>) ((VerifyTask) this.target).listeners) {
                    verifyDispatcher.reportVerifyError(str, str2, str3);
                }
                return;
            default:
                // The code becomes "VerifyError|" followed by str. For example, "E1" gives
                // "VerifyError|E1", sent with str3 as the message.
                StringBuilder sb = new StringBuilder();
                sb.append("VerifyError|");
                sb.append(str);
                sendError(sb.toString(), str3);
        }
    }
}
