/*
 * Shows a vertical, page-by-page feed of trends, each page a video, loaded from the server 20 at a
 * time, with one video player moved into whichever page is current. onActivityCreated reads the
 * fragment arguments, reuses or creates the player stored on the host activity, and then either
 * fetches the first page or builds the pager from a list handed over through TempDataUtil.
 * fetchTrends picks the endpoint from the feed mode (user, visitor, channel, nearby, talent filter
 * or plain channel), and playVideoAt detaches the player from the old page and attaches it to the
 * page at the new index. The lifecycle callbacks start, pause and resume playback, and they call
 * reportWatchProgress. That method reports watch time from shared fields (currentTrendId, segment
 * counters, timestamps) that playVideoAt resets on each page switch.
 */
package com.dx.prilalia.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.BaseFragment;
import com.prilalia.app.R;
import com.prilalia.activity.HomePageActivity;
import com.prilalia.activity.MainActivity;
import com.prilalia.activity.MultiActionCallback;
import com.prilalia.activity.MultiCallback;
import com.dx.prilalia.dkvideo.widget.VerticalViewPager;
import com.dx.prilalia.dkvideo.widget.controller.MyVideoController;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.MyRefreshLayout;
import com.dx.prilalia.view.MyVideoView;
import com.dx.prilalia.view.ProgressView;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import app.bus.TagBus;
import app.call.ui.CallUtils2;
import xyz.doikki.videoplayer.controller.IControlComponent;
import app.binding2.MainScreenBinding;
import app.dialog.ViewClickListener;
import app.dialog.GiftPickerDialog;
import app.trends.CachedPage;
import app.trends.ItemViewHolder;
import app.trends.TikTokViewHolder;
import app.trends.TrendsPagerAdapter;
import app.network.ApiClient;
import alipay.AliPayHelper;
import app.download.DownloadTask;
import app.download.ImageCache;
import xyz.doikki.videoplayer.render.TextureRenderViewFactory;
import app.ui4.AppUtils2;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The static helpers below take the fragment as an explicit argument so that the listener and
 * runnable classes built in the constructor can call them; most state is public for the same
 * reason.
 */
public class VideoFeedFragment extends BaseFragment {
    public MainScreenBinding binding;
    public String uid;
    /**
     * Sent as the channel in getStreams and reportStreamPlay; the values 1 and 0 also choose the
     * extra analytics event in trackClickCount.
     */
    public int channel;
    public ArrayList<Trends> trendsList = new ArrayList<>();
    public String channelName;
    public String channelThumb;
    public String channelVideo;
    public String callButtonImg;
    public String chatButtonImg;
    public TalentRecode talentRecord;
    public int initialTab;
    /**
     * The 1-based page number sent with every list request; advancePageOrReset either moves it
     * forward one page or resets it to 1.
     */
    public int pageIndex = 1;
    /**
     * Items per request, and the factor in the hasMore estimate for a handed-over list: with
     * pageNumber 2 a list of 40 or more items means more pages exist.
     */
    public final int pageSize = 20;
    /**
     * Set to true as soon as fetchTrends sends a request.
     */
    public boolean loading = false;
    public boolean hasMore = false;
    public String nearbyHint;
    public String extraHint;
    /**
     * Nearby mode: chooses the nearby endpoint, runs the location-permission flow in onResume,
     * keeps pageIndex at 1, and stops onActivityCreated from fetching before a location is known.
     */
    public boolean nearby;
    /**
     * Visitor mode: chooses the trial endpoint, is passed to the adapter's setLoading, and turns
     * off the double-tap like.
     */
    public boolean visitor;
    public boolean firstLoad = true;
    public TrendsPagerAdapter pagerAdapter;
    /**
     * The page to open first, read from the "index" argument in the per-user feed; pull-to-refresh
     * is enabled only when it is 0.
     */
    public int startIndex = 0;
    public int currentIndex;
    /**
     * The page that currently holds the player or page controller; -1 means nothing has played
     * yet, and findControllerAt returns null for it.
     */
    public int playingIndex = -1;
    public VerticalViewPager viewPager;
    public boolean refreshPending = false;
    /**
     * Set for users whose type is 2; it sends channel-feed requests to getTrendList with list type
     * "3".
     */
    public boolean channelFeed = false;
    /**
     * The single player this feed moves between pages; the host BaseActivity stores it so other
     * fragments of the same activity reuse it.
     */
    public MyVideoView videoView;
    public MyVideoController videoController;
    /**
     * Download cache used to cancel preloads and to swap a cached video URL for its proxy URL; it
     * is released in onDestroy.
     */
    public ImageCache dataManager;
    /**
     * Tracks the fragment lifecycle; playVideoAt does nothing until onResume has set this to true.
     */
    public boolean resumed;
    public boolean hidden;
    /**
     * Set after the first onResume, so the nearby location check runs only once per fragment
     * instance.
     */
    public boolean locationRequested = false;
    public boolean scrollPending = false;
    /**
     * Set when a page's video was attached while the fragment was hidden; onHiddenChanged starts
     * it on the next show and clears the flag.
     */
    public boolean pendingPlay = false;
    /**
     * The number of pages already loaded in a handed-over list, from the "page" argument.
     */
    public int pageNumber;
    public int talentId = 0;

    public int statusBarHeight;
    /**
     * The header heights of a page: 40dp when collapsed and 65dp when expanded; they are filled
     * lazily again wherever either one is 0.
     */
    public int collapsedHeight;
    public int expandedHeight;
    public View headerView;
    public TextView headerTitle;
    /**
     * Drives the header from collapsed to expanded height; heightListener applies each value and
     * expandListener reacts to the animation ending.
     */
    public ValueAnimator heightAnimator;
    public ValueAnimator alphaAnimator;
    public float animatedValue;
    /** The placeholder that fades in over a page (FragmentTaskRunnable kind 2), with the fade's listeners. */
    public View placeholderView;
    public ValueAnimator.AnimatorUpdateListener updateListener;
    public android.animation.Animator.AnimatorListener animatorListener;

    public String oldTrendId;

    /**
     * The trend and user of the page that is playing now; watch-time reports are filed under
     * currentTrendId.
     */
    public String currentTrendId = null;

    public String currentUserId = null;
    /**
     * Reported as "count1" in the video_total_show event when the feed is paused or hidden, and
     * reset to 1 each time it becomes visible again.
     */
    public int showCount = 1;

    public long startTime = 0L;

