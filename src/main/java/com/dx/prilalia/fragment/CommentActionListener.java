/*
 * Handles clicks on a TagEditDialog's comment panel, and the mode fixed at construction picks the
 * action. The actions are toggling a comment's like, opening the comment input in one of two
 * forms, and closing the dialog. The like toggle sends its request and updates the local comment
 * and list at once, without waiting for the reply.
 */
package com.dx.prilalia.fragment;

import android.view.View;

import app.network.ApiClient;
import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.model.TrendsComment;
import com.tencent.mmkv.MMKV;

public final class CommentActionListener implements View.OnClickListener {
   public final int mode;
   public final TagEditDialog owner;

   public CommentActionListener(TagEditDialog owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         // toggle the like state of the tapped comment
         TrendsComment comment = (TrendsComment)view.getTag();
         // The token comes from the default MMKV store under "token" and goes with the dialog's
         // trendId and the comment id; CommentLoadCallback mode 0 receives the reply.
         String token = MMKV.defaultMMKV().decodeString("token");
         owner.getDataFromServer(ApiClient.api.service().likeComment(token, owner.trendId, comment.getId()), new CommentLoadCallback(owner, 0));
         // Like state is kept as the strings "0" and "1"; any value other than "0" counts as liked
         // and is flipped back to "0".
         if("0".equals(comment.getIs_like())) {
            comment.setIs_like("1");
            comment.add_Like_count();
            ((LottieAnimationView)owner.binding.likeAnimation).setVisibility(View.VISIBLE);
            ((LottieAnimationView)owner.binding.likeAnimation).playAnimation();
         } else {
            comment.setIs_like("0");
            comment.del_Like_count();
         }

         // Redraws the whole list so the changed like state and count appear on the tapped row.
         owner.adapter.notifyDataSetChanged();
         return;
      case 1:
         // Clearing replyComment before opening the input drops any reply target set by an earlier
         // tap; modes 1 and 2 differ only in the flag passed to showCommentInput.
         owner.replyComment = null;
         owner.showCommentInput(false);
         return;
      case 2:
         owner.replyComment = null;
         owner.showCommentInput(true);
         return;
      case 3:
         owner.dismiss();
         return;
      // Mode 3 and any unlisted mode both close the dialog.
      default:
         owner.dismiss();
         return;
      }
   }
}
