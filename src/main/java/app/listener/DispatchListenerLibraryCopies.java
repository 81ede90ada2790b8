/*
 * Routes several unrelated callbacks through one object, and the target field holds the
 * collaborator each callback needs: a LottieCache for downloaded animations, a SmartRefreshLayout
 * for spinner movement and refresh-state changes, an n0_2 for menu mode changes, and a
 * TimeResolveCallback for DASH time-offset loads. Each method casts target to its own type, so a
 * call works only when target was built as that type. The two constructors store either a
 * DecodeSession or AppCallbacks, or a LottieCache. loadComposition writes a download to a ".temp"
 * cache file, parses it, and renames the file when parsing yields a value. setState calls
 * animateSpinner for its None case, and moveSpinner changes state through layout.J0 while a drag
 * is in progress.
 */
package app.listener;

import app.image.AppCallbacks;
import sdk.DecodeSession;

import android.os.Build;

import dash.MediaSourceHolder;
import com.airbnb.lottie.network.LottieNetworkFetcher;
import loader.LoadErrorAction;
import loader.LoadErrorActions;
import loader.LoadTask;
import loader.LoaderCallbacks;
import com.airbnb.lottie.utils.Logger;
import media.MediaUtil;
import androidx.appcompat.view.menu.MenuBuilder;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import refreshkernel.RefreshStateHandler;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import timing.TimeResolveCallback;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.appcompat.app.n0_2;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ConcurrentModificationException;
import java.util.zip.ZipInputStream;

