/*
 * Lists a user's trends with pull-to-refresh and load-more. onCreate reads the uid from the
 * intent, compares it with the id from getUser_2() to choose the title and the send button, wires
 * the refresh layout, and requests the first page. loadTrends sends the page, page size, stored
 * coordinates, uid and a type to the server; TrendsRequestCallback handles the result. setAdapter
 * builds the PhotoOwner adapter on its first call and only notifies it afterwards, updating the
 * empty view each time.
 */
package com.prilalia.activity

import app.adapter.PhotoOwner
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.ui.CallUtils2
import com.prilalia.app.BaseActivity
import com.dx.prilalia.model.Trends
import com.dx.prilalia.util.MultiTypeHandler
import com.tencent.mmkv.MMKV
import app.dispatch.CallbackRouter
import app.network.ApiClient
import refresh.RefreshHelper
import app.ui.banner.AboutBinding

class HomeTrends2Activity : BaseActivity() {
    lateinit var binding: AboutBinding
    var uid: String? = null
    var trendsList: ArrayList<Trends>? = null
    /**
     * Starts at 1 and is sent as text with each request, beside pageSize.
     */
    var page = 1
    val pageSize = 20
    lateinit var adapter: PhotoOwner
    val avatarClickListener = TrendsClickListener(this, 0)
    val itemClickListener = TrendsClickListener(this, 1)
    val likeClickListener = TrendsClickListener(this, 2)
    val deleteListener = TrendsClickListener(this, 3)
    val retryAction: MultiTypeHandler = MultiTypeHandler(this, 12)
    var currentTrend: Trends? = null

    fun loadTrends(type: String) {
        // The location comes from the default MMKV store; decodeDouble gives 0.0 for a missing
        // key, so an unset location is sent as "0.0".
        val mMKVWithID = MMKV.defaultMMKV()
        val dlongitude = mMKVWithID.decodeDouble("longitude")
        val dlatitude = mMKVWithID.decodeDouble("latitude")
        // Numbers are sent as strings; uid is null when the intent carried no "uid" extra.
        val callB = ApiClient.instance.service()
            .getUserTrends(
                page.toString(),
                pageSize.toString(),
                dlongitude.toString(),
                dlatitude.toString(),
                uid,
                type,
            )
        getDataFromServer(callB, TrendsRequestCallback(this, 1))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = AboutBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        uid = getIntent().getStringExtra("uid")
        binding.backButton.setOnClickListener(TrendsClickListener(this, 4))
        // A uid equal to the id from getUser_2() marks the viewer's own page, which gets its own
        // title and a visible send button.
        if (uid == getUser_2().user_id) {
            (binding.titleView as TextView).text = "我的动态"
            binding.sendButton.visibility = View.VISIBLE
        } else {
            (binding.titleView as TextView).text = "心情动态"
        }
        binding.sendButton.setOnClickListener(TrendsClickListener(this, 5))
        mRxManager.on("event_trends_del", MultiActionCallback(this, 2))
        RefreshHelper.init(this, binding.refreshLayout)
        // One CallbackRouter handles both refresh and load-more on this layout.
        binding.refreshLayout.setOnRefreshLoadMoreListener(CallbackRouter(this, 11))
        binding.refreshLayout.setEnableRefresh(true)
        val manager: LinearLayoutManager = CallUtils2.createLinearLayoutManager(LinearLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = manager
        // The first request uses the type "refresh".
        loadTrends("refresh")
    }

    fun setAdapter() {
        // The adapter receives trendsList only once, when it is created; later calls only notify
        // it of changes.
        if (!::adapter.isInitialized) {
            val adapter = PhotoOwner(this, this.trendsList)
            this.adapter = adapter
            // each key gets the kind that does what it says: 0 detail, 1 like, 2 profile, 3 delete
            adapter.itemClickListener = avatarClickListener
            adapter.likeClickListener = itemClickListener
            adapter.avatarClickListener = likeClickListener
            // The delete listener is attached only on the viewer's own page.
            if (uid == getUser_2().user_id) {
                this.adapter.deleteClickListener = deleteListener
            }
            binding.recyclerView.adapter = this.adapter
        } else {
            adapter.notifyDataSetChanged()
        }
        // Empty-view visibility is re-evaluated with isListNull on every call, including the
        // first.
        if (isListNull(this.trendsList)) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        getWindow().setStatusBarColor(-332056)
    }

    /**
     * The base error handling runs only while no trends are held; once a list exists, this returns
     * false and skips it.
     */
    override fun showNetError(): Boolean =
        if (isListNull(trendsList)) {
            super.showNetError()
        } else {
            false
        }

    companion object {
        const val DEFAULT_MODE: Int = 0

        /**
         * Each handler reads the Trends from the clicked view's tag, so the tag must hold a Trends
         * or the cast throws.
         */
        fun openUserProfile(activity: HomeTrends2Activity, view: View) {
            val trends = view.tag as Trends
            HomePageActivity.start(activity.mContext, trends.user_id, false)
        }

        fun openTrendDetail(activity: HomeTrends2Activity, view: View) {
            val trends = view.tag as Trends
            val intent = Intent(activity.mContext, TrendsDetailActivity::class.java)
            intent.putExtra("id", trends.trend_id)
            activity.startActivity(intent)
        }

        fun openSendTrends(activity: HomeTrends2Activity) {
            activity.startActivity(Intent(activity.mContext, SendTrendsActivity::class.java))
        }
    }
}
