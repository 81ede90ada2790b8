/*
 * Tells RecyclerView's DiffUtil whether two conversation rows are the same entry and whether a row
 * needs redrawing. areItemsTheSame matches rows by target id, and areContentsTheSame then checks
 * each field in turn, returning false at the first difference.
 */
package com.dx.prilalia.rong.util;

import android.text.Spannable;
import android.text.SpannableString;

import androidx.recyclerview.widget.DiffUtil;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.TimeUtils;

/**
 * Compares conversation list items by target id and by their displayed time, portrait, title, content and unread count.
 */
public class ConversationDiffCallback extends DiffUtil.ItemCallback<BaseUiConversation> {

    @Override
    public boolean areContentsTheSame(BaseUiConversation oldItem, BaseUiConversation newItem) {
        long oldTime = TimeUtils.getLatestTime(oldItem.mCore);
        long newItemTime = TimeUtils.getLatestTime(newItem.mCore);
        if (oldTime != newItemTime) {
            return false;
        }

        // Portrait URL and title use plain string equality, so any change to the string, such as
        // an added query, forces a rebind.
        if (!oldItem.mCore.getPortraitUrl().equals(newItem.mCore.getPortraitUrl())) {
            return false;
        }

        if (!oldItem.mCore.getConversationTitle().equals(newItem.mCore.getConversationTitle())) {
            return false;
        }

        // Content text is compared only when both sides are SpannableString. If either is null or
        // another Spannable type, this check is skipped and the text counts as unchanged.
        Spannable oldContent = oldItem.mConversationContent;
        Spannable itemContent = newItem.mConversationContent;

        SpannableString oldString = null;
        if (oldContent != null && oldContent instanceof SpannableString) {
            oldString = (SpannableString) oldContent;
        }

        SpannableString newString = null;
        if (itemContent != null && itemContent instanceof SpannableString) {
            newString = (SpannableString) itemContent;
        }

        if (oldString != null && newString != null) {
            if (!oldString.equals(newString)) {
                return false;
            }
        }

        if (oldItem.mCore.getUnreadMessageCount() != newItem.mCore.getUnreadMessageCount()) {
            return false;
        }

        return true;
    }

    @Override
    public boolean areItemsTheSame(BaseUiConversation oldItem, BaseUiConversation newItem) {
        // Identity rests on the target id alone, so two conversations with the same target id are
        // treated as one row.
        if (oldItem.getConversationIdentifier().getTargetId().equals(newItem.getConversationIdentifier().getTargetId())) {
            return true;
        }

        return false;
    }
}
