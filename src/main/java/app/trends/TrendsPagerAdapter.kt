/*
 * Supplies ViewPager pages from items, choosing one of three layouts per trend: a Compose
 * slideshow for trend_type 5, a cover page for a non-empty performanceThumb, and a default page
 * otherwise. Default pages come from recycledViews when one is waiting there, queue a download of
 * the first content file in ImageCache and load the thumb with Glide. destroyItem later cancels or
 * drops that download and returns default views to the pool. bindItem fills the holder views and
 * routes taps to itemClickListener or followClickListener, with the trend or user id as the view
 * tag. recycledViews and imageLoader are lateinit and must be set before the first page is built.
 */
package app.trends

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.dialog.ViewClickListener
import com.dx.prilalia.fragment.TrendsClickListener2
import com.dx.prilalia.fragment.VideoFeedFragment
import com.dx.prilalia.model.Trends
import com.prilalia.app.R
import com.tencent.mmkv.MMKV
import alipay.AliPayHelper
import app.common.CommonUtils2
import app.download.DownloadTask
import app.sorting.HttpServer
import app.download.ImageCache
import slideshow.MusicSlideshow
import targets.ThumbTarget
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import com.bumptech.glide.Glide

class TrendsPagerAdapter : PagerAdapter() {
    /**
     * While null the pager reports no pages, but instantiateItem and destroyItem force it
     * non-null.
     */
    var items: ArrayList<Trends>? = null
    /**
     * When true, bindItem shows titleBack offset by topMargin and, for the viewer's own trends,
     * sets action visibility from check_status.
     */
    var showActions2: Boolean = false
    var itemClickListener: TrendsClickListener2? = null
    var followClickListener: ViewClickListener? = null
    var topMargin: Int = 0
    /**
     * The viewer's id compared with each trend's user_id; bindItem fills it from MMKV's userId
     * key, but only on the showActions2 path.
     */
    var userId: String? = null
    /**
     * Pool of default-page views added by destroyItem; instantiateItem takes the oldest first.
     */
    lateinit var recycledViews: ArrayList<View>
    lateinit var imageLoader: VideoFeedFragment
    var isLoading: Boolean = false

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Layout precedence is trend_type 5 first, then performanceThumb, then the default page, so a
     * type-5 trend that also has a thumb still gets the slideshow. Every branch adds its view to
     * container and returns that same view, which isViewFromObject relies on.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val trend = items!![position]

        // 类型 5：图片配乐轮播
        if (trend.trend_type == 5) {
            // Slideshow pages are always freshly inflated; destroyItem never pools them.
            val view = LayoutInflater.from(context).inflate(2131493441, container, false)
            val holder = TikTokViewHolder(view)
            val composeView = view.findViewById<ComposeView>(R.id.compose_view_video)

            val controller = AliPayHelper(25)
            // The controller is kept on the holder, which becomes the view tag, and is handed to
            // the slideshow below.
            holder.controller = controller
            controller.setState(false, false)

            // A null trend_content gives an empty list, so the slideshow gets no images.
            val mediaUris = ArrayList<String>().apply {
                trend.trend_content?.let { contentList ->
                    contentList.forEach { add(it.file_url) }
                }
            }

            val musicUri = trend.music_template_url

            val uris = ArrayList<Uri>()
            // Strings that make Uri.parse throw are dropped, so uris may be shorter than
            // mediaUris.
            mediaUris.forEach { uriStr ->
                val uri = try { Uri.parse(uriStr) } catch (e: Exception) { null }
                uri?.let { uris.add(it) }
            }

            val musicUriParsed = musicUri?.let { Uri.parse(it) }

            composeView!!.setContent {
                MusicSlideshow(uris, musicUriParsed, controller)
            }

            // The TikTokViewHolder goes through bindItem as an ItemViewHolder, so its layout needs
            // every view that bindItem dereferences with !!.
            bindItem(holder, trend, position)
            view.tag = holder
            container.addView(view)
            return view
        }

