package app.listener;

import app.adapter.MultiTypeAdapter7;
import app.emoji.picker.CompletionListener;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import dash.MediaSourceHolder;
import com.airbnb.lottie.network.LottieNetworkFetcher;
import ffmpeg.FFmpegTask;
import app.image.AppCallbacks;
import loader.LoadErrorAction;
import loader.LoadErrorActions;
import loader.LoadTask;
import loader.LoaderCallbacks;
import com.airbnb.lottie.utils.Logger;
import media.MediaUtil;
import androidx.appcompat.view.menu.MenuBuilder;
import app.network.ApiClient;
import player.MonitorCallback;
import app.refresh.LayoutProvider;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import refreshkernel.RefreshStateHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import sdk.DecodeSession;
import timing.TimeResolveCallback;
import toast.ToastUtil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.n0_2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prilalia.app.DelayedInitTask;
import com.prilalia.app.MyApplication;
import com.prilalia.activity.CommonWebActivity;
import com.prilalia.activity.HomePageActivity4;
import com.prilalia.activity.LoginActivity;
import com.prilalia.activity.PhotoWallActivity;
import com.prilalia.activity.SendContentActivity;
import com.prilalia.activity.SendTrendsActivity;
import com.prilalia.activity.SendVideoActivity;
import com.prilalia.activity.ShowGiftActivity;
import com.prilalia.activity.VerifyCodeCSActivity;
import com.dx.prilalia.activity.msg.RecentVisitorActivity;
import com.dx.prilalia.activity.test.TestChatActivity;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.callplus.CallManager;
import com.dx.prilalia.callplus.ReveiveCallDialogActivity;
import com.dx.prilalia.fragment.CharmRankFragment;
import com.dx.prilalia.fragment.GiftRecordFragment;
import com.dx.prilalia.fragment.GuardListFragment2;
import com.dx.prilalia.fragment.InteractsCallback;
import com.dx.prilalia.fragment.InteractsFragment;
import com.dx.prilalia.fragment.MineFragment;
import com.dx.prilalia.fragment.PagedFragment;
import com.dx.prilalia.fragment.TrendListFragment2;
import com.dx.prilalia.fragment.TrendsCommentFragment;
import com.dx.prilalia.fragment.TrendsFragment;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.TalentOrder;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.view.ProgressView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Shared callback that dispatches to its target according to {@code kind}.
 */
