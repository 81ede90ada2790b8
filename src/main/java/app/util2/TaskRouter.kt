/*
 * Routes shared UI callbacks to the activity held in `object`: list item events, the add-media
 * menu, refresh and load-more, an Rx action and a dialog choice. `type` decides which activity
 * class `object` is cast to and what is done. Each callback reads type, casts object, then reads
 * or changes that activity's fields; if type does not match the object's real class, the cast
 * throws ClassCastException. Types 3 and 12 share the media-list flows, and type 1 drives card
 * reloading. The other branches assume the gold record, talent record, fan purchase or real-auth
 * screens.
 */
package app.util2

import android.app.Activity
import android.os.Bundle
import ui.dialog.DialogChoiceListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.adapter.OnItemEventListener
import com.prilalia.activity.VideoPlayerActivity
import com.dx.prilalia.activity.account.MyCardActivity
import com.dx.prilalia.activity.auth.BeautifulAuthActivity
import com.dx.prilalia.activity.auth.RealAuthInputActivity
import com.dx.prilalia.activity.fans.UserFanBuyActivity
import com.dx.prilalia.activity.goldicon.GoldIconRecordActivity
import com.dx.prilalia.activity.talent.ApplyTalentActivity
import com.dx.prilalia.activity.talent.TalentRecodeInfoActivity
import app.dialog.MenuDialog
import app.dialog.RechargeDialog
import app.dialog.ViewClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.executor.NamedThreadFactory
import rx.functions.Action1
import widget.Listener
import app.ui4.AppUtils
import app.talent.MenuClickListener
import app.auth.MediaItem
import app.talent.VideoEntry
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Shared callback target: [type] selects the behaviour, [object] holds what it works on.
 */
