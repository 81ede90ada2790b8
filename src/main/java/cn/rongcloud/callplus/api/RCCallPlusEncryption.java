package cn.rongcloud.callplus.api;

/**
 * 加密信息
 *
 */
public final class RCCallPlusEncryption {

    /**
     * Both fields are final, so an instance never changes after construction.
     */
    private final boolean mIsEncrypted;
    private final String mEncryptedMessage;

    /**
     * 会话加密标识符
     *
     * @return true 表示会话加密啟用. false 表示会话加密未启用
     */
    public boolean isEncrypted() {
        return mIsEncrypted;
    }

    /**
     * 会话加密通知消息(可能为 null)
     */
    public String getEncryptedMessage() {
        return mEncryptedMessage;
    }

    /**
     * 构造方法，主要是会话加密的结果和修改消息的通知
     *
     * @param isEncrypted 是否加密
     * @param encryptedMessage 会话加密通知
     */

    public RCCallPlusEncryption(boolean isEncrypted, String encryptedMessage) {
        this.mIsEncrypted = isEncrypted;
        this.mEncryptedMessage = encryptedMessage;
    }

    /**
     * 构造方法
     *
     * @param isEncrypted 是否加密
     */

    public RCCallPlusEncryption(boolean isEncrypted) {
        // The notification message is null here, so callers of getEncryptedMessage must allow for
        // that.
        this.mIsEncrypted = isEncrypted;
        this.mEncryptedMessage = null;
    }

    /**
     * ToString 方法
     *
     * @return 字符串输出
     */
    @Override
    public String toString() {
        // A null message prints as the text null, e.g. EncryptedMessage='null'.
        return "RCCallPlusEncryption{" +
                "IsEncrypted='" + mIsEncrypted + '\'' +
                ", EncryptedMessage='" + mEncryptedMessage + '\'' +
                '}';
    }
}