    /**
     * Wall-clock time in milliseconds at which a page controller was last told to play; 0 turns
     * off the time-based watch report.
     */
    public long lastVideoEventTime = 0L;
    public int protectStatus = 0;
    /**
     * Set as the player's double-tap listener when this fragment creates the player.
     */
    public final GiftSendAction doubleTapListener;
    /**
     * Segment playback counters: the total position is segmentDuration × segmentIndex + the player
     * position, and any segmentIndex above 0 marks the report with speed flag 1.
     */
    public int segmentDuration;
    public int segmentIndex = 0;
    public int segmentCount;
    public Handler handler;
    /**
     * Runnables told apart by their kind number (1, 2 and 3); they are posted on handler and
     * removed again in onDestroy.
     */
    public final FragmentTaskRunnable autoScrollRunnable;
    public final FragmentTaskRunnable resetRunnable;
    public final FragmentTaskRunnable setupRunnable;
    public final TrendsClickListener2 feedClickListener = new TrendsClickListener2(this, 0);
    public final TrendsClickListener2 altClickListener = new TrendsClickListener2(this, 1);
    /** The gift panel's recharge button: closes a recharge tip on show and opens the recharge dialog. */
    public final SayHelloClickListener giftExtraListener = new SayHelloClickListener(this, 1);
    public final HeightUpdateListener heightListener;
    public final SlideAnimatorListener expandListener;
    public final SlideAnimatorListener collapseListener;
    public final MultiActionCallback activityCallback;
    public final AnimationStateListener animationStateListener;

    /**
     * Created lazily by scheduleAutoScroll to pick a delay.
     */
    public Random random;
    // Read by the feed's request callback (MultiCallback): whether the first-load animation is up,
    // whether this feed shows search results, and the WeChat display mode (1 clears the items' WeChat flags).
    public boolean lottieShown;
    public boolean isFromSearch;
    public int wechatMode;

    /**
     * Builds every listener and runnable with a back-reference to this fragment; the int passed
     * with each one selects which behaviour that shared class runs.
     */
    public VideoFeedFragment() {
        doubleTapListener = new GiftSendAction(this);

        autoScrollRunnable = new FragmentTaskRunnable(this, 1);
        resetRunnable = new FragmentTaskRunnable(this, 2);
        setupRunnable = new FragmentTaskRunnable(this, 3);
        heightListener = new HeightUpdateListener(this);
        expandListener = new SlideAnimatorListener(this, 0);
        collapseListener = new SlideAnimatorListener(this, 1);
        activityCallback = new MultiActionCallback(this, 8);
        pageAnimCallback = new SlideAnimatorListener(this, 2);
        animationStateListener = new AnimationStateListener(this);

        permissionCallback = new TrendsPermissionCallback(this, 1);
        refreshAction = new TrendsRefreshAction(this, 1);
        likeAction = new ServerCallback2(this, 1);
        clickListener = new TrendsClickListener2(this, 1);
        new TrendsClickListener2(this, 0);
    }

    /**
     * Watch-report bookkeeping: the trend last actually reported, the total position last
     * measured, the speed flag for time-based reports and the elapsed time last reported.
     */
    public String lastReportedTrendId = null;
    public int lastReportedPosition = 0;
    public int playSpeedFlag = 0;
    public String pendingTrendId = null;

    public int lastTrackedElapsed = 0;

    public final void scheduleAutoScroll() {
        if (handler == null) {
            handler = new Handler();
        }
        if (random == null) {
            random = new Random();
        }
        // 随机 1-3 秒
        int delay = random.nextInt(3) + 1;
        // Only one auto-scroll may be pending at a time, so earlier posts of both runnables are
        // cleared first. nextInt(3)+1 gives 1 to 3 seconds, and the 300 ms taken off makes the
        // actual delays 700, 1700 or 2700 ms.
        handler.removeCallbacks(autoScrollRunnable);
        handler.removeCallbacks(resetRunnable);
        handler.postDelayed(autoScrollRunnable, delay * 1000 - 300);
    }

    // ========== 上传观看时长 ==========

    public final void uploadWatchTime(int duration, int speedFlag, String trendId) {
        // Uploads only when isStringEmpty(uid) holds and trendId does not. So the per-user feed
        // never reports, and lastReportedTrendId changes only when a request is actually sent.
        if (!isStringEmpty(uid) || isStringEmpty(trendId)) return;
        // Recorded before the request goes out, so reportWatchProgress can treat the next report
        // for this trend as an increment.
        lastReportedTrendId = trendId;
        // Duration, speed flag and channel are all sent as strings; the reply goes to
        // TrendsRequestCallback of kind 3.
        getDataFromServer(ApiClient.Companion.getService().reportStreamPlay(
                        trendId,
                        String.valueOf(duration),
                        String.valueOf(speedFlag),
                        String.valueOf(channel)),
                new TrendsRequestCallback(this, 3));
    }

    // ========== 友盟统计 ==========

    public final void trackVideoEvent(String eventId, String videoId) {
        // Sends one analytics event that carries only the video id.
        HashMap props = CallUtils2.newSingleEntryMap("videoId", videoId);
        MobclickAgent.onEventObject(getActivity(), eventId, props);
    }

    /**
     * Always records the generic click event, then a second one for channel 1, or for channel 0
     * outside a per-user feed; other channels get only the generic event.
     */
    public final void trackClickCount(String type) {
        HashMap props = CallUtils2.newSingleEntryMap("type", type);
        MobclickAgent.onEventObject(getActivity(), "video_click_count", props);

        // 分频道统计
        if (channel == 1) {
            MobclickAgent.onEventObject(getActivity(), "video_click_count_beautiful", props);
        } else if (channel == 0 && isStringEmpty(uid)) {
            MobclickAgent.onEventObject(getActivity(), "video_click_count_online", props);
        }
    }

    // ========== 点赞 ==========

    public final void likeTrend(Trends trends) {
        // The like request is sent first, and the local state is then flipped without waiting for
        // the reply, so the UI changes at once.
        String trendId = trends.getTrend_id();
        getDataFromServer(ApiClient.Companion.getService().likeTrend(null, trendId),
                new TrendsRequestCallback(this, 0));

        // 本地切换赞状态
        if ("0".equals(trends.getIs_like())) {
            // Only an is_like of exactly "0" counts as not liked; any other value, null included,
            // takes the unlike branch and decrements the count.
            trends.setIs_like("1");
            trends.add_Like_count();
        } else {
            trends.setIs_like("0");
            trends.del_Like_count();
        }

        // 更新 UI
        ItemViewHolder holder = findCurrentHolder();
        // The icon and count are updated only if the current page is laid out; either way the
        // changed trend is posted on TagBus.
        if (holder != null) {
            if ("1".equals(trends.getIs_like())) {
                // commentIcon (video_zan) shows the like state and likeCountText the like count.
                holder.commentIcon.setImageResource(R.drawable.message_news_love);
            } else {
                holder.commentIcon.setImageResource(R.drawable.love_bg_white);
            }
            holder.likeCountText.setText(trends.getLike_count());
        }

        TagBus.getInstance().post(trends, "event_video_trends_refresh");
    }

