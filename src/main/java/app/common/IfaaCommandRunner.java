package app.common;

import app.auth.CommandProcessor;
import org.ifaa.android.manager.IFAAManagerV2;

/**
 * Sends raw command bytes to the session's manager; any failure inside the call returns null
 * instead of throwing.
 */
public final class IfaaCommandRunner implements CommandProcessor {
    @Override
    public byte[] process(byte[] command) {
        // The session must already exist; if getInstance never ran, this throws before reaching
        // the try blocks.
        IfaaSession session = IfaaSession.instance;
        synchronized (IfaaSession.lock) {
            if (session.manager == null) {
                return null;
            }
            // from level 2 on, commands go through the extended manager
            if (session.manager.getVersion() >= 2) {
                try {
                    // The cast assumes a level of 2 or more means an IFAAManagerV2; a failed
                    // cast is caught and yields null.
                    return ((IFAAManagerV2) session.manager).processCmdV2(session.context, command);
                } catch (Throwable e) {
                    return null;
                }
            }
            try {
                return session.manager.processCmd(session.context, command);
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
