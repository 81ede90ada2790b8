/*
 * Handles the server replies for the real-auth purchase screen, one behavior per mode. Mode 0
 * stores the fetched AuthInfo and shows the real-name and artist review states. Mode 1 saves the
 * user-init data to MMKV and TempDataUtil, then returns to the main screen. Any other mode checks
 * the real-name result and opens the beautiful-auth, success or failure screen. Mode 0 and the
 * default show and hide the progress spinner around the request; mode 1 shows none.
 */
package app.auth;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.bus.TagBus;

import cache.ChannelCache;

import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.activity.auth.BuyRealAuthActivity;
import com.dx.prilalia.activity.auth.RealAuthFailActivity;
import com.dx.prilalia.activity.auth.RealAuthOkActivity;
import com.dx.prilalia.model.AuthInfo;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.UserInit;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.network.RequestCallback;

import retrofit2.Call;

public final class BuyRealAuthCallback extends RequestCallback {
   public final BuyRealAuthActivity activity;
   public final int mode;

   public BuyRealAuthCallback(BuyRealAuthActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public void onAfter() {
      // Mirrors onBefore: the modes that show the spinner there hide it here, and mode 1 touches
      // neither.
      switch(this.mode) {
      case 0:
         ((ProgressView)this.activity.binding.progressView).hideLoading();
         return;
      case 1:
         return;
      default:
         ((ProgressView)this.activity.binding.progressView).hideLoading();
         return;
      }
   }

   @Override
   public void onBefore() {
      switch(this.mode) {
      case 0:
         ((ProgressView)this.activity.binding.progressView).showLoading();
         return;
      case 1:
         return;
      default:
         ((ProgressView)this.activity.binding.progressView).showLoading();
      }
   }

   @Override
   public boolean onFailure(Call call, XtomResult result) {
      // Every mode returns false. Only the default mode also logs and opens the failure screen, so
      // a failed request leads to the same screen as a rejected real-name result.
      switch(this.mode) {
      case 0:
      case 1:
         return false;
      default:
         int defaultValue = BuyRealAuthActivity.defaultValue;
         BuyRealAuthActivity activity = this.activity;
         activity.log_w("onFailure");
         activity.startActivity(new Intent(BuyRealAuthActivity.getHostActivity(activity), RealAuthFailActivity.class));
         return false;
      }
   }

   @Override
   public void onSuccess(Call call, List list) {
      switch(this.mode) {
      case 0:
         BuyRealAuthActivity activity = this.activity;
         // Only the first element of the reply list is used, so the list must be non-empty.
         activity.authInfo = (AuthInfo)list.get(0);
         if(activity.authInfo.getAuth_real_name() == 1) {
            activity.showRealNameVerified();
         }

         // Artist state 1 shows the authenticated view, 2 the reviewing view, and 3 the rejection
         // layout with retry and reason. Any other value leaves the artist views as they were.
         int artistState = activity.authInfo.getAuths_artist();
         if(artistState == 1) {
            activity.showArtistAuthState();
            return;
         } else if(artistState == 2) {
            BuyRealAuthActivity.showReviewingState(activity);
            return;
         } else {
            if(artistState == 3) {
               activity.binding.artistAuthLayout.setVisibility(View.GONE);
               activity.binding.artistAuthButton.setVisibility(View.GONE);
               activity.binding.artistReviewLayout.setVisibility(View.GONE);
               activity.binding.artistRejectLayout.setVisibility(View.VISIBLE);
               activity.binding.artistRetryButton.setVisibility(View.VISIBLE);
               ((TextView)activity.binding.rejectReasonText).setText("原因：" + activity.authInfo.getReject_reason_artist());
               ((TextView)activity.binding.rejectReasonText).setVisibility(View.VISIBLE);
               return;
            }

            return;
         }
      case 1:
         UserInit init = (UserInit)list.get(0);
         // The selected menu name and the visible channel list go both to MMKV and to
         // TempDataUtil. Publish channels, heartbeat info and the same-city flag go only to MMKV,
         // with the channel lists stored as Gson JSON text.
         MMKV mmkv = MMKV.defaultMMKV();
         mmkv.encode("selected_menu_name", init.getSelected_menu().getName());
         TempDataUtil.instance().selectedMenuName = init.getSelected_menu().getName();
         mmkv.encode("can_show_channels", (new Gson()).toJson(init.getCan_show_channels()));
         TempDataUtil.instance().channelList = init.getCan_show_channels();
         mmkv.encode("can_publish_channels", (new Gson()).toJson(init.getCan_publish_channels()));
         mmkv.encode("heartbeat_count_info", init.getHeartbeat_count_info());
         mmkv.encode("hide_same_city_module", init.getHide_same_city_module());
         ChannelCache.saveServerChannels(mmkv, init.getServer_channels());
         BuyRealAuthActivity.returnToMain(this.activity);
         return;
      default:
         Generic generic = (Generic)list.get(0);
         // The flag is compared as the string "1", so any other value, including null, takes the
         // failure path below.
         if("1".equals(generic.getReal_name_auth())) {
            // Before navigating, the new state is broadcast, myInfo is marked and stored on the
            // application, and a refresh event carries the updated object.
            TagBus.getInstance().post(1, "event_auth_real_state");
            activity = this.activity;
            activity.myInfo.setAuth_real_name(1);
            activity.getApplicationContext().setMyInfo(activity.myInfo);
            TagBus.getInstance().post(activity.myInfo, "event_my_info_refresh");
            activity.showRealNameVerified();
            // authType 2 continues to beautiful auth; any other step opens the success screen.
            if(activity.authType == 2) {
               activity.startActivity(new Intent(BuyRealAuthActivity.getContextActivity(activity), BeautifulAuthActivity.class));
               return;
            }

            activity.startActivity(new Intent(BuyRealAuthActivity.getCurrentActivity(activity), RealAuthOkActivity.class));
            return;
         }

         activity = this.activity;
         activity.startActivity(new Intent(BuyRealAuthActivity.getAttachedActivity(activity), RealAuthFailActivity.class));
         return;
      }
   }
}