    // ========== 头部高度动画 ==========

    public static void toggleHeaderAnimation(VideoFeedFragment holder) {
        // Without a laid-out page at currentIndex there is no header to resize, so nothing
        // happens.
        ItemViewHolder itemHolder = holder.findCurrentHolder();
        if (itemHolder == null) return;

        boolean visible = holder.isVisible();
        TextView title = itemHolder.hintText;
        View header = itemHolder.leftHint;

        // Animates only while the fragment is both visible and resumed; otherwise, if it is still
        // attached, the header jumps straight to the expanded height.
        if (visible && holder.resumed) {
            if (holder.collapsedHeight == 0 || holder.expandedHeight == 0) {
                holder.collapsedHeight = AppUtils.dpToPx(holder.getContext(), 40);
                holder.expandedHeight = AppUtils.dpToPx(holder.getContext(), 65);
            }

            // 收起 → 展开
            int[] heights = {holder.collapsedHeight, holder.expandedHeight};
            holder.headerView = header;
            holder.headerTitle = title;
            // A new animator is built on every call, running from collapsed to expanded height
            // (for example 40dp to 65dp) over 400 ms.
            holder.heightAnimator = ValueAnimator.ofInt(heights);
            holder.heightAnimator.addUpdateListener(holder.heightListener);
            holder.heightAnimator.addListener(holder.expandListener);
            holder.heightAnimator.setDuration(400);
            if (!holder.heightAnimator.isRunning()) {
                holder.heightAnimator.start();
            }
        } else if (holder.getContext() != null) {
            // 不可见时直接展开
            holder.headerView = header;
            holder.headerTitle = title;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) header.getLayoutParams();
            lp.height = holder.expandedHeight;
            holder.headerView.setLayoutParams(lp);
            title.setVisibility(View.VISIBLE);
        }
    }

    // ========== 翻页 ==========

    public static void advancePageOrReset(VideoFeedFragment holder) {
        // Nearby feeds and per-user feeds always reload page 1; other feeds move on one page, e.g.
        // pageIndex 3 becomes 4.
        if (holder.nearby || !holder.isStringEmpty(holder.uid)) {
            holder.pageIndex = 1;
        } else {
            holder.pageIndex++;
        }

        // The "心动连麦" channel with a talent filter also goes back to page 1, overriding the
        // increment above.
        if ("心动连麦".equals(holder.channelName) && holder.talentId != 0) {
            holder.pageIndex = 1;
        }

        // Requests always use type "refresh", which is passed through to the endpoint and to
        // MultiCallback.
        holder.fetchTrends("refresh");
    }

    // ========== 双击点赞 ==========

    public static void likeCurrentVideo(VideoFeedFragment holder) {
        // Visitors cannot like, so the double tap does nothing for them.
        if (holder.visitor) return;

        Trends trends = null;
        try {
            // An index outside the list is caught here and treated as "no trend".
            trends = holder.trendsList.get(holder.currentIndex);
        } catch (Exception ignored) {
            // index 越界时忽略
        }
        if (trends == null) return;

        // Trends whose check status is 2 or 3 ignore the double tap completely.
        if (trends.getCheck_status() == 2 || trends.getCheck_status() == 3) return;

        // event_video_love is posted on every accepted double tap, even when the trend is already
        // liked.
        TagBus.getInstance().post("event_video_love", "event_video_love");

        // A double tap only ever likes; an already-liked trend is never unliked here.
        if ("0".equals(trends.getIs_like())) {
            holder.likeTrend(trends);
            holder.trackVideoEvent("video_zan_click", trends.getTrend_id());
            holder.trackClickCount("zan");
        }
    }

    // ========== 观看时长上报 ==========

    public final void reportWatchProgress() {
        // 按播放位置计算
        if (videoView != null && videoView.getParent() != null) {
            // Example: segmentDuration 15000, segmentIndex 2 and position 4000 give totalPos 34000
            // with speed flag 1.
            int position = (int) videoView.getCurrentPosition();
            int totalPos = segmentDuration * segmentIndex + position;
            int speedFlag = segmentIndex > 0 ? 1 : 0;

            // For the same trend as the last report only the growth is sent: a last position of
            // 30000 and a new total of 34000 send 4000, and no growth sends nothing.
            if (!isStringEmpty(currentTrendId)
                    && currentTrendId.equals(lastReportedTrendId)) {
                int delta = totalPos - lastReportedPosition;
                if (delta > 0) {
                    uploadWatchTime(delta, speedFlag, currentTrendId);
                }
            } else {
                uploadWatchTime(totalPos, speedFlag, currentTrendId);
            }
            // Updated even when uploadWatchTime sends nothing (for example in a per-user feed), so
            // the next delta starts from here.
            lastReportedPosition = totalPos;
        }

        // 按停留时间计算
        if (lastVideoEventTime > 0 && !isStringEmpty(currentTrendId)) {
            // Elapsed wall-clock milliseconds since the page controller started; the int cast
            // holds for roughly 24 days.
            int elapsed = (int) (System.currentTimeMillis() - lastVideoEventTime);
            if (elapsed > 0) {
                // This block runs after the position block, so a first report for a new trend
                // there has already set lastReportedTrendId, and this block then takes the delta
                // path. Since playVideoAt resets lastTrackedElapsed to 0, that delta equals the
                // full elapsed time.
                if (!isStringEmpty(currentTrendId)
                        && currentTrendId.equals(lastReportedTrendId)) {
                    int delta = elapsed - lastTrackedElapsed;
                    if (delta > 0) {
                        uploadWatchTime(delta, playSpeedFlag, currentTrendId);
                        lastTrackedElapsed = elapsed;
                    }
                } else {
                    uploadWatchTime(elapsed, playSpeedFlag, currentTrendId);
                    lastTrackedElapsed = elapsed;
                }
            }
        }
    }

    // ========== 附近提示 ==========

    public static void showNearbyPrompt(VideoFeedFragment holder) {
        // Only the nearby feed has this prompt.
        if (!holder.nearby) return;

        // Any loading indicator is hidden before the prompt container is shown, and the prompt's
        // button is wired to feedClickListener.
        if (((ProgressView) holder.binding.progressView).getVisibility() == View.VISIBLE) {
            ((ProgressView) holder.binding.progressView).hideLoading();
        }
        ((ConstraintLayout) holder.binding.container).setVisibility(View.VISIBLE);
        ((Button) holder.binding.subtitleText).setOnClickListener(holder.feedClickListener);
    }

    // ========== 头部高度还原 ==========

    public static void resetHeaderHeight(VideoFeedFragment holder) {
        // Scans the laid-out pages for the one at playingIndex; pages with other tags, or other
        // positions, are skipped.
        int childCount = holder.viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            Object tag = holder.viewPager.getChildAt(i).getTag();
            if (tag instanceof ItemViewHolder) {
                ItemViewHolder itemHolder = (ItemViewHolder) tag;
                if (itemHolder.position != holder.playingIndex) continue;

                // 确保高度值有效
                if (holder.collapsedHeight == 0 || holder.expandedHeight == 0) {
                    // The heights can still be 0 if this runs before onActivityCreated has set
                    // them.
                    holder.collapsedHeight = AppUtils.dpToPx(holder.getContext(), 40);
                    holder.expandedHeight = AppUtils.dpToPx(holder.getContext(), 65);
                }

                View header = itemHolder.leftHint;
                ConstraintLayout.LayoutParams lp =
                        (ConstraintLayout.LayoutParams) header.getLayoutParams();
                // Collapses the header and hides its hint, then returns after the first matching
                // page.
                lp.height = holder.collapsedHeight;
                header.setLayoutParams(lp);
                itemHolder.hintText.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Slide listener of kind 2, passed to the page animations.
     */
    public final SlideAnimatorListener pageAnimCallback;

    /**
     * Returns at once, with nothing built, while getApp() is null.
     */
    public final void setupAdapter() {
        MMKV mmkv = MMKV.defaultMMKV();
        if (getApp() == null) {
            return;
        }
        mmkv.decodeLong("max_vouchers_time_" + getUser().getUser_id());

        // First call: builds the adapter over trendsList, with the follow-click and item-click
        // listeners and the stored user id, and attaches it to the pager.
        if (pagerAdapter == null) {
            ArrayList<Trends> list = trendsList;
            TrendsPagerAdapter adapter = new TrendsPagerAdapter();
            adapter.setRecycledViews(new ArrayList<>());
            adapter.setFollowClickListener(new ViewClickListener(adapter, 16));
            adapter.setImageLoader(this);
            adapter.setItems(list);
            adapter.setUserId(MMKV.defaultMMKV().decodeString("userId"));
            pagerAdapter = adapter;
            getApp().getGender();
            pagerAdapter.setItemClickListener(feedClickListener);

            String callImg = callButtonImg;
            String chatImg = chatButtonImg;
            if (callImg != null && !callImg.startsWith("http")) {
                callImg.startsWith("file");
            }
            if (chatImg != null && !chatImg.startsWith("http")) {
                chatImg.startsWith("file");
            }

            // Per-user feeds show the second action row and push content below the status bar. In
            // that mode onActivityCreated computed statusBarHeight before initViewPager calls this
            // method, so the margin is already known.
            pagerAdapter.setLoading(visitor);
            if (!isStringEmpty(uid)) {
                pagerAdapter.setShowActions2(true);
                pagerAdapter.setTopMargin(statusBarHeight);
            }
            viewPager.setAdapter(pagerAdapter);
            return;
        }

        // The adapter exists but was detached from the pager, so it is only reattached, without a
        // data refresh.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(pagerAdapter);
            return;
        }

        // Later calls keep the pager on currentIndex while the data changes, and post
        // setupRunnable (kind 3) 500 ms after notifying the adapter.
        viewPager.setNotChangeItemPos(currentIndex);
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(setupRunnable, 500L);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Playback is attached only while the pager exists and the fragment is resumed; callers such
     * as onResume set resumed before calling.
     */
    public final void playVideoAt(int index, boolean isScrolling) {
        ViewGroup pager = viewPager;
        if (pager == null || !resumed) {
            return;
        }

        int childCount = pager.getChildCount();
        // A non-empty list with no laid-out pages means the pager has not laid out yet, so this
        // retries through PostRunnable after 150 ms; during a scroll it does not retry.
        if (!isListEmpty(trendsList) && childCount == 0 && !isScrolling) {
            handler.postDelayed(new PostRunnable(this, index, 0), 150L);
            return;
        }

        // 暂停之前页面的播放
        AliPayHelper previousController = findControllerAt(playingIndex);
        // Only pages of TikTokViewHolder type have a controller; the old one is told to stop
        // before the new page is set up.
        if (previousController != null) {
            previousController.setPlaying(false, false);
        }

        for (int i = 0; i < childCount; i++) {
            Object tag = viewPager.getChildAt(i).getTag();
            // Read on every pass through the loop, so index must be within trendsList whenever the
            // pager has children, or get throws.
            Trends trend = trendsList.get(index);
            trend.getTrend_type();

            // TikTokViewHolder has to be tested before ItemViewHolder: it is a subtype of
            // ItemViewHolder (findCurrentHolder assigns one to the other), so the ItemViewHolder
            // branch would otherwise take these pages too.
            if (tag instanceof TikTokViewHolder) {
                TikTokViewHolder holder = (TikTokViewHolder) tag;
                if (holder.position == index) {
                    // The shared player is released and detached so that only the page's own
                    // controller plays. That controller gets a kind-1 callback, and the watch
                    // clock restarts.
                    videoView.release();
                    ViewUtils.removeFromParent(videoView);
                    currentTrendId = trend.getTrend_id();
                    currentUserId = trend.getUser_id();

                    FragmentTaskRunnable callback = new FragmentTaskRunnable(this, 1);
                    AliPayHelper helper = holder.controller;
                    helper.callback = callback;

                    lastVideoEventTime = System.currentTimeMillis();
                    lastTrackedElapsed = 0;

                    helper.setPlaying(true, true);
                    currentIndex = index;
                    playingIndex = currentIndex;
                    startRotateAnimation(holder.musicIcon, trend);
                    return;
                }
            } else if (tag instanceof ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) tag;
                if (holder.position != index) continue;

                // Moves the shared player into this page, after the player has been released and
                // removed from its previous parent.
                videoView.release();
                ViewUtils.removeFromParent(videoView);
                currentTrendId = trend.getTrend_id();
                currentUserId = trend.getUser_id();

                ImageCache dataMgr = dataManager;
                String fileUrl = trend.getTrend_content().get(0).getFile_url();

                // 标记当前地址正在进行的预加载任务为取消
                DownloadTask prevTask = (DownloadTask) ((LinkedHashMap) dataMgr.tasks).get(fileUrl);
                if (prevTask != null && prevTask.running) {
                    prevTask.cancelled = true;
                }
                // A cached file plays through the cache's proxy URL; otherwise the original URL is
                // streamed.
                String videoUrl = dataMgr.isCached(fileUrl)
                        ? dataMgr.proxyServer.getProxyUrl(fileUrl)
                        : fileUrl;
                videoView.setUrl(videoUrl);

                // The page's overlay view is registered with the shared controller, and the player
                // is inserted at child index 0 so it sits below the page's other views.
                videoController.addControlComponent((IControlComponent) holder.tikTokView, true);

                holder.container.addView(videoView, 0);
                // resumed is already true at this point, so only hidden decides whether to start
                // now or leave it to onHiddenChanged through pendingPlay. setTab marks which tab
                // started the player; onHiddenChanged compares it to decide between resume and
                // replay.
                if (resumed && !hidden) {
                    videoView.setTab(initialTab);
                    videoView.start();
                } else {
                    pendingPlay = true;
                }
                currentIndex = index;
                playingIndex = currentIndex;
                startRotateAnimation(holder.musicIcon, trend);
                return;
            } else if (tag instanceof CachedPage) {
                // Cached pages carry their position in index, not in position.
                CachedPage cachedPage = (CachedPage) tag;
                if (cachedPage.index != index) continue;

                videoView.release();
                ViewUtils.removeFromParent(videoView);

                // A trend without content leaves the player detached and currentTrendId unchanged,
                // yet the indices still move to this page.
                if (!isListEmpty(trend.getTrend_content())) {
                    ImageCache dataMgr = dataManager;
                    String videoUrl = trend.getTrend_content().get(0).getFile_url();

                    DownloadTask prevTask = (DownloadTask) ((LinkedHashMap) dataMgr.tasks).get(videoUrl);
                    if (prevTask != null && prevTask.running) {
                        prevTask.cancelled = true;
                    }
                    if (dataMgr.isCached(videoUrl)) {
                        videoUrl = dataMgr.proxyServer.getProxyUrl(videoUrl);
                    }

                    currentTrendId = trend.getTrend_id();
                    currentUserId = trend.getUser_id();
                    videoView.setUrl(videoUrl);
                    videoController.addControlComponent((IControlComponent) cachedPage.view, true);
                    cachedPage.container.addView(videoView, 0);
                    if (resumed && !hidden) {
                        videoView.setTab(initialTab);
                        videoView.start();
                    } else {
                        pendingPlay = true;
                    }
                }
                currentIndex = index;
                playingIndex = currentIndex;
            }
        }
    }


    public final TrendsPermissionCallback permissionCallback;
    public final TrendsRefreshAction refreshAction;
    public final ServerCallback2 likeAction;
    public final TrendsClickListener2 clickListener;

    public String rotatingTrendId;
    public ObjectAnimator rotateAnimator;
    public GiftInfo giftInfo;
    public Trends currentTrends;
    /** The user a hello or a paid chat message goes to (set by the hello button, read by its dialog and reply). */
    public String helloTargetId;
    /** When the location permission was last asked for from a video page (System.nanoTime). */
    public long lastActionTime;
    /** The recharge tip on show, if any; the gift panel's recharge button closes it first. */
    public BaseDialogFragment rechargeTipDialog;

    /**
     * sameTrend is true only when an animator exists and was last started for this trend id; an
     * animator belonging to a different trend is cancelled here.
     */
    public final void startRotateAnimation(ImageView musicIcon, Trends trends) {
        String trendId = trends.getTrend_id();
        boolean sameTrend;
        if (rotateAnimator != null) {
            if (trendId.equals(rotatingTrendId)) {
                sameTrend = true;
            } else {
                // 不同视频 → 停止旧动画
                rotateAnimator.cancel();
                sameTrend = false;
            }
        } else {
            sameTrend = false;
        }

        // The icon rotates only when the trend's user_rong_status is "0"; any other value just
        // clears rotatingTrendId, so the next call never counts as the same trend.
        if ("0".equals(trends.getUser_rong_status())) {
            ObjectAnimator animator = rotateAnimator;
            if (animator == null) {
                // One turn every 10 seconds at a constant speed, repeating until cancelled; an
                // existing animator is moved to the new icon instead of being rebuilt.
                rotateAnimator = ObjectAnimator.ofFloat(musicIcon, "rotation", 0f, 360f);
                rotateAnimator.setDuration(10000);
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotateAnimator.setInterpolator(new LinearInterpolator());
            } else if (animator.getTarget() != musicIcon) {
                rotateAnimator.setTarget(musicIcon);
            }

            // 同一视频且已暂停 → 继续
            if (sameTrend && rotateAnimator.isPaused()) {
                rotateAnimator.resume();
            } else {
                rotateAnimator.start();
            }
            rotatingTrendId = trendId;
            return;
        }
        rotatingTrendId = "";
    }

    public Dialog dialog;
    public GiftPickerDialog giftDialogHelper;
    public Gift gift;

    /** Opens the home page of the user a trend belongs to (the avatar or name on a video page). */
    public final void openUserInfo(String userId) {
        HomePageActivity.start(getActivity(), userId, false);
    }

    /**
     * Longitude, latitude and city come from the values stored in MMKV and go with every request
     * except the per-user one.
     */
    public final void fetchTrends(String type) {
        loading = true;
        MMKV mmkv = MMKV.defaultMMKV();
        double longitude = mmkv.decodeDouble("longitude");
        double latitude = mmkv.decodeDouble("latitude");
        String city = mmkv.decodeString("city");
        boolean noUid = isStringEmpty(uid);

        // Endpoints are chosen in order: a set uid means that user's streams; otherwise visitor,
        // then channelFeed, then nearby, then "心动连麦" with talentId > 0, then the plain channel
        // stream. A visitor in nearby mode therefore gets the trial list.
        getDataFromServer(noUid
                        ? visitor
                        ? ApiClient.Companion.getService().getTrialStreams(
                        String.valueOf(pageIndex),
                        String.valueOf(pageSize),
                        String.valueOf(longitude),
                        String.valueOf(latitude),
                        city, type)
                        : channelFeed
                        ? ApiClient.Companion.getService().getTrendList("3",
                        String.valueOf(pageIndex),
                        String.valueOf(pageSize),
                        String.valueOf(longitude),
                        String.valueOf(latitude),
                        city, null, type)
                        : nearby
                        ? ApiClient.Companion.getService().getNearbyStreams(
                        String.valueOf(pageIndex),
                        String.valueOf(pageSize),
                        String.valueOf(longitude),
                        String.valueOf(latitude),
                        city, type)
                        : "心动连麦".equals(channelName) && talentId > 0
                        ? ApiClient.Companion.getService().filterStreams(
                        String.valueOf(pageIndex),
                        String.valueOf(pageSize),
                        String.valueOf(longitude),
                        String.valueOf(latitude),
                        city,
                        String.valueOf(talentId), type)
                        : ApiClient.Companion.getService().getStreams(
                        String.valueOf(pageIndex),
                        String.valueOf(pageSize),
                        String.valueOf(longitude),
                        String.valueOf(latitude),
                        city,
                        String.valueOf(channel),
                        type)
                        : ApiClient.Companion.getService().getUserStreams(uid,
                        String.valueOf(pageIndex),
                        String.valueOf(pageSize),
                        null, null, type),
                new MultiCallback(4, this, type));
    }

    public final void initViewPager(boolean hasSavedState) {
        // The pager is taken from the layout binding; 4 offscreen pages stay laid out, so several
        // page holders can be found among its children at once.
        viewPager = (VerticalViewPager) binding.refreshLayout;
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(new PageChangeListener(this, 0));

        // The adapter is set before dataManager is assigned. The playback started from
        // viewPager.post further down runs later on the main thread, by which time dataManager is
        // set.
        setupAdapter();
        dataManager = ImageCache.getInstance(getActivity());

        // The activity's "index" extra, defaulting to startIndex, chooses the first page. With
        // saved state the pager is not moved, and currentIndex is kept as it was.
        int targetIndex = getActivity().getIntent().getIntExtra("index", startIndex);
        if (hasSavedState) {
            targetIndex = currentIndex;
        } else {
            viewPager.setCurrentItem(targetIndex);
        }
        // Only a fresh per-user feed adopts that index as currentIndex, e.g. opening a user's feed
        // at item 7 sets both the pager and currentIndex to 7.
        if (!isStringEmpty(uid) && !hasSavedState) {
            currentIndex = targetIndex;
        }

        // 计算状态栏高度
        statusBarHeight = 0;
        // Reads the system status bar height, falling back to 26dp when the resource is missing or
        // 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        if (statusBarHeight == 0) {
            statusBarHeight = AppUtils.dpToPx(getContext(), 26);
        }

        // 设置刷新布局最小顶边距
        int minTop = statusBarHeight;
        // Channel feeds (no uid) leave another 40dp at the top, so the refresh layout's minimum
        // top is the status bar plus 40dp; per-user feeds use the status bar alone.
        if (isStringEmpty(uid)) {
            minTop += AppUtils.dpToPx(getContext(), 40);
        }
        ((MyRefreshLayout) binding.listView).setMinTop(minTop);

        // Pull-to-refresh is allowed only for a feed that starts at its first item.
        if (startIndex == 0) {
            ((MyRefreshLayout) binding.listView).setCanRefresh(true);
        } else {
            ((MyRefreshLayout) binding.listView).setCanRefresh(false);
        }
        ((MyRefreshLayout) binding.listView).setMyRefreshLayoutListener(likeAction);
        // A fresh start posts the first playback for the target page, so it runs once the pager
        // has been laid out.
        if (!hasSavedState) {
            viewPager.post(new PostRunnable(this, targetIndex, 1));
        }

        // 注册事件监听
        requestManager.register("event_video_filter_click", new TrendsActionListener(this, 2));
        // Each bus tag is bound to a listener class and kind number; the filter-type event is
        // registered only for the "心动连麦" channel.
        requestManager.register("event_refresh_say_hello", new TrendsRefreshAction(this, 2));
        requestManager.register("event_refresh_like_user", new ServerCallback2(this, 2));
        requestManager.register("event_trends_comment_num", new GiftSendAction(this));
        if ("心动连麦".equals(channelName)) {
            requestManager.register("event_filter_show_type", new VideoEventAction(this, 2));
        }
        requestManager.register("event_trends_del", new TrendsActionListener(this, 3));
        requestManager.register("event_get_free_vouchers", new TrendsPermissionCallback(this, 3));
        requestManager.register("event_video_t", new VideoEventAction(this, 0));
        requestManager.register("event_code_203", new TrendsActionListener(this, 0));
        requestManager.register("event_video_double_tap", new TrendsPermissionCallback(this, 0));
        requestManager.register("event_video_tab_double", new TrendsRefreshAction(this, 0));
        requestManager.register("event_video_trends_edit", new ServerCallback2(this, 0));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects a SysInit stored under "sysInit"; its protect status is read before any other
        // setup.
        protectStatus = MMKV.defaultMMKV().decodeParcelable("sysInit", SysInit.class).getProtect_status();

        // 1. 解析 Fragment 参数
        Bundle args = getArguments();
        if (args != null) {
            uid = args.getString("uid");
            channel = args.getInt("chan", 0);
            channelName = args.getString("chan_name");
            channelThumb = args.getString("chan_thumb");
            channelVideo = args.getString("chan_video");
            callButtonImg = args.getString("call_btn_img");
            chatButtonImg = args.getString("chat_btn_img");
            initialTab = args.getInt("tab", 0);
            nearby = args.getBoolean("near", false);
            visitor = args.getBoolean("visitor", false);

            // 有视频无图片时用默认占位
            if (isStringEmpty(channelThumb) && !isStringEmpty(channelVideo)) {
                channelThumb = "blackbg";
            }

            // Per-user feed: the status bar height is needed early, because setupAdapter uses it
            // as the top margin.
            if (!isStringEmpty(uid)) {
                // 计算状态栏高度
                statusBarHeight = 0;
                int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resId);
                }
                if (statusBarHeight == 0) {
                    statusBarHeight = AppUtils.dpToPx(getContext(), 26);
                }
                // 预加载已有列表数据
                ArrayList preloaded = TempDataUtil.instance().blockedList;
                TempDataUtil.instance().blockedList = null;
                if (preloaded != null) {
                    trendsList.addAll(preloaded);
                }
                pageNumber = args.getInt("page");
                startIndex = args.getInt("index");
            }
        }

        // 2. 计算头部展开/收起高度
        collapsedHeight = AppUtils.dpToPx(getContext(), 40);
        // Set here so the header helpers find non-zero heights in the normal case.
        expandedHeight = AppUtils.dpToPx(getContext(), 65);

        getApp().getGender();

        // 3. 附近 → 注册定位完成回调
        if (nearby) {
            // Nearby feeds wait for the location-done event instead of fetching right away.
            requestManager.register("event_location_done", new TrendsActionListener(this, 1));
        }

        // 4. 获取或创建视频播放器
        FragmentActivity activity = getActivity();
        // The player and controller are taken from a BaseActivity host first, so all feeds in one
        // activity share one player.
        boolean isBaseActivity = activity instanceof BaseActivity;
        if (isBaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            videoView = baseActivity.getMyVideoView();
            videoController = baseActivity.getMyVideoController();
        }

        if (videoView == null) {
            // When no player exists one is created: it loops, renders to a texture, hides the
            // completion view and handles double taps. It is then stored back on a BaseActivity
            // host.
            videoView = new MyVideoView(getActivity(), null, 0, 0);
            videoView.setLooping(true);
            videoView.setRenderViewFactory(TextureRenderViewFactory.create());
            videoController = new MyVideoController(getActivity());
            videoController.showCompleteView(false);
            videoController.setOnDoubleTapListener(doubleTapListener);
            videoView.setVideoController(videoController);
            if (isBaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.setMyVideoView(videoView);
                baseActivity.setMyVideoController(videoController);
            }
        }

        // 5. 播放态监听
        BaseVideoController controller = videoController;
        if (controller != null) {
            // Registered on the shared controller, so onDestroy must remove it again.
            controller.addControlComponent(animationStateListener, true);
        }

        if (getUser().getType() == 2) {
            channelFeed = true;
        }

        // 6. 首次加载 / 使用已有数据
        if (isListEmpty(trendsList)) {
            // With no data, nearby feeds fetch later (in onResume or on the location event), and
            // every other feed fetches page 1 now.
            if (!nearby) {
                fetchTrends("refresh");
            }
        } else {
            // Estimates whether more pages exist from the handed-over list size, e.g. pageNumber 2
            // with 35 items means no more.
            if (trendsList.size() >= pageNumber * pageSize) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            trendsList.size();
            if (savedInstanceState != null) {
                initViewPager(true);
            } else {
                initViewPager(false);
            }
        }
        // Created after initViewPager, so playVideoAt's 150 ms retry has a handler to post to.
        handler = new Handler();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up each required view in turn, and id always names the view currently being looked
        // up. If one is missing, the exception names the first missing id.
        View rootView = inflater.inflate(R.layout.main_screen, container, false);
        int id = R.id.chungyuan_label;
        LottieAnimationView chungyuanLabel = (LottieAnimationView) AppUtils2.findViewByIdRecursive(R.id.chungyuan_label, rootView);
        if (chungyuanLabel != null) {
            id = R.id.ischecked;
            Button ischecked = (Button) AppUtils2.findViewByIdRecursive(R.id.ischecked, rootView);
            if (ischecked != null) {
                id = R.id.layout_Location_type;
                ConstraintLayout layoutLocationType = (ConstraintLayout) AppUtils2.findViewByIdRecursive(R.id.layout_Location_type, rootView);
                if (layoutLocationType != null) {
                    id = R.id.layout_ok;
                    LinearLayout layoutOk = (LinearLayout) AppUtils2.findViewByIdRecursive(R.id.layout_ok, rootView);
                    if (layoutOk != null) {
                        id = R.id.listView;
                        MyRefreshLayout listView = (MyRefreshLayout) AppUtils2.findViewByIdRecursive(R.id.listView, rootView);
                        if (listView != null) {
                            id = R.id.progress_view;
                            ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(R.id.progress_view, rootView);
                            if (progressView != null) {
                                id = R.id.subtitle_text;
                                // subtitle_text and title_view are only checked to exist; they are
                                // not passed to the binding.
                                if ((TextView) AppUtils2.findViewByIdRecursive(R.id.subtitle_text, rootView) != null) {
                                    id = R.id.title_view;
                                    if ((ImageView) AppUtils2.findViewByIdRecursive(R.id.title_view, rootView) != null) {
                                        id = R.id.vogmn;
                                        VerticalViewPager vogmn = (VerticalViewPager) AppUtils2.findViewByIdRecursive(R.id.vogmn, rootView);
                                        if (vogmn != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                            this.binding = new MainScreenBinding(constraintLayout, chungyuanLabel, ischecked,
                                                    layoutLocationType, layoutOk, listView, progressView, vogmn);
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelled and dropped, so the animator no longer holds a reference to the page icon.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if (dataManager != null) {
            dataManager.release();
        }
        // Removes the three long-lived runnables so none of them runs after the fragment is gone.
        if (handler != null) {
            handler.removeCallbacks(autoScrollRunnable);
            handler.removeCallbacks(resetRunnable);
            handler.removeCallbacks(setupRunnable);
        }
        // The controller is shared with the host activity and outlives this fragment, so this
        // fragment's state listener is detached from it here.
        MyVideoController controller = videoController;
        if (controller != null) {
            controller.removeView(null);
            controller.removeControlComponent(animationStateListener);
        }
    }

    /**
     * 生命周期：Fragment 可见性切换
     */
    @Override
    public final void onHiddenChanged(boolean isHidden) {
        // wasResumed is captured before hidden changes, so showing again while paused does nothing
        // until onResume.
        super.onHiddenChanged(isHidden);
        boolean wasResumed = resumed;
        hidden = isHidden;

        // On hiding, watch time and the show count are reported and any page controller is paused.
        if (isHidden) {
            reportWatchProgress();
            HashMap<String, Object> props = new HashMap<>();
            props.put("count1", String.valueOf(showCount));
            MobclickAgent.onEventObject(getActivity(), "video_total_show", props);
            AliPayHelper controller = findControllerAt(currentIndex);
            if (controller != null) {
                controller.setPlaying(false, false);
            }
        } else if (wasResumed) {
            if (videoView != null) {
                if (pendingPlay) {
                    pendingPlay = false;
                    videoView.setTab(initialTab);
                    videoView.start();
                } else if (scrollPending) {
                    if (viewPager != null) {
                        viewPager.postDelayed(new FragmentTaskRunnable(this, 0), 100L);
                    }
                } else if (videoView.getTab() == initialTab) {
                    if (!isListEmpty(trendsList)) {
                        videoView.resume();
                    }
                    int childCount = viewPager != null ? viewPager.getChildCount() : 0;
                    for (int i = 0; i < childCount; i++) {
                        Object tag = viewPager.getChildAt(i).getTag();
                        if (tag instanceof ItemViewHolder) {
                            // Restarts the rotating icon of the page at currentIndex, which was
                            // dropped when the feed was hidden.
                            ItemViewHolder holder = (ItemViewHolder) tag;
                            if (holder.position == currentIndex) {
                                Trends trends = trendsList.get(currentIndex);
                                startRotateAnimation(holder.musicIcon, trends);
                                break;
                            }
                        }
                    }
                } else {
                    playVideoAt(currentIndex, false);
                }
            }
            scrollPending = false;

            // Page controllers are resumed here as well, whichever branch ran above.
            AliPayHelper controller = findControllerAt(currentIndex);
            if (controller != null) {
                controller.setPlaying(true, true);
            }
            showCount = 1;
        }

        // Dropped rather than paused, so the next startRotateAnimation builds a fresh animator.
        if (isHidden && rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }

        getApp().getGender();
    }

    /**
     * 生命周期：onPause — 上报时长、暂停播放
     */
    @Override
    public final void onPause() {
        // resumed is cleared first, so any playVideoAt retry that is still pending returns without
        // attaching the player.
        super.onPause();
        resumed = false;

        if (videoView != null) {
            videoView.pause();
        }
        if (rotateAnimator != null) {
            // Paused rather than cancelled, so startRotateAnimation can resume the same trend from
            // its current angle.
            rotateAnimator.pause();
        }

        // A hidden feed already reported in onHiddenChanged, so reporting again here would count
        // the same time twice.
        if (!hidden) {
            reportWatchProgress();
            HashMap<String, Object> props = new HashMap<>();
            props.put("count1", String.valueOf(showCount));
            MobclickAgent.onEventObject(getActivity(), "video_total_show", props);
            AliPayHelper controller = findControllerAt(currentIndex);
            if (controller != null) {
                controller.setPlaying(false, false);
            }
        }
    }

    /**
     * 生命周期：onResume — 恢复播放、位置权限检查
     */
    @Override
    public final void onResume() {
        super.onResume();

        // 附近标签页：首次恢复时请求位置权限
        if (!locationRequested && nearby) {
            // This branch casts the host to MainActivity, so a nearby feed must be hosted by one.
            boolean hasPermission = XXPermissions.isGranted(getContext(),
                    "android.permission.ACCESS_FINE_LOCATION");
            boolean locProgress = ((MainActivity) getActivity()).locationPending;
            double longitude = MMKV.defaultMMKV().decodeDouble("longitude");

            // Without permission the request goes out with an explanation. A pending location
            // shows the loading view, and a stored longitude above 0 fetches at once. A stored
            // longitude of 0 or below asks for permission again.
            if (!hasPermission) {
                CallUtils2.interceptPermissions(
                        "为了查看附近的人，需要您授权获取当前地理位置的权限",
                        XXPermissions.with(this)
                                .permission("android.permission.ACCESS_FINE_LOCATION"))
                        .request(new TrendsPermissionCallback(this, 2));
            } else if (locProgress) {
                ((ProgressView) binding.progressView).showLoading();
            } else if (longitude > 0.0d) {
                fetchTrends("refresh");
            } else {
                CallUtils2.interceptPermissions(
                        "为了查看附近的人，需要您授权获取当前地理位置的权限",
                        XXPermissions.with(this)
                                .permission("android.permission.ACCESS_FINE_LOCATION"))
                        .request(new TrendsPermissionCallback(this, 2));
            }
        }

        // 开始播放
        resumed = true;
        // resumed must be true before playVideoAt, which does nothing otherwise; locationRequested
        // blocks the location check on later resumes.
        locationRequested = true;
        if (!hidden) {
            playVideoAt(currentIndex, false);
            AliPayHelper controller = findControllerAt(currentIndex);
            if (controller != null) {
                controller.setPlaying(true, true);
            }

            // 当前头部处于收起状态时安排下一次动画
            if (viewPager != null) {
                int childCount = viewPager.getChildCount();
                View headerView = null;
                for (int i = 0; i < childCount; i++) {
                    Object tag = viewPager.getChildAt(i).getTag();
                    if (tag instanceof ItemViewHolder) {
                        ItemViewHolder holder = (ItemViewHolder) tag;
                        if (holder.position == currentIndex) {
                            headerView = holder.leftHint;
                            break;
                        }
                    }
                }
                if (headerView != null) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) headerView.getLayoutParams();
                    if (lp.height <= collapsedHeight) {
                        scheduleAutoScroll();
                    }
                }
            }
            showCount = 1;
        }
    }

    /**
     * 根据位置查找 AliPayHelper（用于控制播放/暂停）
     */
    public final AliPayHelper findControllerAt(int index) {
        // Rejects a null pager and out-of-range indices, e.g. -1 before the first playback;
        // callers check for null.
        if (viewPager == null || index < 0 || index >= trendsList.size()) {
            return null;
        }
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            Object tag = viewPager.getChildAt(i).getTag();
            // Only TikTokViewHolder pages have a controller; for other page types, or pages not
            // laid out, this returns null.
            if (tag instanceof TikTokViewHolder) {
                TikTokViewHolder holder = (TikTokViewHolder) tag;
                if (holder.position == index) {
                    return holder.controller;
                }
            }
        }
        return null;
    }

    /**
     * 在 ViewPager 的当前子 View 中查找当前位置的 ItemViewHolder
     */
    public final ItemViewHolder findCurrentHolder() {
        // Expects viewPager to be set; it returns the laid-out holder at currentIndex, which may
        // be a TikTokViewHolder, or null if that page is not laid out.
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            Object tag = viewPager.getChildAt(i).getTag();
            if (tag instanceof ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) tag;
                if (holder.position == currentIndex) return holder;
            }
            if (tag instanceof TikTokViewHolder) {
                ItemViewHolder holder = (TikTokViewHolder) tag;
                if (holder.position == currentIndex) return holder;
            }
        }
        return null;
    }
}
