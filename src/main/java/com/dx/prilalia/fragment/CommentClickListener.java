/*
 * One click listener class covers three comment-row actions, chosen by actionIndex. Index 0 asks
 * the hosting TrendsDetailActivity to reply to the comment. Index 1 shows replies, from the
 * fragment's commentMap when cached or from the server otherwise. Any other index removes matching
 * comments from the fragment's list. Every action reads a TrendsComment from the clicked view's
 * tag, so rows must carry one.
 */
package com.dx.prilalia.fragment;

import android.view.View;

import app.network.ApiClient;

import com.prilalia.activity.MultiCallback;
import com.prilalia.activity.TrendsDetailActivity;
import com.dx.prilalia.model.TrendsComment;

import java.util.Iterator;
import java.util.List;

public final class CommentClickListener
   implements View.OnClickListener {
   public final int actionIndex;
   public final TrendsCommentFragment fragment;

   public CommentClickListener(TrendsCommentFragment fragment, int actionIndex) {
      this.actionIndex = actionIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.actionIndex) {
         case 0: {
            TrendsCommentFragment owner = this.fragment;
            // The tag is cast without a check; a view tagged with anything other than a
            // TrendsComment throws ClassCastException.
            TrendsComment comment = (TrendsComment) view.getTag();
            ((TrendsDetailActivity) owner.getActivity()).replyToComment(comment);
            break;
         }
         case 1: {
            TrendsCommentFragment owner = this.fragment;
            TrendsComment comment = (TrendsComment) view.getTag();
            // Cached replies are keyed by getId, and a hit avoids a network call.
            if (owner.commentMap.containsKey(comment.getId())) {
               List replies = (List) owner.commentMap.get(comment.getId());
               owner.replaceReplies(comment.getId(), replies);
               owner.refreshAdapter();
            } else {
               String commentId = comment.getId();
               // On a cache miss the replies are requested with the comment id, and the callback
               // receives both the fragment and that id.
               owner.getDataFromServer(
                     ApiClient.api.service().getCommentReplies(commentId, "1", String.valueOf(100), ""),
                     new MultiCallback(3, owner, commentId));
            }
            break;
         }
         default: {
            TrendsCommentFragment owner = this.fragment;
            // This branch matches on getComment_id, while case 1 uses getId.
            String commentId = ((TrendsComment) view.getTag()).getComment_id();

            // Removing through the iterator allows deletion during traversal. Every match is
            // removed, so two entries with the same comment_id both go.
            for (Iterator iterator = owner.comments.iterator(); iterator.hasNext(); ) {
               TrendsComment item = (TrendsComment) iterator.next();
               if (commentId.equals(item.getComment_id())) {
                  iterator.remove();
               }
            }

            // The adapter is refreshed even when nothing matched.
            owner.refreshAdapter();
         }
      }
   }
}
