/*
 * Handles server responses for the trends screen: kind 0 after a delete and kind 1 after a page
 * load, while other kinds do nothing on success. The before and after hooks are empty, and
 * failures are only logged.
 */
package com.prilalia.activity

import app.network.RequestCallback
import com.prilalia.app.BaseActivity
import com.dx.prilalia.model.Trends
import com.dx.prilalia.model.XtomResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.FormBody
import retrofit2.Call

class TrendsRequestCallback: RequestCallback {
  val activity: HomeTrends2Activity
  val kind: Int

  constructor(act: HomeTrends2Activity, t: Int): super() {
    kind = t
    activity = act
  }

  override
  fun onAfter() {
  }

  override
  fun onBefore() {
  }

  override
  fun onFailure(call: Call<*>, result: XtomResult): Boolean {
    val act: BaseActivity = activity
    act.log_w("onFailure")
    return false
  }

  override
  fun onSuccess(call: Call<*>, list: List<*>?) {
    when (kind) {
      0 -> {
        // The deleted trend's id is taken from the first form field of the request body, so the
        // delete request must send that id first.
        val uid: String? = (call.request().body as FormBody).value(0)
        // Removes only the first trend with a matching id, then rebuilds the adapter.
        val ite = activity.trendsList!!.iterator()
        while (ite.hasNext()) {
          val trend = ite.next() as Trends
          if (trend.trend_id == uid) {
            ite.remove()
            break
          }
        }
        activity.setAdapter()
      }
      1 -> {
        // The "description" header tells a refresh apart from a load-more; a refresh creates or
        // empties the list before the new items are added.
        val tag = call.request().header("description")
        if ("refresh" == tag) {
          val data = activity.trendsList
          if (data == null) {
            activity.trendsList = ArrayList()
          } else {
            data.clear()
          }
          val srl = activity.binding.refreshLayout as SmartRefreshLayout
          srl.finishRefresh()
        } else if ("loadmore" == tag) { // 加载更多
          val srl = activity.binding.refreshLayout as SmartRefreshLayout
          srl.finishLoadMore()
        }
        if (list != null && list.size > 0) {
          activity.trendsList!!.addAll(list as List<Trends>)
        }
        // A page shorter than pageSize marks the end. For example, with pageSize 10, a page of 7
        // items turns off further loading, and so does a null list.
        if (list == null || list.size < activity.pageSize) {
          //  全部加载完毕
          val srl = activity.binding.refreshLayout as SmartRefreshLayout
          srl.setEnableLoadMore(false)
          srl.finishLoadMoreWithNoMoreData()
        }
        activity.setAdapter()
      }
    }
  }
}
