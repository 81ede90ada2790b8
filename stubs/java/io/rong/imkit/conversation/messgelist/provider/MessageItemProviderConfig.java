// Stand-in for RongCloud IMKit's MessageItemProviderConfig (not served here): how a message item
// is framed (portrait, bubble, centring, read state, warning, summary with the sender's name).
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = false;
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    public boolean showWarning = true;
    public boolean showProgress = true;
    public boolean showSummaryWithName = true;
    public boolean showContentBubble = true;
}
