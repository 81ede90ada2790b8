/*
 * Routes callbacks from several unrelated listener interfaces to one target object, casting target
 * to whatever type each callback expects. The mode field matters only for refresh and load-more,
 * where it picks one of three list activities. The other callbacks assume a fixed target type, so
 * an instance registered for a callback whose target type does not match throws
 * ClassCastException. SingleWheelPicker uses it with mode 0 to record wheel selections.
 */
package app.picker;

import android.os.Handler;
import android.os.SystemClock;

import app.adapter.OnItemEventListener;

import com.prilalia.activity.VideoPlayerActivity;
import com.dx.prilalia.activity.fans.MyFollowUsersActivity;
import com.dx.prilalia.activity.goldicon.ChargeGoldActivity;
import com.dx.prilalia.activity.guard.GuardListForGirlActivity;
import com.dx.prilalia.activity.invite.MyInviteActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.activity.talent.TalentRecodeInfoActivity;
import com.hjq.permissions.XXPermissions;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import toast.ToastUtil;
import app.pay.PayCallback;
import ui.dialog.DialogChoiceListener;

public final class ListenerAdapter implements OnItemSelectedListener, OnRefreshLoadMoreListener, PayCallback, DialogChoiceListener, OnItemEventListener {
   public final int mode;
   public Object target;

   public ListenerAdapter(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   /**
    * The no-argument form leaves target null and sets mode 6. The refresh and load-more switches
    * treat mode 6 like any mode other than 1 and 3.
    */
   public ListenerAdapter() {
      this.mode = 6;
   }

   @Override
   public void onItemSelected(int position) {
   }

   /**
    * Launches the video at the given position of the record's video array. A null array or a
    * position past its end does nothing.
    */
   @Override
   public void onItemRemoved(int position) {
      TalentRecodeInfoActivity activity = (TalentRecodeInfoActivity) this.target;
      String[] videos = activity.recode.getVideos();
      if (videos != null && position < videos.length) {
         String video = videos[position];
         VideoPlayerActivity.launch(TalentRecodeInfoActivity.getActivity(activity), video);
      }
   }

   @Override
   public void onRefresh() {
   }

   /**
    * The target's page is advanced before loading so that the request fetches the next page. Mode
    * 1 and mode 3 pick their own activities, and every other mode uses MyInviteActivity.
    */
   @Override
   public void onLoadMore(RefreshLayout layout) {
      switch (this.mode) {
      case 1:
         MyFollowUsersActivity followActivity = (MyFollowUsersActivity) this.target;
         ++followActivity.page;
         followActivity.loadUsers("loadmore");
         break;
      case 3:
         GuardListForGirlActivity guardActivity = (GuardListForGirlActivity) this.target;
         ++guardActivity.page;
         guardActivity.loadList("loadmore");
         break;
      default:
         MyInviteActivity inviteActivity = (MyInviteActivity) this.target;
         ++inviteActivity.page;
         inviteActivity.loadList("loadmore");
      }

   }

   /**
    * Stores the wheel index on the picker. SingleWheelPicker.onConfirm later reads selectedIndex
    * to choose the item it delivers.
    */
   @Override
   public void onItemSelected2(int index) {
      SingleWheelPicker wheelPicker = (SingleWheelPicker) this.target;
      wheelPicker.selectedIndex = index;
      wheelPicker.getClass();
   }

   /**
    * Resets page to 1 before reloading and picks the activity by mode in the same way as
    * onLoadMore.
    */
   @Override
   public void onRefresh(RefreshLayout layout) {
      switch (this.mode) {
      case 1:
         MyFollowUsersActivity followActivity = (MyFollowUsersActivity) this.target;
         followActivity.page = 1;
         followActivity.loadUsers("refresh");
         break;
      case 3:
         GuardListForGirlActivity guardActivity = (GuardListForGirlActivity) this.target;
         guardActivity.page = 1;
         guardActivity.loadList("refresh");
         break;
      default:
         MyInviteActivity inviteActivity = (MyInviteActivity) this.target;
         inviteActivity.page = 1;
         inviteActivity.loadList("refresh");
      }

   }

   @Override
   public void onPayCancel() {
      ((ChargeGoldActivity) this.target).getClass();
      ToastUtil.show("取消支付");
   }

   /**
    * The failure toast is always shown. The error is reported with code 3 when the activity's page
    * is 0 and with code 2 when it is 1; any other page is not reported.
    */
   @Override
   public void onPayFailed(String message) {
      ChargeGoldActivity activity = (ChargeGoldActivity) this.target;
      ToastUtil.show("支付失败");
      int page = activity.page;
      if (page == 0) {
         activity.getApplicationContext().note_third_error(3, message, "");
         return;
      }

      if (page == 1) {
         activity.getApplicationContext().note_third_error(2, message, "");
      }

   }

   @Override
   public void sel_button_1() {
   }

   /**
    * The second dialog choice opens the XXPermissions settings page for the camera permission,
    * starting from the talent-application activity.
    */
   @Override
   public void sel_button_2() {
      XXPermissions.startPermissionActivity(ApplyTalentActivity.activityOf((ApplyTalentActivity) this.target), new String[]{"android.permission.CAMERA"});
   }

   @Override
   public void onPaySuccess() {
      ChargeGoldActivity activity = (ChargeGoldActivity) this.target;
      activity.getClass();
      ToastUtil.show("支付成功");
      activity.getClass();
   }
}