        // 处理素材图片
        if (!trend.performanceThumb.isNullOrEmpty()) {
            val view = LayoutInflater.from(context).inflate(2131493473, container, false)
            // With a CachedPage as the view tag, destroyItem never adds this view to
            // recycledViews.
            val page = CachedPage()

            page.container = view.findViewById<FrameLayout>(R.id.container)
            val iv = view.findViewById<ImageView>(R.id.cover)!!
            page.view = view.findViewById(R.id.view)

            view.tag = page

            val thumbUrl = trend.performanceThumb
            // The literal blackbg selects a local drawable instead of loading a URL.
            if ("blackbg" == thumbUrl) {
                iv.setImageResource(2131230878)
            } else {
                CommonUtils2.loadImage(imageLoader, thumbUrl, iv)
            }

            iv.tag = trend
            // The cover is tappable only when the trend has no content list; the listener gets the
            // trend through iv.tag.
            if (!trend.trend_content.isNullOrEmpty()) {
                iv.setOnClickListener(null)
            } else {
                iv.setOnClickListener(itemClickListener)
            }

            page.index = position
            container.addView(view)
            return view
        }

        // 处理普通图片/视频缩略图
        var view: View? = null
        if (recycledViews.size > 0) {
            view = recycledViews.removeAt(0)
        }
        val vh: ItemViewHolder

        if (view == null) {
            view = LayoutInflater.from(context).inflate(2131493464, container, false)
            vh = ItemViewHolder(view)
        } else {
            // A pooled view keeps the holder it was built with, so the view's old state must be
            // reset here or in bindItem.
            vh = view.tag as ItemViewHolder
            // bindItem sets leftHint again, but not hintText, so this is hintText's only reset on
            // reuse.
            vh.leftHint!!.visibility = View.GONE
            vh.hintText!!.visibility = View.GONE
        }

        // 预加载第一个内容文件
        if (trend.trend_content != null && trend.trend_content.isNotEmpty()) {
            val cache = ImageCache.getInstance(context)
            val firstUrl = trend.trend_content[0].file_url
            // One task per URL: an already queued URL keeps its existing task, and destroyItem
            // finds the task by this same key to cancel it.
            if (!cache.isQueued(firstUrl)) {
                val task = DownloadTask().apply {
                    this.url = firstUrl
                    this.server = cache.proxyServer as HttpServer
                    this.position = position
                }
                @Suppress("UNCHECKED_CAST")
                (cache.tasks as LinkedHashMap<String, DownloadTask>)[firstUrl] = task
                // If the cache has not started, the task only waits in the map. running is set
                // before submitting so destroyItem flags it cancelled rather than only dropping
                // it.
                if (cache.started && !task.running) {
                    task.running = true
                    (cache.executor as ExecutorService).submit(task)
                }
            }
        }

        Glide.with(context).asBitmap().load(trend.thumb).into(ThumbTarget(vh, 4))

