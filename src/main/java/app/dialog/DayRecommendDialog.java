/*
 * Shows a full-screen dialog that requests a recommendation list from the server and lays it out
 * in a three-column grid. When that list is empty, it switches to an empty-state view with a
 * confirm button. onCreateView inflates the layout into binding and sizes the window.
 * onActivityCreated then wires the click listeners, builds a half-second animator, starts the
 * request and computes targetX and targetY. refreshList binds items and badges into one reused
 * adapter, and playFlyAnimation shrinks the content toward the target point, so it relies on
 * onActivityCreated having run first; dismissal is announced on TagBus.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter4;
import app.anim.FlyAnimationListener;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.geometry.DayRecommendBinding;
import app.network.ApiClient;
import app.ui4.AppUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

public class DayRecommendDialog extends BaseDialogFragment {
    public DayRecommendBinding binding;
    public MultiTypeAdapter4 adapter;
    public ValueAnimator animator;
    public List badges;
    public int lastIndex;
    public List pendingList;
    // where the next page starts in pendingList
    public int pendingCount;
    /**
     * Screen point the content flies to, in pixels. Both coordinates stay 0 until
     * onActivityCreated computes them, so playFlyAnimation called earlier would aim at the
     * top-left corner.
     */
    public int targetX;
    public int targetY;
    public final ArrayList pendingItems = new ArrayList();
    /**
     * One flag per selectable slot; its six entries match maxSelection.
     */
    public final boolean[] selectedFlags = {false, false, false, false, false, false};
    public int maxSelection = 6;
    public boolean loading = false;
    public List items;
    /**
     * Both dataType and pageSizeValue go to the request as strings, "1" and "90".
     */
    public final int dataType = 1;
    public int pageSize = 0;
    public final int pageSizeValue = 90;
    /**
     * A single listener instance, reattached to the dialog in every onResume.
     */
    public final BackKeyListener keyListener = new BackKeyListener(this, 0);

    /**
     * Runs only while the dialog and its window exist. The four animators share one 300 ms
     * duration and start together, so the content reaches zero size exactly as it arrives, and
     * DialogAnimListener(this, 0) receives the set's lifecycle events.
     */
    public final void playFlyAnimation() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) this.binding.contentLayout;
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int[] iArr = new int[2];
        relativeLayout.getLocationOnScreen(iArr);
        int widthPixels = displayMetrics.widthPixels;
        // Shrink the content towards the target point while moving it there
        float f = (widthPixels / 2) - (widthPixels - this.targetX);
        // translationY is targetY minus the content's current vertical centre on screen. With a
        // top of 360, a height of 1200 and targetY 276, f2 = 276 - 960 = -684, an upward move.
        float f2 = 0.0f - ((relativeLayout.getHeight() / 2) + iArr[1] - this.targetY);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(relativeLayout, "scaleX", 1.0f, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(relativeLayout, "scaleY", 1.0f, 0.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(relativeLayout, "translationX", 0.0f, f);
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(relativeLayout, "translationY", 0.0f, f2);
        ofFloat.setDuration(300L);
        ofFloat2.setDuration(300L);
        ofFloat3.setDuration(300L);
        ofFloat4.setDuration(300L);
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4);
        animatorSet.addListener(new DialogAnimListener(this, 0));
        animatorSet.start();
        // The dim is cleared as soon as the animation starts, so the screen behind stops being
        // darkened while the content is still shrinking.
        getDialog().getWindow().setDimAmount(0.0f);
    }

    /**
     * Takes the empty-state path when isListEmpty2 reports items empty. Otherwise it builds the
     * adapter on the first call; on later calls it hands the existing adapter the current items
     * and badges before a full rebind, so replacing either list only shows after a refreshList
     * call.
     */
    public final void refreshList() {
        if (isListEmpty2(this.items)) {
            showEmptyState();
            return;
        }
        MultiTypeAdapter4 multiTypeAdapter4 = this.adapter;
        if (multiTypeAdapter4 == null) {
            List list = this.items;
            // The adapter holds this fragment as host, badges as its item listener and a
            // SayHelloClick in layoutIds; every later refresh reuses this one instance.
            MultiTypeAdapter4 multiTypeAdapter42 = new MultiTypeAdapter4(1);
            multiTypeAdapter42.host = this;
            multiTypeAdapter42.items = list;
            this.adapter = multiTypeAdapter42;
            multiTypeAdapter42.itemListener = this.badges;
            multiTypeAdapter42.layoutIds = new SayHelloClick(this, 4);
            this.binding.recyclerView.setAdapter(multiTypeAdapter42);
            return;
        }
        multiTypeAdapter4.items = this.items;
        multiTypeAdapter4.itemListener = this.badges;
        multiTypeAdapter4.notifyDataSetChanged();
    }

    /**
     * recyclerView and titleText become INVISIBLE rather than GONE, so they keep their layout
     * space; only lottieView is removed from layout.
     */
    public final void showEmptyState() {
        this.binding.listLayout.setVisibility(View.VISIBLE);
        this.binding.recyclerView.setVisibility(View.INVISIBLE);
        this.binding.titleText.setVisibility(View.INVISIBLE);
        this.binding.confirmButton.setVisibility(View.VISIBLE);
        this.binding.lottieView.setVisibility(View.GONE);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Animates from 1 to -1 over 500 ms, easing at both ends. It is only configured here, and
        // FlyAnimationListener(this, 7) and DialogAnimListener(this, 1) receive its updates and
        // lifecycle events.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, -1.0f);
        this.animator = ofFloat;
        ofFloat.setDuration(500L);
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.addUpdateListener(new FlyAnimationListener(this, 7));
        this.animator.addListener(new DialogAnimListener(this, 1));
        this.binding.closeView.setOnClickListener(new SayHelloClick(this, 0));
        this.binding.titleText.setOnClickListener(new SayHelloClick(this, 1));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.binding.recyclerView.setLayoutManager(gridLayoutManager);
        TempDataUtil.instance().getClass();
        // The response goes to ResponseCallbackImpl(this, 0); the request starts only after the
        // listeners above are attached.
        getDataFromServer(ApiClient.api.getService().getTodayRecommendedGirls(String.valueOf(this.dataType), String.valueOf(this.pageSizeValue)), new ResponseCallbackImpl(this, 0));
        // Touches outside the window no longer cancel the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        this.binding.lottieView.setOnClickListener(new SayHelloClick(this, 2));
        this.binding.confirmButton.setOnClickListener(new SayHelloClick(this, 3));
        // Reads the platform's status bar height resource; if it is missing or resolves to 0, 30
        // dp is used instead.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
        if (dimensionPixelSize == 0) {
            dimensionPixelSize = AppUtils.dpToPx(getContext(), 30.0f);
        }
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // With widthPixels 1080 and density 3, contentWidth = 1080 - 120 = 960 and margin = 36, so
        // targetX = 996.
        int contentWidth = displayMetrics.widthPixels - (int) (40.0f * density);
        int margin = (int) (density * 12.0f);
        // A 72 px status bar at density 3 gives targetY = 72 + 168 + 36 = 276, which lies below
        // the status bar and a 56 dp band.
        this.targetY = dimensionPixelSize + (int) (56.0f * density) + margin;
        this.targetX = contentWidth + margin;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before content is added.
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(2131493121, viewGroup, false);
        // i2 always holds the ID being looked up, so the exception at the end names the first
        // required view that was not found.
        int i2 = 2131296396;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) AppUtils2.findViewByIdRecursive(2131296396, inflate);
        if (lottieAnimationView != null) {
            i2 = 2131296690;
            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296690, inflate);
            if (textView != null) {
                i2 = 2131296751;
                View findViewByIdRecursive = AppUtils2.findViewByIdRecursive(2131296751, inflate);
                if (findViewByIdRecursive != null) {
                    i2 = R.id.content_layout;
                    RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.content_layout, inflate);
                    if (relativeLayout != null) {
                        i2 = 2131296956;
                        LinearLayout linearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(2131296956, inflate);
                        if (linearLayout != null) {
                            i2 = 2131297258;
                            // Some views are only checked for presence and are not kept in
                            // binding.
                            if (((ImageView) AppUtils2.findViewByIdRecursive(2131297258, inflate)) != null) {
                                i2 = 2131297419;
                                TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297419, inflate);
                                if (textView2 != null) {
                                    i2 = 2131297917;
                                    ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                                    if (progressView != null) {
                                        i2 = 2131298141;
                                        RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                                        if (recyclerView != null) {
                                            i2 = 2131298525;
                                            if (((TextView) AppUtils2.findViewByIdRecursive(2131298525, inflate)) != null) {
                                                i2 = 2131298621;
                                                Button button = (Button) AppUtils2.findViewByIdRecursive(2131298621, inflate);
                                                if (button != null) {
                                                    i2 = 2131298653;
                                                    if (((ImageView) AppUtils2.findViewByIdRecursive(2131298653, inflate)) != null) {
                                                        FrameLayout frameLayout = (FrameLayout) inflate;
                                                        // The root is cast to FrameLayout, so the layout's
                                                        // root must be one.
                                                        this.binding = new DayRecommendBinding(frameLayout, lottieAnimationView, textView, findViewByIdRecursive, relativeLayout, linearLayout, textView2, progressView, recyclerView, button);
                                                        getActivity().getResources().getDisplayMetrics();
                                                        Window window = getDialog().getWindow();
                                                        WindowManager.LayoutParams applyPaddingAndGetAttributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                        // The window fills the
                                                        // screen.
                                                        applyPaddingAndGetAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                        applyPaddingAndGetAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                                                        CallUtils2.applyWindowAttributes(window, applyPaddingAndGetAttributes);
                                                        return frameLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message carries that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.binding.closeView.removeCallbacks(null);
        // The dismiss event is posted before super.onDismiss runs the fragment's own dismissal
        // handling.
        TagBus.getInstance().post("day_recommend", "event_remind_dialog_dismiss");
        super.onDismiss(dialogInterface);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // getDialog() can be null here, hence the check; the listener is set again on each resume.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this.keyListener);
        }
    }
}
