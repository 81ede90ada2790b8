/*
 * Stand-in for the Aliyun face verification SDK's session of one verification (vendor AAR, not
 * served; named session.* by its importers): what the caller and the server gave for it, and who
 * gets its result.
 */
package session;

import android.content.Context;

import com.dtf.face.config.AndroidClientConfig;
import process.FlowController;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.verify.IVerifyResultCallBack;

public final class AppSession {
    private static final AppSession INSTANCE = new AppSession();
    private static volatile boolean suppressed;

    private Context context;
    private AndroidClientConfig clientConfig;
    public OSSConfig ossConfig;
    public Protocol protocol;
    public IVerifyResultCallBack verifyCallback;
    public String zimId;
    public String bizId;
    public String nonce;
    public String signContent;
    public String certName;
    public String certNo;
    public String rareCertName;
    public String rareCertNo;
    public boolean collectExtraInfo;
    public boolean showFailDialog = true;
    public boolean useAlternateFaceImage;
    public boolean chameleonEnabled;
    public long uploadStartTime;
    /** Leads on when the verification ends; set by the caller. */
    public FlowController flowController;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    /** Whether the SDK's own notices are switched off by the caller. */
    public static boolean isSuppressed() {
        return suppressed;
    }

    public static void setSuppressed(boolean value) {
        suppressed = value;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public AndroidClientConfig getClientConfig() {
        return clientConfig;
    }

    public void setClientConfig(AndroidClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    /** The protocol the verification step runs with; null before the server sent one. */
    public ProtocolContent getVerifyProtocol() {
        return protocol == null ? null : protocol.protocolContent;
    }

    public void onUploadStart() {
        uploadStartTime = System.currentTimeMillis();
    }
}