/**
 * Copy of SmartRefresh kernel, MediaCodec decode-session choice (no-arg constructor), Lottie network cache, AppCompat ToolbarActionBar menu and ExoPlayer DASH loader
 * internals (DispatchListener): members of DispatchListener that did
 * the library's own work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
final class DispatchListenerLibraryCopies implements MenuBuilder.Callback, LoaderCallbacks, RefreshStateHandler {
    public final int kind;
    /**
     * Every method casts this to the type it needs, and a cast that does not match the stored
     * object throws ClassCastException, so each instance serves only the callbacks of the type it
     * was built with.
     */
    public final Object target;
    /**
     * Instantiates a new dispatch listener.
     */
    public DispatchListenerLibraryCopies() {
        this.kind = 5;
        // API level 28 and up gets a DecodeSession, older levels an AppCallbacks, each built with
        // its fixed argument.
        this.target = Build.VERSION.SDK_INT >= 28 ? new DecodeSession(4) : new AppCallbacks(5);
    }


    /**
     * Only the cache is kept, and loadComposition later casts target back to LottieCache to write
     * and rename cache files.
     */
    public DispatchListenerLibraryCopies(LottieCache cache, LottieNetworkFetcher fetcher) {
        this.kind = 0;
        this.target = cache;
    }

    /**
     * Casts target to SmartRefreshLayout and returns the animator from its g method, passing the
     * requested value, 0 and the layout's z and f; setState calls this with 0 when the layout's b
     * is not 0.
     */
    public ValueAnimator animateSpinner(int spinner) {
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        return layout.g(spinner, 0, layout.z, layout.f);
    }

    /**
     * Parses a downloaded animation as zip or json and moves its temporary cache file into place.
     */
    public LottieResult<LottieComposition> loadComposition(Context context, String url, InputStream stream, String contentType, String cacheKey)
            throws IOException {
        // A missing content type is treated as JSON, so a null header never reaches the contains
        // checks below.
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean isZip = contentType.contains("application/zip");
        LottieCache cache = (LottieCache) target;
        CacheFileType type;
        LottieResult<LottieComposition> result;
        // The zip path is taken for any zip content type, or for a url whose part before the first
        // '?' ends in ".lottie"; for example "anim.lottie?v=2" splits to "anim.lottie" and is
        // parsed as zip even when served as JSON.
        if (!isZip && !contentType.contains("application/x-zip")
                && !contentType.contains("application/x-zip-compressed")
                && !url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug("Handling json response.");
            type = CacheFileType.JSON;
            // With a cache key, the whole stream is first copied into a ".temp" file
            // (writeTempFile closes the stream afterwards) and parsing reads that file back, so
            // the download stays on disk. Without a key, the stream is parsed directly and nothing
            // is cached or renamed.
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
                // The url is passed to the factory as the composition's key only on the cached
                // path; the uncached path passes null.
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(stream), null);
            }
        }
        // The temporary file is promoted only when the result has a value. The final name is the
        // temporary path with ".temp" removed.
        if (cacheKey != null && result.getValue() != null) {
            // Recomputes the temporary name writeTempFile used (the url with its non-word
            // characters removed, plus the type's extension and ".temp"), so tempFile names the
            // file that was just written.
            String fileName = LottieCache.fileNameForUrl(url, type, true);
            File tempFile = new File(cache.getCacheDir(), fileName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            // A failed rename only logs a warning: the parsed result is still returned and the
            // file keeps its ".temp" name.
            boolean renamed = tempFile.renameTo(finalFile);
            Logger.debug("Copying temp file to real file (" + finalFile + ")");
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
        // An unchanged value returns at once unless the header or footer supports horizontal drag,
        // because those still need the onHorizontalDrag calls further down.
        if (layout.b == spinner) {
            RefreshHeader header = layout.E0;
            if (header == null || !((RefreshComponent) header).isSupportHorizontalDrag()) {
                RefreshFooter footer = layout.F0;
                if (footer == null || !((RefreshComponent) footer).isSupportHorizontalDrag()) {
                    return;
                }
            }
        }
        // The previous value is kept because the content, header and footer steps below compare
        // against it to tell which side the spinner came from.
        int oldSpinner = layout.b;
        layout.b = spinner;
        if (isDragging) {
            RefreshState viceState = layout.L0;
            // State changes happen only while dragging and while L0 is dragging or opening. A
            // trigger below 10 is a ratio of the header or footer height, a larger one is pixels:
            // with B0 = 1.5 and t0 = 100 the threshold is 150, so a spinner of 160 asks for
            // ReleaseToRefresh unless K0 is already ReleaseToTwoLevel.
            if (viceState.isDragging || viceState.isOpening) {
                float headerTrigger = layout.B0;
                if (spinner > (headerTrigger < 10.0F ? headerTrigger * layout.t0 : headerTrigger)) {
                    if (layout.K0 != RefreshState.ReleaseToTwoLevel) {
                        layout.J0.setState(RefreshState.ReleaseToRefresh);
                    }
                } else {
                    float footerTrigger = layout.C0;
                    // Negative values are measured on the pull-up side: with C0 = 1.0 and v0 = 80,
                    // a spinner of -90 exceeds 80 and asks for ReleaseToLoad, while -40 gives
                    // PullUpToLoad. Both are skipped when T is set.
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
            // offset is how far the content moves, and moved says whether the content is told at
            // all. A positive value moves the content only when o(F, E0) holds; otherwise the
            // content is reset to 0 once, on crossing from negative, so an old -20 and a new 30
            // give offset 0 with moved 1.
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
            // The footer side mirrors this. For zero or negative values, o(G, F0) lets the content
            // follow, and coming down from a positive old value resets it to 0. A spinner of
            // exactly 0 passes through both blocks, so the footer result wins.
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
                // With T, U and H all set, a Translate footer and n(C) true, the footer view is
                // shifted by the positive part of the offset; a negative offset shifts it by 0.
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
                // The header needs a redraw when it is enabled and has a FixedBehind style, or
                // when setSpinnerFlag stored a nonzero value for it; the footer test below does
                // the same with E and O0.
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
                // Invalidation happens only when a side that needs a redraw takes part in this
                // move; for example, a header redraw with offset 0 and an old value of -10 still
                // invalidates, because offset >= 0.
                if (redrawHeader != 0 && (offset >= 0 || oldSpinner > 0)
                        || redrawFooter != 0 && (offset <= 0 || oldSpinner < 0)) {
                    layout.invalidate();
                }
            }
        }
        // The header is updated when the spinner is on its side or is leaving it. Example: B0 = 2
        // and t0 = 60 give a trigger of 120, so a spinner of 90 reports percent 0.75; a negative
        // spinner reports 0 pixels.
        if ((spinner >= 0 || oldSpinner > 0) && layout.E0 != null) {
            int headerSpinner = Math.max(spinner, 0);
            int headerHeight = layout.t0;
            float maxDrag = layout.z0;
            int maxDragHeight = (int) (maxDrag < 10.0F ? maxDrag * headerHeight : maxDrag);
            float trigger = layout.B0;
            float percent = headerSpinner * 1.0F / (trigger < 10.0F ? trigger * headerHeight : trigger);
            // Header updates run only when n(B) holds, or in RefreshFinish while the spinner moves
            // without a drag.
            if (layout.n(layout.B) || layout.K0 == RefreshState.RefreshFinish && !isDragging) {
                // onMoving and the view adjustments run only when the stored value actually
                // changed; a repeated value still reaches the horizontal-drag step below.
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
                            params = SmartRefreshLayout.X0;
                        }
                        // Scaling styles re-measure the header to the current value minus its
                        // vertical margins, never below 0, and lay it out from its top margin plus
                        // x0. The params fall back to X0 when the view has no margin params.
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
                    // j is divided by the width, with a width of 0 replaced by 1 so the division
                    // cannot be by zero; for example, j = 270 on a width of 1080 gives 0.25.
                    float percentX = layout.j / (width == 0 ? 1 : width);
                    ((RefreshComponent) layout.E0).onHorizontalDrag(percentX, dragX, width);
                }
            }
        }
        // The footer mirrors the header with the sign flipped: a spinner of -50 gives
        // footerSpinner 50, and the limits use v0, A0 and C0.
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
                        // The footer is measured to the negated value minus its margins, and its
                        // bottom edge sits at the layout's measured height plus the top margin
                        // minus y0; a value of -120 with no margins gives a 120-pixel footer.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                                View.MeasureSpec.makeMeasureSpec(Math.max(-layout.b - params.bottomMargin
                                        - params.topMargin, 0), 1073741824));
                        int leftMargin = params.leftMargin;
                        int topMargin = params.topMargin;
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

    /**
     * Sets the background color of a refresh component.
     *
     * @param spinner the spinner
     * @param flag    the flag
     */
    public void setSpinnerFlag(RefreshComponent spinner, int flag) {
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        // The Paint is created on the first nonzero flag and kept afterwards; a zero flag never
        // creates it.
        if (layout.H0 == null && flag != 0) {
            layout.H0 = new Paint();
        }
        // The component is matched against the header first, then the footer. A component that is
        // neither stores nothing, and a null header or footer never matches.
        if (spinner.equals(layout.E0)) {
            layout.N0 = flag;
            return;
        }
        if (spinner.equals(layout.F0)) {
            layout.O0 = flag;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        n0_2 actionBar = (n0_2) target;
        // While the overflow menu is showing, the mode change closes the panel; otherwise the
        // panel is opened only if the callback agrees to prepare it.
        boolean overflowMenuShowing = actionBar.a.a.isOverflowMenuShowing();
        Window.Callback callback = actionBar.b;
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    /**
     * A cancelled load changes nothing; only errors and completions lead to processManifest or
     * onTimeResolved.
     */
    @Override
    public void onLoadCanceled(
            LoadTask loadable,
            long elapsedRealtimeMs,
            long loadDurationMs,
            boolean released) {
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
        // The media source comes from the TimeResolveCallback in target. The error is logged,
        // processManifest runs with true, and DONT_RETRY is returned whatever errorCount is.
        MediaSourceHolder source = (MediaSourceHolder) ((TimeResolveCallback) target).mediaSource;
        MediaUtil.logError("DashMediaSource", "Failed to resolve time offset.", error);
        source.processManifest(true);
        return LoadErrorActions.DONT_RETRY;
    }

    @Override
    public void setState(RefreshState state) {
        // The switch runs on the ordinal, so the case numbers depend on the declaration order of
        // RefreshState. An ordinal with no case here, such as 8 or any above 12, goes to q
        // unchanged.
        int ordinal = state.ordinal();
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        switch (ordinal) {
            // With b already 0 and a state other than None, q(None) is applied directly. With b
            // nonzero the spinner is animated to 0 instead, and a layout already in None at 0 is
            // left alone.
            case 0: {
                RefreshState current = layout.K0;
                RefreshState none = RefreshState.None;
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
                // Pull-down states reach q only when K0 is not opening and n(B) holds; otherwise
                // they are stored with setViceState.
                if (!layout.K0.isOpening && layout.n(layout.B)) {
                    layout.q(RefreshState.PullDownToRefresh);
                    break;
                }
                layout.setViceState(RefreshState.PullDownToRefresh);
                break;
            case 2:
                // Pull-up states also need K0 to be neither opening nor finishing, and at least
                // one of T, H and U to be unset.
                if (layout.n(layout.C)) {
                    RefreshState current = layout.K0;
                    if (!current.isOpening && !current.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                        layout.q(RefreshState.PullUpToLoad);
                        break;
                    }
                }
                layout.setViceState(RefreshState.PullUpToLoad);
                break;
            case 3:
                if (!layout.K0.isOpening && layout.n(layout.B)) {
                    // After the cancel state is applied, setState runs again with None, which
                    // takes whichever case matches None's ordinal.
                    layout.q(RefreshState.PullDownCanceled);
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
                // Refreshing and loading skip q and go through the layout's own setters with true.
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
        // The flag is read while holding MediaUtil.LOCK, so the check sees a value written under
        // the same lock.
        synchronized (MediaUtil.LOCK) {
            initialized = MediaUtil.initialized;
        }
        if (!initialized) {
            // When not initialized, an IOException wrapping a ConcurrentModificationException is
            // logged and processManifest runs with true, the same path onLoadError takes;
            // onTimeResolved runs only when initialized.
            IOException error = new IOException(new ConcurrentModificationException());
            MediaSourceHolder source = (MediaSourceHolder) callback.mediaSource;
            MediaUtil.logError("DashMediaSource", "Failed to resolve time offset.", error);
            source.processManifest(true);
            return;
        }
        callback.onTimeResolved();
    }

}