        bindItem(vh, trend, position)
        // The trend id under view_tag identifies the page's trend; bindItem puts the same id on
        // the follow button and tikTokView.
        view.setTag(R.id.view_tag, trend.trend_id)
        container.addView(view)
        return view
    }

    /**
     * Holders are reused, so each view touched outside the showActions2 block is set in every
     * branch; inside that block values change only when the flag is on and the trend is the
     * viewer's, so other pages keep what a pooled view last showed there.
     */
    fun bindItem(vh: ItemViewHolder, trends: Trends, position: Int) {
        vh.position = position
        val likeCountText = vh.likeCountText
        val shareCountText = vh.shareCountText
        val commentIcon = vh.commentIcon
        val shareIcon = vh.shareIcon
        val shareButton = vh.shareButton
        val titleBack = vh.titleBack
        val commentCountText = vh.commentCountText
        val likeIcon = vh.likeIcon

        if (showActions2) {
            val lp = titleBack!!.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = topMargin
            titleBack.layoutParams = lp
            titleBack.visibility = View.VISIBLE
            val userId = trends.user_id
            if (this.userId.isNullOrEmpty()) {
                this.userId = MMKV.defaultMMKV().decodeString("userId")
            }
            if (this.userId == userId) {
                // check_status 1 or 3 shows shareButton; 2 or 3 hides the counters and icons. So 3
                // shows the button with counters hidden, 1 shows both, 2 hides both.
                if (trends.check_status == 1 || trends.check_status == 3) {
                    shareButton!!.visibility = View.VISIBLE
                } else {
                    shareButton!!.visibility = View.GONE
                }
                if (trends.check_status == 2 || trends.check_status == 3) {
                    shareCountText!!.visibility = View.INVISIBLE
                    shareIcon!!.visibility = View.INVISIBLE
                    commentCountText!!.visibility = View.INVISIBLE
                    commentIcon!!.visibility = View.INVISIBLE
                    likeIcon!!.visibility = View.INVISIBLE
                    likeCountText!!.visibility = View.INVISIBLE
                } else {
                    shareCountText!!.visibility = View.VISIBLE
                    shareIcon!!.visibility = View.VISIBLE
                    commentCountText!!.visibility = View.VISIBLE
                    commentIcon!!.visibility = View.VISIBLE
                    likeIcon!!.visibility = View.VISIBLE
                    likeCountText!!.visibility = View.VISIBLE
                }
            }
        }

        // The space is written into the model itself, so the change stays in items.
        if (trends.trend_title.isNullOrEmpty()) {
            trends.trend_title = " "
        }
        val descriptionText = vh.descriptionText
        descriptionText!!.visibility = View.VISIBLE
        descriptionText.setHasMesure(false)
        val actionCallback = descriptionText.binding
        if (actionCallback != null) {
            // The 全文 key (open_txt, shown when the title is cut) opens the whole title.
            (actionCallback.secondary as TextView).tag = trends
            (actionCallback.secondary as TextView).setOnClickListener(itemClickListener)
        }
        descriptionText.setText(trends.trend_title)

        val user_avatar = trends.user_avatar
        val avatarImage = vh.musicIcon
        CommonUtils2.loadImageWithPlaceholder(imageLoader, user_avatar, 2131230854, avatarImage)
        // Rotation is reset because a pooled view may still carry the previous trend's value.
        avatarImage!!.rotation = 0f
        // Only the string "0" picks the first background; any other value, null included, picks
        // the second. The same test sets isVip below.
        if ("0" == trends.user_rong_status) {
            vh.commentButton!!.setBackgroundResource(2131231150)
        } else {
            vh.commentButton!!.setBackgroundResource(2131231154)
        }
        val uid = trends.user_id
        val mFansbutton = vh.followButton
        // Follow taps carry the user id as the tag and the trend id under view_tag.
        mFansbutton!!.tag = uid
        mFansbutton.setTag(R.id.view_tag, trends.trend_id)
        mFansbutton.setOnClickListener(followClickListener)
        vh.nicknameText!!.text = trends.user_nickname
        // Compares with the field, which stays null unless showActions2 filled it or a caller set
        // it; a null field matches only a trend with a null user_id.
        val isSelf = trends.user_id == userId
        val likeButton = vh.musicText
        val avatar = vh.musicContainer
        if (isSelf) {
            avatar!!.visibility = View.GONE
            likeButton!!.visibility = View.GONE
        } else {
            avatar!!.visibility = View.VISIBLE
            likeButton!!.visibility = View.VISIBLE
            if (trends.is_like_user == 1) {
                likeButton.setBackgroundResource(2131231243)
            } else {
                likeButton.setBackgroundResource(2131231242)
            }
        }

        // 粉丝配置标识
        val leftButton = vh.authorText
        val leftContainer = vh.authorContainer
        val centerOrRightButton = vh.coverImage
        // is_activate_follower 0 hides all three views; otherwise follower_config_id 0 shows the
        // left pair, 1 to 3 show coverImage with a different drawable each, and any other value
        // hides all.
        if (trends.is_activate_follower == 0) {
            leftButton!!.visibility = View.GONE
            leftContainer!!.visibility = View.GONE
            centerOrRightButton!!.visibility = View.GONE
        } else {
            when (trends.follower_config_id) {
                0 -> {
                    leftButton!!.visibility = View.VISIBLE
                    leftContainer!!.visibility = View.VISIBLE
                    centerOrRightButton!!.visibility = View.GONE
                }
                1 -> {
                    leftButton!!.visibility = View.GONE
                    leftContainer!!.visibility = View.GONE
                    centerOrRightButton!!.visibility = View.VISIBLE
                    centerOrRightButton.setImageResource(2131233008)
                }
                2 -> {
                    leftButton!!.visibility = View.GONE
                    leftContainer!!.visibility = View.GONE
                    centerOrRightButton!!.visibility = View.VISIBLE
                    centerOrRightButton.setImageResource(2131233009)
                }
                3 -> {
                    leftButton!!.visibility = View.GONE
                    leftContainer!!.visibility = View.GONE
                    centerOrRightButton!!.visibility = View.VISIBLE
                    centerOrRightButton.setImageResource(2131233010)
                }
                else -> {
                    leftButton!!.visibility = View.GONE
                    leftContainer!!.visibility = View.GONE
                    centerOrRightButton!!.visibility = View.GONE
                }
            }
        }

        // Only the string "1" picks the first image for commentIcon.
        if ("1" == trends.is_like) {
            commentIcon!!.setImageResource(2131233031)
        } else {
            commentIcon!!.setImageResource(2131233030)
        }

        val isVip = "0" == trends.user_rong_status
        val chat = trends.talents_count
        val leftHint = vh.leftHint

        // leftHint shows only when user_rong_status is "0" and talents_count is positive: "0" with
        // 3 shows it, "0" with 0 or "1" with 3 hides it.
        if (isVip && chat > 0) {
            leftHint!!.visibility = View.VISIBLE
        } else {
            leftHint!!.visibility = View.GONE
        }

        if (isVip && trends.video_status == 1) {
            trends.can_free
        }

        shareCountText!!.setText(trends.shares_number)
        commentCountText!!.setText(trends.comment_count)
        likeCountText!!.setText(trends.like_count)

        // Each action view carries the trend as its tag, so itemClickListener gets the trend from
        // whichever view was tapped.
        commentCountText.tag = trends
        likeIcon.tag = trends
        shareIcon!!.tag = trends
        commentIcon!!.tag = trends
        avatar.tag = trends
        leftContainer!!.tag = trends
        titleBack!!.setOnClickListener(itemClickListener)
        shareButton!!.tag = trends
        shareButton.setOnClickListener(itemClickListener)
        commentCountText.setOnClickListener(itemClickListener)
        commentIcon.setOnClickListener(itemClickListener)
        likeIcon.setOnClickListener(itemClickListener)
        shareIcon.setOnClickListener(itemClickListener)
        avatar.setOnClickListener(itemClickListener)
        leftContainer.setOnClickListener(itemClickListener)
        vh.giftButton!!.tag = trends
        vh.giftButton.setOnClickListener(itemClickListener)
        val hintButton = vh.rightHint
        hintButton!!.tag = trends
        hintButton.setOnClickListener(itemClickListener)
        val vp = vh.tikTokView
        // tikTokView is the one view here reached with a safe call, so a layout without it still
        // binds.
        vp?.setTag(R.id.view_tag, trends.trend_id)
    }

    /**
     * instantiateItem returns the page view itself as the key, so identity is the match.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * The trend is looked up by position in the current items, so after a change to the list it
     * may not be the trend the page was built with.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        val list = items!!
        // When the list has shrunk below position, no cache cleanup is done and the view is pooled
        // only if it is a default page.
        if (position < list.size) {
            val trend = list[position]
            val thumb = trend.performanceThumb
            // Cover and slideshow pages queued no download and are never pooled, so they end here.
            if (!thumb.isNullOrEmpty()) {
                return
            }
            if (trend.trend_type == 5) {
                return
            }
            val cache = ImageCache.getInstance(container.context)
            val fileUrl = trend.trend_content?.firstOrNull()?.file_url
            @Suppress("UNCHECKED_CAST")
            val tasks = cache.tasks as LinkedHashMap<String, DownloadTask>
            val task = fileUrl?.let { tasks[it] }
            if (task != null && fileUrl != null) {
                // A running task is already on the executor, so it is flagged cancelled; either
                // way its entry leaves the map.
                if (task.running) {
                    task.cancelled = true
                }
                tasks.remove(fileUrl)
            }
        }
        // Only default pages pass: CachedPage tags fail the first test and slideshow holders fail
        // the second.
        if (view.tag is ItemViewHolder && view.tag !is TikTokViewHolder) {
            recycledViews.add(view)
        }
    }
}
