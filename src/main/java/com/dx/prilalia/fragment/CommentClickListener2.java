/*
 * Reacts to taps inside a TagEditDialog's comment list by changing the dialog's shared state
 * (replyComment, replyMap, comments) and then asking it to open the input, reload or rebind.
 * Replies for a comment are taken from replyMap when an entry exists; otherwise a request goes
 * out, and MultiCallback mode 6 gets the reply together with the comment id.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.widget.Button;

import app.network.ApiClient;
import com.prilalia.activity.MultiCallback;
import com.dx.prilalia.model.TrendsComment;

import java.util.Iterator;
import java.util.List;

/**
 * Click handler for the comment views of a TagEditDialog; mode picks the action.
 */
public final class CommentClickListener2 implements View.OnClickListener {
   public final int mode;
   public final TagEditDialog owner;

   public CommentClickListener2(TagEditDialog owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0: {
         // reply to the tapped comment
         this.owner.replyComment = (TrendsComment)view.getTag();
         this.owner.showCommentInput(false);
         return;
      }
      case 1: {
         // The button's label decides the action: when it equals the fixed text the input opens,
         // otherwise the comments reload with the "refresh" description.
         if("\u62a2\u9996\u8bc4".equals(((Button)view).getText().toString())) {
            this.owner.showCommentInput(false);
         } else {
            this.owner.loadComments("refresh");
         }
         return;
      }
      case 2: {
         // expand replies, from the cache when already loaded
         TrendsComment tag = (TrendsComment)view.getTag();
         if(this.owner.replyMap.containsKey(tag.getId())) {
            List list = (List)this.owner.replyMap.get(tag.getId());
            // Splices the cached replies in under their parent's id, then rebinds without a
            // network call.
            this.owner.insertReplies(tag.getId(), list);
            this.owner.bindComments(false);
         } else {
            String id = tag.getId();
            // Asks for page "1" with a page size of 100 and an empty last argument, so at most one
            // page of replies is requested per expand.
            this.owner.getDataFromServer(ApiClient.api.service().getCommentReplies(id, "1", String.valueOf(100), ""), new MultiCallback(6, this.owner, id));
         }
         return;
      }
      default: {
         // Removes every entry whose comment_id matches the tapped one, not just the first;
         // removing through the iterator avoids a ConcurrentModificationException while walking
         // the list.
         String commentId = ((TrendsComment)view.getTag()).getComment_id();
         Iterator iterator = this.owner.comments.iterator();
         while(iterator.hasNext()) {
            if(commentId.equals(((TrendsComment)iterator.next()).getComment_id())) {
               iterator.remove();
            }
         }
         this.owner.bindComments(false);
         return;
      }
      }
   }
}
