// Stand-in for RongCloud IMLib's io.rong.imlib.model.BlockedMessageInfo (not served here): a sent
// message the server refused.
package io.rong.imlib.model;

public class BlockedMessageInfo {
    private final Conversation.ConversationType type;
    private final String targetId;
    private final String blockMsgUId;
    private final int blockType;

    public BlockedMessageInfo(Conversation.ConversationType type, String targetId, String blockMsgUId, int blockType) {
        this.type = type;
        this.targetId = targetId;
        this.blockMsgUId = blockMsgUId;
        this.blockType = blockType;
    }

    public Conversation.ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getBlockMsgUId() {
        return blockMsgUId;
    }

    public int getBlockType() {
        return blockType;
    }
}
