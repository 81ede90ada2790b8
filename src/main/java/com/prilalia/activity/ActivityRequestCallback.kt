/*
 * Acts as one network callback for three screens, chosen by kind: 0 for the video purchase
 * activity, 1 for the level dialog, and any other value for the talent management activity. The
 * target must be of the matching type, or the casts throw. onBefore and onAfter show and hide that
 * screen's loading indicator around the request. onSuccess reads arg differently per kind: as a
 * payment channel, as a value to broadcast, or as a talent id to remove.
 */
package com.prilalia.activity

import app.bus.TagBus
import app.dialog.LevelDialog
import app.network.RequestCallback
import app.pay.MultiTaskHelper
import com.dx.prilalia.model.TalentRecode
import com.dx.prilalia.activity.talent.ManageTalentActivity
import com.dx.prilalia.model.PayOrderInfo
import com.dx.prilalia.model.XtomResult
import com.dx.prilalia.view.ProgressView
import toast.ToastUtil
import retrofit2.Call
import alipay.AliPayHelper

class ActivityRequestCallback : RequestCallback {
  val kind: Int
  val arg: Int
  val target: Any

  constructor(argument: Int, kind: Int, target: Any): super() {
    this.kind = kind
    arg = argument
    this.target = target
  }

  /**
   * Shortcut constructor that always uses kind 0.
   */
  constructor(argument: Int, target: BuyXZVideoActivity): super() {
    this.kind = 0
    arg = argument
    this.target = target
  }

  override
  fun onAfter() {
    when (kind) {
      0 -> (target as BuyXZVideoActivity).permissionRequester.setShowing(false)
      1 -> ((target as LevelDialog).binding.progressView as ProgressView).hideLoading()
      else -> ((target as ManageTalentActivity).binding.progressView as ProgressView).hideLoading()
    }
  }

  override
  fun onBefore() {
    when (kind) {
      0 -> (target as BuyXZVideoActivity).permissionRequester.setShowing(true)
      1 -> ((target as LevelDialog).binding.progressView as ProgressView).showLoading()
      else -> ((target as ManageTalentActivity).binding.progressView as ProgressView).showLoading()
    }
  }

  override
  /**
   * Always returns false; kind 1 does nothing on failure.
   */
  fun onFailure(call: Call<*>, result: XtomResult): Boolean {
    when (kind) {
      0 -> {
        (target as BuyXZVideoActivity).log_w("onFailure")
      }
      1 -> {
      }
      else -> {
        (target as ManageTalentActivity).log_w("onFailure")
      }
    }
    return false
  }

  override
  fun onSuccess(call: Call<*>, list: List<*>?) {
    when (kind) {
      0 -> {
        val alipay: AliPayHelper
        val task: MultiTaskHelper
        val target0 = target as BuyXZVideoActivity
        val callback = target0.payListener
        // arg 1 pays through MultiTaskHelper.sendWxPay, and arg 2 pays through Alipay with the
        // order string. Any other arg treats the purchase as already active, shows a toast and
        // starts loading the video.
        if (arg == 1) {
          // Only the first list element is read; a null list throws here.
          val dataInfo = list!![0] as PayOrderInfo?
          if (dataInfo == null) {
            return
          } else {
            // The helper is created on first use and kept on the activity, so later payments reuse
            // it with the same pay listener.
            if (target0.session == null) {
              target0.session = MultiTaskHelper(target0, callback)
            }
            task = target0.session!!
            task.sendWxPay(dataInfo)
          }
        } else if (arg == 2) {
          val dataInfo = list!![0] as PayOrderInfo
          val orderString = dataInfo.order_string
          // Without an order string, no payment is started.
          if (orderString != null) {
            if (target0.alipay == null) {
              target0.alipay = AliPayHelper(target0, callback)
            }
            alipay = target0.alipay!!
            alipay.pay(orderString)
            return
          } else {
            return
          }
        } else {
          ToastUtil.show("星钻权益已开通")
          target0.startLoadVideo(target0)
        }
      }
      1 -> {
        val dlg = target as LevelDialog
        // Posts arg under this event tag so that subscribers receive the new charm limit, then
        // closes the dialog.
        TagBus.getInstance().post(arg, "event_set_charm_limit")
        dlg.dismiss()
      }
      else -> {
        val act = target as ManageTalentActivity
        // Removes only the first talent whose id equals arg; if none matches, the list is
        // unchanged but still redrawn.
        val iter = act.talents.iterator()
        while (iter.hasNext()) {
          val item = iter.next()
          if ((item as TalentRecode).id == arg) {
            iter.remove()
            break
          }
        }
        act.updateList()
      }
    }
  }
}
