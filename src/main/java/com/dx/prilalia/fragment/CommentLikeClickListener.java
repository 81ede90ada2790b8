/*
 * Handles two comment clicks. Index 0 focuses the activity's comment input. Any other index
 * toggles the like state of the comment stored in the view's tag. It sends the request and also
 * changes the local data and display at once, without waiting for the server.
 */
package com.dx.prilalia.fragment;

import android.view.View;

import app.network.ApiClient;

import com.prilalia.activity.TrendsDetailActivity;
import com.dx.prilalia.model.TrendsComment;
import com.tencent.mmkv.MMKV;

public final class CommentLikeClickListener
   implements View.OnClickListener {
   public final int actionIndex;
   public final TrendsCommentFragment fragment;

   public CommentLikeClickListener(TrendsCommentFragment fragment, int actionIndex) {
      this.actionIndex = actionIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.actionIndex) {
         case 0:
            ((TrendsDetailActivity) this.fragment.getActivity()).focusCommentInput();
            break;
         default: {
            TrendsComment comment = (TrendsComment) view.getTag();
            TrendsCommentFragment owner = this.fragment;
            String token = MMKV.defaultMMKV().decodeString("token");
            // The request goes out before the local toggle; CommentListCallback with index 1
            // receives its result.
            owner.getDataFromServer(ApiClient.api.service().likeComment(token, owner.trendId, comment.getId()),
                  new CommentListCallback(owner, 1));
            // Only "0" counts as not liked and becomes "1", with the count raised and the
            // animation played. Any other value, null included, becomes "0" and lowers the count.
            if ("0".equals(comment.getIs_like())) {
               comment.setIs_like("1");
               comment.add_Like_count();
               TrendsDetailActivity activity = (TrendsDetailActivity) owner.getActivity();
               activity.binding.likeAnimationView.setVisibility(View.VISIBLE);
               activity.binding.likeAnimationView.playAnimation();
            } else {
               comment.setIs_like("0");
               comment.del_Like_count();
            }

            // The whole list is redrawn to show the new like state.
            owner.adapter.notifyDataSetChanged();
         }
      }
   }
}
