// Stand-in for RongCloud IMKit's BaseNotificationMessageItemProvider (not served here): a grey
// notice in the middle of the list, with no portrait, name or bubble.
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseNotificationMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {
    public BaseNotificationMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
        mConfig.showWarning = false;
        mConfig.showSummaryWithName = false;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