class TaskRouter(@JvmField val `object`: Any?, @JvmField val type: Int) : OnRefreshLoadMoreListener,
        OnItemEventListener, Action1<Any?>, DialogChoiceListener, Listener {

    /**
     * Builds a pool with zero core threads and no practical cap, dropping idle threads after 60
     * seconds; its SynchronousQueue holds no tasks, so each submitted task reuses an idle thread
     * or starts a new one.
     */
    constructor(threadFactory: NamedThreadFactory) : this(ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory), 2)

    private fun reset() { }

    private fun ignoreIndex(pos: Int) {
    }

    override fun onItemSelected(pos: Int) {
        // Only types 3 and 12 react here; any other type ignores the selection.
        if (type != 3) {
            if (type == 12) {
                val talentAct: ApplyTalentActivity = `object` as ApplyTalentActivity
                // The uri list and the item list are parallel, so the same index is removed from
                // both; a pos outside either list throws IndexOutOfBoundsException.
                talentAct.videoUris.removeAt(pos)
                talentAct.videoItems.removeAt(pos)
                talentAct.videoAdapter.notifyDataSetChanged()
                talentAct.updateVideoTitle()
            }
        } else {
            val uploadAuthActivity: BeautifulAuthActivity = `object` as BeautifulAuthActivity
            uploadAuthActivity.uriList.removeAt(pos)
            uploadAuthActivity.uploadItems.removeAt(pos)
            uploadAuthActivity.uriAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemRemoved(pos: Int) {
        if (type == 3) {
            val uploadAuthActivity: BeautifulAuthActivity = `object` as BeautifulAuthActivity
            val item = uploadAuthActivity.uploadItems[pos] as MediaItem
            var url: String? = null
            // Picks the first non-null source in this order: the uri, then the name, then the
            // thumbnail url; with a null uri and name "a.mp4", "a.mp4" is played.
            if (item.uri != null) url = item.uri.toString() else if (item.name != null) url = item.name
            else if (item.thumbUrl != null) url = item.thumbUrl
            // When all three sources are null, no player is launched.
            if (url != null) {
                VideoPlayerActivity.launch(BeautifulAuthActivity.getActivityOf(uploadAuthActivity), url)
            }
        } else if (type == 12) {
            val talentAct: ApplyTalentActivity = `object` as ApplyTalentActivity
            val entry = talentAct.videoItems[pos] as VideoEntry
            var url: String? = null
            // Uses the same fallback order, with title taking the place of name.
            if (entry.uri != null) url = entry.uri.toString() else if (entry.title != null) url = entry.title
            else if (entry.videoUrl != null) url = entry.videoUrl
            if (url != null) {
                val activity: Activity = ApplyTalentActivity.activityOf(talentAct)
                VideoPlayerActivity.launch(activity, url)
            }
        } else {
            // Any type other than 3 or 12 treats pos as an image index on the talent record
            // screen.
            TalentRecodeInfoActivity.showImage(`object` as TalentRecodeInfoActivity, pos)
        }
    }

    /** Shows the bottom menu for adding a picture or video.
     */
    override fun onRefresh() {
        val stringList: ArrayList<String>
        val menu: MenuDialog
        val args: Bundle
        // Both branches build the same two-entry menu under the "menu" key and differ only in the
        // listener given to it; other types show nothing.
        if (type != 3) {
            if (type == 12) {
                val talentActivity: ApplyTalentActivity = `object` as ApplyTalentActivity
                stringList = ArrayList()
                stringList.add("拍摄")
                stringList.add("从图库选择")
                menu = MenuDialog()
                args = Bundle()
                args.putStringArrayList("menu", stringList)
                menu.arguments = args
                menu.listener = MenuClickListener(talentActivity, 0)
                menu.show(talentActivity.supportFragmentManager, "BottomMenuDialog")
            }
        } else {
            val uploadAuthActivity: BeautifulAuthActivity = `object` as BeautifulAuthActivity
            stringList = ArrayList()
            stringList.add("拍摄")
            stringList.add("从图库选择")
            menu = MenuDialog()
            args = Bundle()
            args.putStringArrayList("menu", stringList)
            menu.arguments = args
            menu.listener = ViewClickListener(uploadAuthActivity, 18)
            menu.show(uploadAuthActivity.supportFragmentManager, "BottomMenuDialog")
        }
    }

    /** Opens the recharge dialog when the fan purchase screen is on top.
     */
    override fun call(param: Any?) {
        val actOfRef: Activity? = AppUtils.getTopActivity()
        val act = `object` as UserFanBuyActivity
        // Returns without showing anything unless the fan purchase screen is the top activity, so
        // the dialog never opens over another screen.
        if (actOfRef != act) return
        val dialog = RechargeDialog()
        dialog.transparentBg = true
        dialog.show(act.supportFragmentManager, "RechargeDialog")
    }

    override fun sel_button_1() {
    }

    override fun sel_button_2() {
        // The second dialog button opens the beautiful-auth flow from the real-auth input screen,
        // while the first button does nothing.
        RealAuthInputActivity.openBeautifulAuth(`object` as RealAuthInputActivity)
    }

    override fun onLoadMore(view: RefreshLayout) {
        when {
            // Type 1 reloads the whole card list for both load-more and refresh, without any page
            // counter.
            type == 1 -> {
                val activity = `object` as MyCardActivity
                activity.loadCards()
            }
            else -> {
                val act = `object` as GoldIconRecordActivity
                // The page is advanced before the request, so a load-more from page 3 asks for
                // page 4.
                ++act.pageNumber
                act.loadRecords("loadmore")
            }
        }
    }

    override fun onRefresh(view: RefreshLayout) {
        when {
            type == 1 -> {
                val activity = `object` as MyCardActivity
                activity.loadCards()
            }
            else -> {
                val act = `object` as GoldIconRecordActivity
                // Refresh restarts at page 1 whatever page was reached, and passes "refresh"
                // rather than "loadmore" to loadRecords.
                act.pageNumber = 1
                act.loadRecords("refresh")
            }
        }
    }

}
