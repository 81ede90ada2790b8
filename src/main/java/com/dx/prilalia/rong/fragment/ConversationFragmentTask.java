/*
 * Runs one deferred call: the static method a of either ConversationExFragment$5 (when variant is
 * 0) or ConversationOldFragment$5 (any other variant), passing the stored observer, cast to that
 * class, and position.
 */
package com.dx.prilalia.rong.fragment;

import androidx.lifecycle.Observer;

public final class ConversationFragmentTask implements Runnable{
	public final int variant;
	public final Observer observer;
	public final int position;

	public ConversationFragmentTask(Observer d,int position, int variant) {
		this.variant = variant;
		this.observer = d;
		this.position = position;
	}

    @Override
    public final void run () {
        // The cast must match variant; an observer of the other class makes run throw
        // ClassCastException.
        switch (variant) {
            case 0: ConversationExFragment$5.a((ConversationExFragment$5) observer, position);
                return;
            default:
                 ConversationOldFragment$5.a((ConversationOldFragment$5) observer, position);
                 return;
        }
    }
}
