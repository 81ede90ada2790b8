/*
 * Sends a click to one of three static MyConversationFragment handlers, picked by the type fixed
 * at construction.
 */
package com.dx.prilalia.rong.fragment;

import android.view.View;

public final class ConversationClickListener2 implements View.OnClickListener {
    public final int clickType;
    public final MyConversationFragment fragment;

    public ConversationClickListener2(MyConversationFragment fragment, int type) {
        this.clickType = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int type = this.clickType;
        MyConversationFragment f = this.fragment;
        // 1 goes to handleGiftSelClick, 0 to handleChatMenuClick, and every other value, negatives
        // included, falls to handleCallTypeClick.
        switch (type) {
            case 1:
                MyConversationFragment.handleGiftSelClick(f, v);
                break;
            case 0:
                MyConversationFragment.handleChatMenuClick(f, v);
                break;
            default:
                MyConversationFragment.handleCallTypeClick(f, v);
                break;
        }
    }
}
