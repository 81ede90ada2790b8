/*
 * Immutable pair of a secret-chat flag and its key, built either directly or from a JSON object.
 */
package cn.rongcloud.calllib.api;

import org.json.JSONObject;

public class RCSecretChat {
    private final boolean mSecretChat;
    private final String  mSecretChatKey;

    public RCSecretChat(boolean secretChat, String secretChatKey) {
        this.mSecretChat    = secretChat;
        this.mSecretChatKey = secretChatKey;
    }

    public RCSecretChat(JSONObject obj) {
        // Only an integer value of exactly 1 means true; a missing or non-numeric value, or
        // another number such as 2, gives false.
        this.mSecretChat    = obj.optInt("secretChat", 0) == 1;
        this.mSecretChatKey = obj.optString("secretChatKey");
    }

    public String getSecretChatKey() {
        return mSecretChatKey;
    }

    public boolean isSecretChat() {
        return mSecretChat;
    }

    @Override
    public String toString() {
        return "RCSecretChat{" +
                "SecretChat=" + mSecretChat +
                ", SecretChatKey=" + mSecretChatKey +
                '}';
    }
}
