/*
 * Handles clicks on the trends screen, where kind picks the action: open a detail, toggle a like,
 * open a profile, confirm a deletion, close the screen, or, for any other value, open the compose
 * screen. The like and delete actions read the trend from the clicked view's tag.
 */
package com.prilalia.activity

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dx.prilalia.model.Trends
import com.tencent.mmkv.MMKV
import app.network.ApiClient
import ui.dialog.ChoiceDialog

class TrendsClickListener : View.OnClickListener {
  val kind: Int
  val activity: HomeTrends2Activity

  override
  fun onClick(target: View) {
    when (kind) {
      0 -> HomeTrends2Activity.openTrendDetail(activity, target)
      1 -> {
        val item = target.tag as Trends
        val token = MMKV.defaultMMKV().decodeString("token")
        // The like request uses the stored token and a kind 2 callback, which has no success
        // branch in TrendsRequestCallback.
        val wrapper = ApiClient.instance.service().likeTrend(token, item.trend_id)
        val callback = TrendsRequestCallback(activity, 2)
        activity.getDataFromServer(wrapper, callback)

        // The local state flips at once, without waiting for the response: "0" becomes "1" with
        // the count raised and the animation played, and any other value becomes "0" with the
        // count lowered.
        if ("0" == item.is_like) {
          item.is_like = "1"
          item.add_Like_count()
          (activity.binding.likeAnimation as LottieAnimationView).setVisibility(View.VISIBLE)
          (activity.binding.likeAnimation as LottieAnimationView).playAnimation()
        } else {
          item.is_like = "0"
          item.del_Like_count()
        }
        activity.adapter.notifyDataSetChanged()
      }
      2 -> HomeTrends2Activity.openUserProfile(activity, target)
      3 -> {
        // Stored on the activity so that its confirm action knows which trend to delete.
        activity.currentTrend = target.tag as Trends

        val dlg = ChoiceDialog(activity, "确定要删除这条动态吗？", null, "再想想", "确定", -7697782, -35034, activity.retryAction)
        dlg.show()
      }
      4 -> {
        activity.finish()
      }
      else -> HomeTrends2Activity.openSendTrends(activity)
    }
  }

  constructor(activity: HomeTrends2Activity, ity: Int): super() {
    this.kind = ity
    this.activity = activity
  }
}
