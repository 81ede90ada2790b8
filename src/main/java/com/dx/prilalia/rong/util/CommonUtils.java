/*
 * Builds, for each IM search result, a SealSearchConversationResult that also carries its
 * conversation's title and portrait URL, keeping the input's order.
 */
package com.dx.prilalia.rong.util;

import com.dx.prilalia.model.SealSearchConversationResult;

import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /** Each result with its conversation's title and avatar; a null list gives an empty one. */
    public static List<SealSearchConversationResult> convertSearchResult(List<SearchConversationResult> conversationList) {
        List<SealSearchConversationResult> list = new ArrayList<>();
        // A null input returns the new empty list, so callers never receive null.
        if (conversationList == null) {
            return list;
        }
        for (SearchConversationResult result : conversationList) {
            SealSearchConversationResult entity = new SealSearchConversationResult();
            // The conversation and match count are copied across. The title and portrait are read
            // from the conversation, so each result needs a non-null conversation, or a
            // NullPointerException is thrown.
            entity.setConversation(result.getConversation());
            entity.setMatchCount(result.getMatchCount());
            entity.setTitle(result.getConversation().getConversationTitle());
            entity.setPortraitUri(result.getConversation().getPortraitUrl());
            // One entry per input result, in the same order.
            list.add(entity);
        }
        return list;
    }
}