public final class DispatchListener implements
        OnApplyWindowInsetsListener,
        MenuBuilder.Callback,
        LoaderCallbacks,
        CompletionListener,
        Action1,
        TokenResultListener,
        AuthUIControlClickListener,
        MonitorCallback,
        OSSCompletedCallback,
        RefreshStateHandler,
        ExecuteCallback,
        OnPermissionCallback,
        OnRefreshLoadMoreListener,
        com.google.android.material.button.a_2
{
    /**
     * kind selects the type that target is cast to in each callback. A target that does not match
     * its kind throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Instantiates a new dispatch listener.
     *
     * @param target the target
     * @param kind   the kind
     */
    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Instantiates a new dispatch listener.
     */
    public DispatchListener() {
        // The target type depends on the platform level. From API 28 it is a DecodeSession, and
        // below that an AppCallbacks.
        this.kind = 5;
        this.target = Build.VERSION.SDK_INT >= 28 ? new DecodeSession(4) : new AppCallbacks(5);
    }

    public DispatchListener(LottieCache cache, LottieNetworkFetcher fetcher) {
        this.kind = 0;
        this.target = cache;
    }

    public DispatchListener(int first, Rect rect, Rect secondRect, int last) {
        this.kind = 6;
        this.target = rect;
    }

    public ValueAnimator animateSpinner(int spinner) {
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        return layout.g(spinner, 0, layout.z, layout.f);
    }

    /**
     * Parses a downloaded animation as zip or json and moves its temporary cache file into place.
     */
    public LottieResult<LottieComposition> loadComposition(Context context, String url, InputStream stream, String contentType, String cacheKey)
            throws IOException {
        // A missing content type is treated as JSON.
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean isZip = contentType.contains("application/zip");
        LottieCache cache = (LottieCache) target;
        CacheFileType type;
        LottieResult<LottieComposition> result;
        // Zip is chosen by content type, or by a path ending in ".lottie" with any query string
        // removed. Any other input is parsed as JSON.
        if (!isZip && !contentType.contains("application/x-zip")
                && !contentType.contains("application/x-zip-compressed")
                && !url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug("Handling json response.");
            type = CacheFileType.JSON;
            // With a cache key, the stream is first written to a temporary file and parsed from
            // there. Without one, it is parsed directly and nothing is cached.
            if (cacheKey != null) {
                File file = cache.writeTempFile(url, stream, type);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file.getAbsolutePath()), url);
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
            }
        } else {
            Logger.debug("Handling zip response.");
            type = CacheFileType.ZIP;
            if (cacheKey != null) {
                File file = cache.writeTempFile(url, stream, type);
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(stream), null);
            }
        }
        // The temporary file is promoted only when the result has a value. The final name is the
        // temporary path with ".temp" removed.
        if (cacheKey != null && result.getValue() != null) {
            String fileName = LottieCache.fileNameForUrl(url, type, true);
            File tempFile = new File(cache.getCacheDir(), fileName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            Logger.debug("Copying temp file to real file (" + finalFile + ")");
            // A failed rename is logged only. The parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to "
                        + finalFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Moves the spinner of the refresh layout and keeps header, footer and content in place.
     */
    public void moveSpinner(int spinner, boolean isDragging) {
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        // An unchanged value returns early, unless the header or footer supports horizontal drag.
        // Those still need the call to pass on horizontal movement.
        if (layout.b == spinner) {
            RefreshHeader header = layout.E0;
            if (header == null || !((RefreshComponent) header).isSupportHorizontalDrag()) {
                RefreshFooter footer = layout.F0;
                if (footer == null || !((RefreshComponent) footer).isSupportHorizontalDrag()) {
                    return;
                }
            }
        }
        // The previous value is kept before overwriting it so that the checks below can detect
        // crossing zero. For example, moving from -30 to 20 still has to reset the footer side.
        int oldSpinner = layout.b;
        layout.b = spinner;
        if (isDragging) {
            RefreshState viceState = layout.L0;
            if (viceState.isDragging || viceState.isOpening) {
                float headerTrigger = layout.B0;
                // A trigger under 10 is a multiple of layout.t0, and 10 or more is an absolute
                // amount. For example, 2.0 with t0 = 120 gives 240, while 80 stays 80. The same
                // rule applies to C0 with v0 and to z0 and A0 below.
                if (spinner > (headerTrigger < 10.0F ? headerTrigger * layout.t0 : headerTrigger)) {
                    if (layout.K0 != RefreshState.ReleaseToTwoLevel) {
                        layout.J0.setState(RefreshState.ReleaseToRefresh);
                    }
                } else {
                    float footerTrigger = layout.C0;
                    if (-spinner > (footerTrigger < 10.0F ? footerTrigger * layout.v0 : footerTrigger) && !layout.T) {
                        layout.J0.setState(RefreshState.ReleaseToLoad);
                    } else if (spinner < 0 && !layout.T) {
                        layout.J0.setState(RefreshState.PullUpToLoad);
                    } else if (spinner > 0) {
                        layout.J0.setState(RefreshState.PullDownToRefresh);
                    }
                }
            }
        }
        RefreshContent content = layout.G0;
        SpinnerStyle translate = SpinnerStyle.Translate;
        if (content != null) {
            int offset;
            int moved;
            // Content follows the spinner only when layout.o allows it for that side. Otherwise,
            // crossing back over zero moves it once with offset 0, so it does not stay displaced.
            if (spinner >= 0) {
                if (layout.o(layout.F, layout.E0)) {
                    offset = spinner;
                    moved = 1;
                } else if (oldSpinner >= 0) {
                    offset = 0;
                    moved = 0;
                } else {
                    offset = 0;
                    moved = 1;
                }
            } else {
                offset = 0;
                moved = 0;
            }
            // This runs after the header branch, so at spinner == 0 the footer decision overrides
            // the one made above.
            if (spinner <= 0) {
                if (layout.o(layout.G, layout.F0)) {
                    offset = spinner;
                    moved = 1;
                } else if (oldSpinner > 0) {
                    offset = 0;
                    moved = 1;
                }
            }
            if (moved != 0) {
                layout.G0.moveSpinner(offset, layout.s, layout.t);
                if (layout.T && layout.U && layout.H) {
                    RefreshComponent footerComponent = layout.F0;
                    if (footerComponent != null && footerComponent.getSpinnerStyle() == translate
                            && layout.n(layout.C)) {
                        layout.F0.getView().setTranslationY(Math.max(0, offset));
                    }
                }
                boolean headerEnabled = layout.D;
                SpinnerStyle fixedBehind = SpinnerStyle.FixedBehind;
                RefreshComponent behindHeader;
                int redrawHeader;
                if ((!headerEnabled || (behindHeader = layout.E0) == null
                        || behindHeader.getSpinnerStyle() != fixedBehind) && layout.N0 == 0) {
                    redrawHeader = 0;
                } else {
                    redrawHeader = 1;
                }
                RefreshComponent behindFooter;
                int redrawFooter;
                if ((!layout.E || (behindFooter = layout.F0) == null
                        || behindFooter.getSpinnerStyle() != fixedBehind) && layout.O0 == 0) {
                    redrawFooter = 0;
                } else {
                    redrawFooter = 1;
                }
                // Redraw only on the side being shown or just left. A fixed-behind component, or
                // one with a non-zero flag from setSpinnerFlag, is drawn by the layout itself.
                if (redrawHeader != 0 && (offset >= 0 || oldSpinner > 0)
                        || redrawFooter != 0 && (offset <= 0 || oldSpinner < 0)) {
                    layout.invalidate();
                }
            }
        }
        // The header is also updated when returning from a positive value to zero or below. This
        // lets it receive a final update clamped to 0.
        if ((spinner >= 0 || oldSpinner > 0) && layout.E0 != null) {
            int headerSpinner = Math.max(spinner, 0);
            int headerHeight = layout.t0;
            float maxDrag = layout.z0;
            int maxDragHeight = (int) (maxDrag < 10.0F ? maxDrag * headerHeight : maxDrag);
            float trigger = layout.B0;
            // percent is the drag distance over the trigger distance. For example, 60 over a 120
            // trigger gives 0.5, and a value past the trigger exceeds 1.
            float percent = headerSpinner * 1.0F / (trigger < 10.0F ? trigger * headerHeight : trigger);
            if (layout.n(layout.B) || layout.K0 == RefreshState.RefreshFinish && !isDragging) {
                if (oldSpinner != layout.b) {
                    if (layout.E0.getSpinnerStyle() == translate) {
                        layout.E0.getView().setTranslationY(layout.b);
                        if (layout.N0 != 0 && layout.H0 != null && !layout.o(layout.F, layout.E0)) {
                            layout.invalidate();
                        }
                    } else if (layout.E0.getSpinnerStyle().scale) {
                        View view = layout.E0.getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            // Layout params without margins fall back to the shared
                            // SmartRefreshLayout.X0.
                            params = SmartRefreshLayout.X0;
                        }
                        // 1073741824 is View.MeasureSpec.EXACTLY. The height is clamped at 0 so
                        // margins larger than the drag never give a negative size.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                                View.MeasureSpec.makeMeasureSpec(Math.max(layout.b - params.bottomMargin
                                        - params.topMargin, 0), 1073741824));
                        int leftMargin = params.leftMargin;
                        int top = params.topMargin + layout.x0;
                        view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin,
                                view.getMeasuredHeight() + top);
                    }
                    layout.E0.onMoving(isDragging, percent, headerSpinner, headerHeight, maxDragHeight);
                }
                if (isDragging && ((RefreshComponent) layout.E0).isSupportHorizontalDrag()) {
                    int dragX = (int) layout.j;
                    int width = layout.getWidth();
                    // A zero width is replaced by 1 to avoid dividing by zero before the first
                    // layout.
                    float percentX = layout.j / (width == 0 ? 1 : width);
                    ((RefreshComponent) layout.E0).onHorizontalDrag(percentX, dragX, width);
                }
            }
        }
        // This mirrors the header block. The footer spinner is the negated negative part, so -40
        // becomes 40.
        if ((spinner <= 0 || oldSpinner < 0) && layout.F0 != null) {
            int footerSpinner = -Math.min(spinner, 0);
            int footerHeight = layout.v0;
            float maxDrag = layout.A0;
            int maxDragHeight = (int) (maxDrag < 10.0F ? maxDrag * footerHeight : maxDrag);
            float trigger = layout.C0;
            float percent = footerSpinner * 1.0F / (trigger < 10.0F ? trigger * footerHeight : trigger);
            if (layout.n(layout.C) || layout.K0 == RefreshState.LoadFinish && !isDragging) {
                if (oldSpinner != layout.b) {
                    if (layout.F0.getSpinnerStyle() == translate) {
                        layout.F0.getView().setTranslationY(layout.b);
                        if (layout.O0 != 0 && layout.H0 != null && !layout.o(layout.G, layout.F0)) {
                            layout.invalidate();
                        }
                    } else if (layout.F0.getSpinnerStyle().scale) {
                        View view = layout.F0.getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = SmartRefreshLayout.X0;
                        }
                        // The footer is stretched by the negative stored value, so -layout.b is
                        // used here.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                                View.MeasureSpec.makeMeasureSpec(Math.max(-layout.b - params.bottomMargin
                                        - params.topMargin, 0), 1073741824));
                        int leftMargin = params.leftMargin;
                        int topMargin = params.topMargin;
                        // The footer is laid out upward from the bottom edge, minus layout.y0.
                        int bottom = layout.getMeasuredHeight() + topMargin - layout.y0;
                        view.layout(leftMargin, bottom - view.getMeasuredHeight(),
                                view.getMeasuredWidth() + leftMargin, bottom);
                    }
                    ((RefreshComponent) layout.F0).onMoving(isDragging, percent, footerSpinner, footerHeight,
                            maxDragHeight);
                }
                if (isDragging && ((RefreshComponent) layout.F0).isSupportHorizontalDrag()) {
                    int dragX = (int) layout.j;
                    int width = layout.getWidth();
                    float percentX = layout.j / (width == 0 ? 1 : width);
                    ((RefreshComponent) layout.F0).onHorizontalDrag(percentX, dragX, width);
                }
            }
        }
    }

    @Override
    public void call(Object o) {
        switch (kind) {
            case 9:
                //释放对象
                ((HomePageActivity4) target).giftInfo = null;
                break;
            case 17:
                //更新访客列表
                MultiTypeAdapter7 adapter = ((RecentVisitorActivity) target).adapter;
                if (adapter != null) {
                    adapter.refreshed = true;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 18:
                // o must be a non-null Integer, because unboxing null throws. Only 0 stops the
                // call and clears the matching flag.
                int i = (int) o;
                if (i == 0) {
                    ((CallManager) target).stopCall();
                    MyApplication.getInstance().setCall_match_ing(0);
                }
                break;
            case 22:
                MyInfo myInfo = (MyInfo) o;
                ((MineFragment) target).myInfo = myInfo;
                ((MineFragment) target).refreshUserInfo();
                ((MineFragment) target).binding.refreshLayout.finishRefresh();
                break;
            case 24:
                //将对应订单标记为状态1并刷新列表
                String orderId = (String) o;
                GiftRecordFragment giftRecordFragment = (GiftRecordFragment) target;
                if (giftRecordFragment.isEmptyText(orderId)) return;
                // orderId must be numeric text, otherwise parseInt throws. Every item with that id
                // is updated, not just the first.
                int order = Integer.parseInt(orderId);
                boolean flag = false;
                if (!giftRecordFragment.isEmptyList(giftRecordFragment.items)) {
                    for (TalentOrder item : (ArrayList<TalentOrder>) giftRecordFragment.items) {
                        if (order == item.getId()) {
                            flag = true;
                            item.setStatus(1);
                        }
                    }
                }
                // The adapter is refreshed only when at least one item changed.
                if (flag) {
                    GiftRecordFragment.refreshAdapter(giftRecordFragment);
                }

                break;
            case 26:
                //刷新列表
                TrendListFragment2 fragment = (TrendListFragment2) target;
                fragment.page = 1;
                fragment.loadTrends("refresh");
                break;
            // Every kind not listed above is treated as a TrendsFragment receiving a Trends.
            default:
                Trends trends = (Trends) o;
                TrendsFragment.updateTrend((TrendsFragment) target, trends);
                break;
        }

    }

    /**
     * Sets the background color of a refresh component.
     *
     * @param spinner the spinner
     * @param flag    the flag
     */
    public void setSpinnerFlag(RefreshComponent spinner, int flag) {
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        // The Paint is created lazily, only when the first non-zero flag arrives. A flag of 0
        // never allocates it.
        if (layout.H0 == null && flag != 0) {
            layout.H0 = new Paint();
        }
        // The header is checked first. If one component were both header and footer, only N0 would
        // change.
        if (spinner.equals(layout.E0)) {
            layout.N0 = flag;
            return;
        }
        if (spinner.equals(layout.F0)) {
            layout.O0 = flag;
        }
    }

    /**
     * onLoadMore
     *
     * @param layoutProvider the layout provider
     */
    @Override
    public void onLoadMore(RefreshLayout layoutProvider) {
        switch (kind) {
            case 20:
                //加载更多
                CharmRankFragment fragment4 = (CharmRankFragment) target;
                // The page number is advanced before loading, so the request asks for the next
                // page.
                fragment4.pageNo++;
                fragment4.loadList("loadmore");
                break;
            case 23:
                //加载更多
                ((GuardListFragment2) target).loadData();
                break;
            case 25:
                //加载更多
                TrendsCommentFragment fragment = (TrendsCommentFragment) target;
                fragment.pageNo++;
                fragment.loadComments("loadmore");
                break;
            // Kinds not listed above must target a PagedFragment.
            default:
                //加载更多
                PagedFragment fragment1 = (PagedFragment) target;
                fragment1.pageNo++;
                fragment1.loadList("loadmore");
                break;
        }
    }

    @Override
    public void onDismiss() {
        ((VerifyCodeCSActivity) target).binding.submitButton.setEnabled(false);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        n0_2 actionBar = (n0_2) target;
        boolean overflowMenuShowing = actionBar.a.a.isOverflowMenuShowing();
        Window.Callback callback = actionBar.b;
        // A showing overflow menu is closed. Otherwise, the menu is opened only if the callback
        // accepts the prepare step.
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void onLoadCanceled(
            LoadTask loadable,
            long elapsedRealtimeMs,
            long loadDurationMs,
            boolean released) {
    }

    /**
     * onRefresh
     *
     * @param layoutProvider the layout provider
     */
    @Override
    public void onRefresh(RefreshLayout layoutProvider) {
        switch (kind) {
            case 20:
                //下拉刷新
                CharmRankFragment fragment3 = (CharmRankFragment) target;
                // Refresh always restarts from page 1.
                fragment3.pageNo = 1;
                fragment3.loadList("refresh");
                break;
            case 23:
                //下拉刷新
                ((GuardListFragment2) target).loadData();
                break;
            case 25:
                //下拉刷新
                TrendsCommentFragment fragment = (TrendsCommentFragment) target;
                fragment.pageNo = 1;
                fragment.loadComments("refresh");
                break;
            default:
                //下拉刷新
                PagedFragment fragment2 = (PagedFragment) target;
                fragment2.pageNo = 1;
                fragment2.loadList("refresh");
                break;
        }
    }

    /**
     * onLoadError
     *
     * @param loadable          the loadable
     * @param elapsedRealtimeMs the elapsed realtime ms
     * @param loadDurationMs    the load duration ms
     * @param error             the error
     * @param errorCount        the error count
     * @return the load error action
     */
    @Override
    public LoadErrorAction onLoadError(
            LoadTask loadable,
            long elapsedRealtimeMs,
            long loadDurationMs,
            IOException error,
            int errorCount) {
        MediaSourceHolder source = (MediaSourceHolder) ((TimeResolveCallback) target).mediaSource;
        MediaUtil.logError("DashMediaSource", "Failed to resolve time offset.", error);
        // The manifest is processed even without a time offset, and the load is never retried.
        source.processManifest(true);
        return LoadErrorActions.DONT_RETRY;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        SendContentActivity activity = (SendContentActivity) target;
        if (returnCode == 0) {
            File file = new File((String) activity.ffmpegTask.videoPath);
            // The limit is 100,000,000 bytes, which is decimal megabytes. An oversized file clears
            // the task and is not uploaded.
            if (file.length() > 100 * 1000 * 1000) {
                ToastUtil.show("上传视频大小不能超过100MB");
                activity.ffmpegTask = null;
                return;
            }
            Log.i(activity.TAG, "Async command execution completed successfully." + "file.length()=" + file.length());
            // The paths are copied out before the task is cleared, because uploadVideo runs
            // afterwards.
            FFmpegTask task = activity.ffmpegTask;
            activity.compressedVideoPath = (String) task.videoPath;
            activity.coverPath = (String) task.coverPath;
            activity.ffmpegTask = null;

            // 调用上传接口
            activity.uploadVideo();
        } else if (returnCode == 255) {
            Log.i(activity.TAG, "Async command execution cancelled by user.");
        } else {
            Log.i(activity.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }

    @Override
    public void monitor(boolean playing, String playType, int id, int position, String url) {
        ((ShowGiftActivity) target).log_d("call monitor(), state:" + playing + " playType = " + playType + " what = " + id + " extra = " + position + " errorInfo = " + url);
    }

    /**
     * The switch goes by ordinal, so reordering the RefreshState constants changes which branch
     * runs. Ordinal 8 and anything above 12 go to layout.q directly.
     */
    @Override
    public void setState(RefreshState state) {
        int ordinal = state.ordinal();
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        switch (ordinal) {
            case 0: {
                RefreshState current = layout.K0;
                RefreshState none = RefreshState.None;
                // A state other than None at rest is reset at once. A non-zero value is animated
                // back to 0 instead, and the state is not changed here.
                if (current != none && layout.b == 0) {
                    layout.q(none);
                    break;
                }
                if (layout.b != 0) {
                    animateSpinner(0);
                }
                break;
            }
            case 1:
                if (!layout.K0.isOpening && layout.n(layout.B)) {
                    layout.q(RefreshState.PullDownToRefresh);
                    break;
                }
                // When the main state is opening or the side is disabled, only the secondary state
                // is recorded.
                layout.setViceState(RefreshState.PullDownToRefresh);
                break;
            case 2:
                if (layout.n(layout.C)) {
                    RefreshState current = layout.K0;
                    // Pull-up is refused while opening or finishing, and also when layout.T, H and
                    // U are all set.
                    if (!current.isOpening && !current.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                        layout.q(RefreshState.PullUpToLoad);
                        break;
                    }
                }
                layout.setViceState(RefreshState.PullUpToLoad);
                break;
            case 3:
                if (!layout.K0.isOpening && layout.n(layout.B)) {
                    layout.q(RefreshState.PullDownCanceled);
                    // A cancelled pull is a passing state. It recurses into None straight away so
                    // the layout does not stay in the cancelled state.
                    setState(RefreshState.None);
                    break;
                }
                layout.setViceState(RefreshState.PullDownCanceled);
                break;
            case 4:
                if (layout.n(layout.C) && !layout.K0.isOpening && (!layout.T || !layout.H || !layout.U)) {
                    layout.q(RefreshState.PullUpCanceled);
                    setState(RefreshState.None);
                    break;
                }
                layout.setViceState(RefreshState.PullUpCanceled);
                break;
            case 5:
                if (!layout.K0.isOpening && layout.n(layout.B)) {
                    layout.q(RefreshState.ReleaseToRefresh);
                    break;
                }
                layout.setViceState(RefreshState.ReleaseToRefresh);
                break;
            case 6:
                if (layout.n(layout.C)) {
                    RefreshState current = layout.K0;
                    if (!current.isOpening && !current.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                        layout.q(RefreshState.ReleaseToLoad);
                        break;
                    }
                }
                layout.setViceState(RefreshState.ReleaseToLoad);
                break;
            case 7:
                if (!layout.K0.isOpening && layout.n(layout.B)) {
                    layout.q(RefreshState.ReleaseToTwoLevel);
                    break;
                }
                layout.setViceState(RefreshState.ReleaseToTwoLevel);
                break;
            case 9:
                if (!layout.K0.isOpening && layout.n(layout.B)) {
                    layout.q(RefreshState.RefreshReleased);
                    break;
                }
                layout.setViceState(RefreshState.RefreshReleased);
                break;
            case 10:
                if (!layout.K0.isOpening && layout.n(layout.C)) {
                    layout.q(RefreshState.LoadReleased);
                    break;
                }
                layout.setViceState(RefreshState.LoadReleased);
                break;
            case 11:
                layout.setStateRefreshing(true);
                break;
            case 12:
                layout.setStateLoading(true);
                break;
            default:
                layout.q(state);
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        TestChatActivity activity = (TestChatActivity) target;
        activity.log_w("DecorView listener CALLED!");
        TestChatActivity.applyInsets(activity, compat);
        return compat;
    }

    @Override
    public void onClick(String code, Context context, String jsonString) {
        JSONObject jsonObject = null;
        try {
            // An empty or null string leaves jsonObject null. Malformed JSON becomes an empty
            // object, so its opt lookups return false or "".
            if (!TextUtils.isEmpty(jsonString)) {
                jsonObject = new JSONObject(jsonString);
            }

        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }
        PhotoWallActivity activity = (PhotoWallActivity) target;
        switch (code) {
            case "700001":
                // 点击授权页默认的切换其他登录方式
                Log.e(activity.TAG, "点击了授权页默认切换其他登录方式");
                activity.goToMobileLogin();
                break;
            case "700002":
                // 未勾选协议时提示
                if (!jsonObject.optBoolean("isChecked")) {
                    ToastUtil.show("请阅读并勾选下方协议");
                }
                break;
            case "700003":
                // checkbox状态变化
                jsonObject.optBoolean("isChecked");
                Log.e(activity.TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                break;
            case "700004":
                Log.e(activity.TAG, "点击协议，name: " + jsonObject.optString("name")
                        + ", url: " + jsonObject.optString("url"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(String data) {
        // 验证通过，启用按钮
        ((VerifyCodeCSActivity) target).token = data;
        ((VerifyCodeCSActivity) target).binding.submitButton.setEnabled(true);

    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        ToastUtil.show("获取权限失败，无法接听通话");
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
        PutObjectRequest put = (PutObjectRequest) request;
        SendVideoActivity activity = (SendVideoActivity) target;
        activity.cancelProgressDialog();
        activity.log_w("send file fail");
        activity.runOnUiThread(new DelayedInitTask(10));

        if (clientExcepion != null) {
            // Client-side errors, such as network errors
            String clientErrorMessage = clientExcepion.getMessage();
            activity.log_w("clientExcepion =" + clientErrorMessage);
        }
        if (serviceException != null) {
            // Service-side errors
            String serviceErrorMessage = serviceException.getMessage();
            activity.log_w("serviceException =" + serviceErrorMessage);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant shows the same message as a denial.
        if (!all) {
            ToastUtil.show("获取权限失败，无法接听通话");
            return;
        }
        ReveiveCallDialogActivity activity = (ReveiveCallDialogActivity) target;
        activity.finish();
        // 接听电话
        Intent intent2 = new Intent(ReveiveCallDialogActivity.contextOf(activity), CallMainActivity.class);
        intent2.putExtra("in_callId", activity.callId);
        intent2.putExtra("call_type", activity.callType);
        intent2.putExtra("callerUId", activity.callerUid);
        activity.startActivity(intent2);
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest put = (PutObjectRequest) request;
        PutObjectResult putObjectResult = (PutObjectResult) result;
        SendVideoActivity activity = (SendVideoActivity) target;
        activity.log_w("send file ok");
        activity.cancelProgressDialog();
        String objectKey2 = put.getObjectKey();
        activity.log_w("objectKey =" + objectKey2);

        // The uploaded object key is stored in description before filterBannedKeys runs.
        activity.description = objectKey2;
        activity.filterBannedKeys();
    }

    @Override
    public void onTokenFailed(String ret) {
        LoginActivity activity = (LoginActivity) target;
        Log.e(activity.TAG, "checkEnvAvailable：" + ret);
        ((ProgressView) activity.binding.progressView).hideLoading();
    }

    @Override
    public void onTokenSuccess(String ret) {
        LoginActivity activity = (LoginActivity) target;
        // Parse errors are caught and only printed, so the loading view below is always hidden.
        try {
            Log.i(activity.TAG, "checkEnvAvailable：" + ret);
            TokenRet tokenRet = TokenRet.fromJson(ret);
            String code = tokenRet.getCode();
            if ("600024".equals(code)) {//检测环境成功时获取token
                LoginActivity.configureAuthUi(activity);
                activity.authHelper.setAuthListener(activity.clickHandler);
                // 获取登录token
                activity.authHelper.getLoginToken(activity, 4000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //关闭ProgressDialog
        ((ProgressView) activity.binding.progressView).hideLoading();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Continues with the resolved time offset, or reports a failure when it is not available.
     *
     * @param loadable          the loadable
     * @param elapsedRealtimeMs the elapsed realtime ms
     * @param loadDurationMs    the load duration ms
     */
    @Override
    public void onLoadCompleted(
            LoadTask loadable,
            long elapsedRealtimeMs,
            long loadDurationMs) {
        TimeResolveCallback callback = (TimeResolveCallback) target;
        boolean initialized;
        // The flag is read under MediaUtil.LOCK and the lock is released before any further work.
        synchronized (MediaUtil.LOCK) {
            initialized = MediaUtil.initialized;
        }
        // Without initialization, this reports the same failure as onLoadError, using a
        // synthesized IOException.
        if (!initialized) {
            IOException error = new IOException(new ConcurrentModificationException());
            MediaSourceHolder source = (MediaSourceHolder) callback.mediaSource;
            MediaUtil.logError("DashMediaSource", "Failed to resolve time offset.", error);
            source.processManifest(true);
            return;
        }
        callback.onTimeResolved();
    }

    @Override
    public void sel_button_1() {
    }

    @Override
    public void sel_button_2() {
        switch (kind) {
            case 8:
                CommonWebActivity webActivity = (CommonWebActivity) target;
                webActivity.loadPage(webActivity.url, null);
                break;
            case 13:
                XXPermissions.startPermissionActivity(SendTrendsActivity.contextOf((SendTrendsActivity) target),
                        new String[]{"android.permission.CAMERA"});
                break;
            // Kinds other than 8 and 13 must target an InteractsFragment with a non-null
            // currentItem.
            default:
                InteractsFragment fragment = (InteractsFragment) target;
                fragment.getDataFromServer(ApiClient.Companion.getApi().requestById(null, fragment.currentItem.getId()),
                        new InteractsCallback(fragment, 1));
                break;
        }
    }
}
