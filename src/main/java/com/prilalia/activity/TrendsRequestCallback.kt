package com.prilalia.activity

import app.network.RequestCallback
import com.prilalia.app.BaseActivity
import com.dx.prilalia.model.Trends
import com.dx.prilalia.model.XtomResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import qo.w_2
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
        // Removes only the first trend whose id equals the value read from the sent request, then
        // rebinds the adapter.
        val uid: String? = (call.request().d as w_2).b(0)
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
        // The request's "description" value separates a refresh from a load-more. A refresh
        // empties the list before this page is appended.
        val tag = call.request().b("description")
        if ("refresh" == tag) {
          val data = activity.trendsList
          if (data == null) {
            // Created here so the addAll below can assert non-null. A load-more relies on the list
            // already existing.
            activity.trendsList = ArrayList()
          } else {
            data.clear()
          }
          val srl = activity.getBinding().refreshLayout as SmartRefreshLayout
          srl.k()
        } else if ("loadmore" == tag) { // 加载更多
          val srl = activity.getBinding().refreshLayout as SmartRefreshLayout
          srl.h()
        }
        if (list != null && list.size > 0) {
          activity.trendsList!!.addAll(list as List<Trends>)
        }
        // No items, or fewer than pageSize, means the last page. For example, pageSize 10 with 7
        // items stops further loading.
        if (list == null || list.size < activity.pageSize) {
          //  全部加载完毕
          val srl = activity.getBinding().refreshLayout as SmartRefreshLayout
          srl.s(false)
          srl.j()
        }
        activity.setAdapter()
      }
    }
  }
}
