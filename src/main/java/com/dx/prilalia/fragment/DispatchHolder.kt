/*
 * Routes several unrelated callbacks (VIP tip, payment, keyboard visibility, permission results)
 * through one object that holds a single target. Each callback casts target to the type it serves:
 * EditTextHolder, WalletFragment, BeautyDialogFragment or AlbumActivity. An instance therefore
 * answers only the callbacks that match its target, and any other callback throws
 * ClassCastException at the cast.
 */
package com.dx.prilalia.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.TitleBarBinding2
import com.prilalia.app.R
import com.dx.prilalia.commonview.photo.AlbumActivity
import com.dx.prilalia.view.EmojiView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import keyboard.KeyboardVisibilityListener
import app.dialog.BeautyDialogFragment
import app.dialog.EditTextHolder
import app.dialog.ViewClickListener
import ui.dialog.ChoiceDialog
import ui.dialog.DialogChoiceListener
import app.pay.PayCallback
import toast.ToastUtil
import vip.VipTipListener

class DispatchHolder : VipTipListener, PayCallback, KeyboardVisibilityListener, OnPermissionCallback {
  // Selects which of the shared callback roles this instance plays.
  @JvmField
  var kind: Int
  @JvmField
  val target: Any?

  constructor(data: Any?, opCode: Int) {
    this.kind = opCode
    this.target = data
  }

  constructor(binding: ConstraintLayout, parent: TitleBarBinding2) {
    this.kind = 0x19
    this.target = parent
  }

  // The share dialog's views (ShareDialog2): the close image is the target, primary and secondary
  // the two share choices.
  @JvmField
  var primary: Any? = null
  @JvmField
  var secondary: Any? = null

  constructor(root: ConstraintLayout, close: ImageView, primary: TextView, secondary: TextView) {
    this.kind = 0x1a
    this.target = close
    this.primary = primary
    this.secondary = secondary
  }

  override fun onVisibilityChanged(isVisible: Boolean) {
    val editTextHolder = this.target as EditTextHolder
    if (!isVisible) {
      // With the panel not shown, the holder is dismissed
      // unless the keyboard was hidden to open the emoji panel (pendingEmoji).
      if ((editTextHolder.binding.emojiView as EmojiView).visibility != View.VISIBLE && !editTextHolder.pendingEmoji) {
        editTextHolder.dismiss()
        return
      }
      return
    }
    // When the keyboard shows while the emoji panel is open, the panel is hidden and the button is
    // reset to the emoji icon, so only the keyboard remains.
    if ((editTextHolder.binding.emojiView as EmojiView).visibility != View.VISIBLE) {
      return
    }
    (editTextHolder.binding.emojiView as EmojiView).visibility = View.GONE
    (editTextHolder.binding.emojiButton as ImageView).setImageResource(R.mipmap.ic_com_input_emoji)
  }

  override fun onPayCancel() {
    (this.target as WalletFragment).javaClass
  }

  override fun showVipTip() {
    val fragment = this.target as BeautyDialogFragment
    // Shows a choice dialog on the fragment's host activity with fixed texts and colours, and
    // reports the choice to the fragment's helper.
    ChoiceDialog(
      fragment.activity,
      "\u6e29\u99a8\u63d0\u793a",
      "\u6210\u4e3aVIP\u624d\u80fd\u4f7f\u7528\u9ad8\u7ea7\u7f8e\u989c\u7279\u6548\uff0c\u8c03\u8282\u66f4\u7ec6\u817b\uff0c\u89c6\u89c9\u6548\u679c\u66f4\u4f73\uff01",
      "\u6211\u77e5\u9053\u4e86",
      null,
      -7697782,
      -35034,
      fragment.helper as DialogChoiceListener
    ).show()
  }

  override fun onDenied(permissions: MutableList<String>, isAll: Boolean) {
    val albumActivity = this.target as AlbumActivity
    // isAll marks a permanent denial, so the system permission page is opened for the same
    // permissions; otherwise only a failure toast appears.
    if (isAll) {
      ToastUtil.show("被永久拒绝授权，请手动授予访问存储权限")
      XXPermissions.startPermissionActivity(albumActivity as Context, permissions)
    } else {
      ToastUtil.show("获取访问存储权限失败")
    }
    AlbumActivity.DEFAULT_MODE
    // In either denied case the views are still bound and the back button gets a listener with
    // code 3, but no media is loaded.
    albumActivity.bindViews()
    albumActivity.backButton.setOnClickListener(ViewClickListener(this, 3))
  }

  override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
    AlbumActivity.DEFAULT_MODE
    val albumActivity = this.target as AlbumActivity
    // The granted path runs in this order: bind views, read intent extras, load media, then attach
    // listeners.
    albumActivity.bindViews()
    albumActivity.readIntentExtras()
    albumActivity.loadMedia()
    albumActivity.initListener()
  }

  override fun onPayFailed(debugMessage: String?) {
    val walletFragment = this.target as WalletFragment
    val payChannel = walletFragment.pageNumber
    // pageNumber picks the error report: 1 sends code 3, 2 sends code 2, and any other value
    // reports nothing.
    if (payChannel == 1) {
      walletFragment.app.note_third_error(3, debugMessage, "")
      return
    }
    if (payChannel == 2) {
      walletFragment.app.note_third_error(2, debugMessage, "")
    }
  }

  override fun onPaySuccess() {
    val walletFragment = this.target as WalletFragment
    val myInfo = walletFragment.app.myInfo
    // Marks the cached user info as authorised and stores it back through the app.
    myInfo.auth_xz = 1
    walletFragment.app.myInfo = myInfo
    // The toast depends on the wallet's diamond info: auth_diamond 0 selects the first message and
    // any other value selects the second. The data is reloaded in both cases.
    if (walletFragment.diamondInfo.auth_diamond == 0) {
      ToastUtil.show("星钻权益已开通")
    } else {
      ToastUtil.show("续费成功")
    }
    walletFragment.loadData()
  }
}
