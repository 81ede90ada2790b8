/*
 * Inflates a layout, checks that each required child view exists, and keeps the root and eight
 * children in a binding. It then builds a four-step guide that highlights four of those views in
 * turn, each with rounded corners and its own step layout. After the guide starts, it sets the top
 * icons of two radio tabs and passes a spacer to setStatusBarHeight. Next it rewrites the image
 * addresses of each displayable video tab, marks tabs selected according to the user's gender and
 * preloads one image per tab. It finally records "guide_video" as true in MMKV, and a missing view
 * stops onCreate with an exception before any of this runs.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.dx.prilalia.model.VideoTab;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;
import app.ui.banner.AboutBinding;
import config.AppConfig;
import app.dispatch.CallbackRouter;
import guide.Callback2;
import keystore.AuthSession;
import shape.CornerRadius;
import views.ViewFinder;

import java.util.List;

public class GuideVideoActivity extends BaseActivity {
    /**
     * Set only when every lookup succeeds, so the guide and tab code can reach the checked views.
     */
    public AboutBinding binding;
    /**
     * Holds the list returned by getCanShowChannels(); the loop in onCreate edits its VideoTab
     * entries in place.
     */
    public List tabs;

    @Override
    public final boolean onKeyBack() {
        // Closes the screen directly and reports the key as handled.
        finish();
        return true;
    }

    @Override
    public final void finish() {
        super.finish();
        // Drops the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void setStatusBar() {
        // Makes the status bar transparent and applies to the decor view the flags that
        // setStatusBarDarkFont returns for 1280 with true.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(setStatusBarDarkFont(1280, true));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492947, null, false);
        // Each required view is looked up in turn; a missing one leaves the block and ends in the exception below.
        int i = 2131296469;
        bind:
        {
            // Views checked only with a cast and a null test must exist, but they are not kept.
            if ((ImageView) ViewFinder.findChild(2131296469, view) == null) {
                break bind;
            }
            i = 2131296474;
            View targetView = ViewFinder.findChild(2131296474, view);
            if (targetView == null) {
                break bind;
            }
            i = 2131296574;
            if ((FrameLayout) ViewFinder.findChild(2131296574, view) == null) {
                break bind;
            }
            i = 2131296607;
            View highlightView = ViewFinder.findChild(2131296607, view);
            if (highlightView == null) {
                break bind;
            }
            i = 2131296778;
            if ((TextView) ViewFinder.findChild(2131296778, view) == null) {
                break bind;
            }
            i = 2131296795;
            ImageView coverImage = (ImageView) ViewFinder.findChild(2131296795, view);
            if (coverImage == null) {
                break bind;
            }
            i = 2131296796;
            if ((ConstraintLayout) ViewFinder.findChild(2131296796, view) == null) {
                break bind;
            }
            i = 2131297208;
            View markerView = ViewFinder.findChild(2131297208, view);
            if (markerView == null) {
                break bind;
            }
            i = 2131297637;
            if ((TextView) ViewFinder.findChild(2131297637, view) == null) {
                break bind;
            }
            i = 2131297670;
            if ((TextView) ViewFinder.findChild(2131297670, view) == null) {
                break bind;
            }
            i = 2131297939;
            RadioButton homeTab = (RadioButton) ViewFinder.findChild(2131297939, view);
            if (homeTab == null) {
                break bind;
            }
            i = 2131297940;
            RadioButton squareTab = (RadioButton) ViewFinder.findChild(2131297940, view);
            if (squareTab == null) {
                break bind;
            }
            i = 2131297941;
            if ((RadioButton) ViewFinder.findChild(2131297941, view) == null) {
                break bind;
            }
            i = 2131297942;
            if ((RadioGroup) ViewFinder.findChild(2131297942, view) == null) {
                break bind;
            }
            i = 2131298302;
            if ((ImageView) ViewFinder.findChild(2131298302, view) == null) {
                break bind;
            }
            i = 2131298316;
            if ((TextView) ViewFinder.findChild(2131298316, view) == null) {
                break bind;
            }
            i = 2131298415;
            View spacerView = ViewFinder.findChild(2131298415, view);
            if (spacerView == null) {
                break bind;
            }
            i = 2131298477;
            View footerView = ViewFinder.findChild(2131298477, view);
            if (footerView == null) {
                break bind;
            }
            i = 2131298478;
            if ((ImageView) ViewFinder.findChild(2131298478, view) == null) {
                break bind;
            }
            i = 2131298539;
            if ((ImageView) ViewFinder.findChild(2131298539, view) == null) {
                break bind;
            }
            i = 2131298622;
            if ((TextView) ViewFinder.findChild(2131298622, view) == null) {
                break bind;
            }
            i = 2131298824;
            if ((ImageView) ViewFinder.findChild(2131298824, view) == null) {
                break bind;
            }
            i = 2131298856;
            if ((ImageView) ViewFinder.findChild(2131298856, view) == null) {
                break bind;
            }
            i = 2131298861;
            if ((ImageView) ViewFinder.findChild(2131298861, view) == null) {
                break bind;
            }
            i = 2131298923;
            if ((ImageView) ViewFinder.findChild(2131298923, view) == null) {
                break bind;
            }
            i = 2131298987;
            if ((TextView) ViewFinder.findChild(2131298987, view) == null) {
                break bind;
            }
            // Only the root and the eight children held in locals go into the binding, and the
            // argument order must match the AboutBinding constructor.
            ConstraintLayout layout = (ConstraintLayout) view;
            this.binding = new AboutBinding(layout, targetView, highlightView, coverImage, markerView, homeTab,
                    squareTab, spacerView, footerView);
            setContentView(layout);
            setFloatCarVisiable(false);
            // Maps step numbers 1 to 4 to the guide steps built below, each highlighting a
            // different view.
            SparseArray sparseArray = new SparseArray();
            // Corner radii are given in dp and converted to pixels for this screen: 10 dp for
            // steps 1, 3 and 4, and 8 dp for the cover image in step 2.
            float radiusOne = AppUtils.dpToPx(this.mContext, 10.0F);
            Callback2 stepOne = new Callback2(this);
            stepOne.setHighlight(targetView, new CornerRadius(radiusOne));
            // Every step gets the same three settings: clipping off, padding 0, and its own step
            // layout.
            stepOne.config.clipEnabled = false;
            stepOne.config.padding = 0;
            stepOne.config.layoutId = R.layout.layout_guide_view_step_1;
            sparseArray.append(1, stepOne);
            float radiusTwo = AppUtils.dpToPx(this.mContext, 8.0F);
            Callback2 stepTwo = new Callback2(this);
            stepTwo.setHighlight(coverImage, new CornerRadius(radiusTwo));
            stepTwo.config.clipEnabled = false;
            stepTwo.config.padding = 0;
            stepTwo.config.layoutId = R.layout.layout_guide_view_step_2;
            sparseArray.append(2, stepTwo);
            float radiusThree = AppUtils.dpToPx(this.mContext, 10.0F);
            Callback2 stepThree = new Callback2(this);
            stepThree.setHighlight(highlightView, new CornerRadius(radiusThree));
            stepThree.config.clipEnabled = false;
            stepThree.config.padding = 0;
            stepThree.config.layoutId = R.layout.layout_guide_view_step_3;
            sparseArray.append(3, stepThree);
            float radiusFour = AppUtils.dpToPx(this.mContext, 10.0F);
            Callback2 stepFour = new Callback2(this);
            stepFour.setHighlight(homeTab, new CornerRadius(radiusFour));
            stepFour.config.clipEnabled = false;
            stepFour.config.padding = 0;
            stepFour.config.layoutId = R.layout.layout_guide_view_step_4;
            sparseArray.append(4, stepFour);
            AuthSession authSession = new AuthSession(5);
            authSession.operation = -1;
            new SparseArray();
            // The step map is assigned before showGuide is called, so the guide receives all four
            // steps. A CallbackRouter of kind 8 is handed to it as the callback.
            authSession.source = sparseArray;
            authSession.showGuide(new CallbackRouter(this, 8));
            RadioButton squareButton = squareTab;
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic size first; without this the icon would draw with empty bounds. A null
            // drawable just leaves the top slot empty.
            Drawable squareDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_square_unchecked);
            if (squareDrawable != null) {
                squareDrawable.setBounds(0, 0, squareDrawable.getIntrinsicWidth(), squareDrawable.getIntrinsicHeight());
            }
            squareButton.setCompoundDrawables(null, squareDrawable, null, null);
            RadioButton homeButton = homeTab;
            Drawable homeDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_home_2);
            if (homeDrawable != null) {
                homeDrawable.setBounds(0, 0, homeDrawable.getIntrinsicWidth(), homeDrawable.getIntrinsicHeight());
            }
            homeButton.setCompoundDrawables(null, homeDrawable, null, null);
            setStatusBarHeight(spacerView);
            // Gender value 2 selects the female selection flags, and any other value uses the male
            // flags.
            boolean isFemale = getUser_2().getGender() == 2;
            List<VideoTab> canShowChannels = TempDataUtil.instance().getCanShowChannels();
            // The same list object is stored in tabs, so the edits made in the loop can be seen
            // through that field.
            this.tabs = canShowChannels;
            for (VideoTab videoTab : canShowChannels) {
                String sel_img = videoTab.getSel_img();
                // Relative paths get the image host prefix, while values starting with "http"
                // (which includes "https") are left as they are. For example, "a/b.png" becomes
                // AppConfig.ossUrlPrefix followed by "a/b.png". The local copy is updated too, so the
                // preload below uses the full address.
                if (!isNull(sel_img) && !sel_img.startsWith("http")) {
                    sel_img = AppConfig.ossUrlPrefix + sel_img;
                    videoTab.setSel_img(sel_img);
                }
                String un_sel_img = videoTab.getUn_sel_img();
                // The same prefix rule applies to the unselected image. The local variable is
                // updated as well, because it may become the preloaded address.
                if (!isNull(un_sel_img) && !un_sel_img.startsWith("http")) {
                    un_sel_img = AppConfig.ossUrlPrefix + un_sel_img;
                    videoTab.setUn_sel_img(un_sel_img);
                }
                // The thumbnail also gets the prefix but is not preloaded.
                String thumb = videoTab.getThumb();
                if (!isNull(thumb) && !thumb.startsWith("http")) {
                    videoTab.setThumb(AppConfig.ossUrlPrefix + thumb);
                }
                // A tab is selected only when its flag for the user's gender is exactly 1, and for
                // a selected tab the preload switches to the unselected image. So a female user's
                // tab with is_selected_female 1 preloads un_sel_img, while every other tab
                // preloads sel_img.
                if (isFemale) {
                    if (videoTab.getIs_selected_female() != 1) {
                        videoTab.setSel(false);
                    } else {
                        videoTab.setSel(true);
                        sel_img = un_sel_img;
                    }
                } else if (videoTab.getIs_selected_male() != 1) {
                    videoTab.setSel(false);
                } else {
                    videoTab.setSel(true);
                    sel_img = un_sel_img;
                }
                // Preload the tab image
                Glide.with(this).asDrawable().load(sel_img).submit();
            }
            // Written only after the binding succeeded and the guide was started; a missing view
            // throws earlier and leaves the flag unwritten.
            MMKV.defaultMMKV().encode("guide_video", true);
            return;
        }
        // Turns the ID of the failed lookup into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
