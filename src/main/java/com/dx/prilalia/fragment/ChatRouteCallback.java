/*
 * Runs a request for a MineFragment and routes its result into a chat screen. The fragment's
 * progress view shows when the request starts and hides when it ends. On success the first
 * returned user's id opens a private conversation through the IM kit router. onFailure does
 * nothing else and returns false.
 */
package com.dx.prilalia.fragment;

import app.network.RequestCallback;
import com.dx.prilalia.model.CSUser;
import com.dx.prilalia.model.XtomResult;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;

public final class ChatRouteCallback extends RequestCallback {
   public final MineFragment owner;

   public ChatRouteCallback(MineFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onAfter() {
      owner.binding.progressView.hideLoading();
   }

   @Override
   public final void onBefore() {
      owner.binding.progressView.showLoading();
   }

   @Override
   public final boolean onFailure(Call call, XtomResult result) {
      return false;
   }

   @Override
   public final void onSuccess(Call call, List list) {
      // Only the first element is read and cast to CSUser, so the reply is expected to hold at
      // least one user.
      CSUser user = (CSUser)list.get(0);
      RouteUtils.routeToConversationActivity(owner.getContext(), Conversation.ConversationType.PRIVATE, user.getId());
   }
}
