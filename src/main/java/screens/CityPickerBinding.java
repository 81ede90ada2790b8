package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.view.ProgressView;
import com.prilalia.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding2.TitleBarBinding2;

/**
 * The view binding several layouts share: each constructor takes one layout's views, in the order
 * its caller looks them up, and sets only that layout's fields. The first is the ban notice's
 * (ForbidDialogActivity). Views a caller only checks for are not kept.
 */
public final class CityPickerBinding {
    public final View root;
    /** The root, as the gift coupon and invite rows' adapters name it. */
    public View rootLayout;
    // ban notice
    public TextView durationText;
    public LinearLayout durationLayout;
    public TextView contentText;
    public View divider;
    public TextView confirmText;
    public TextView timeText;
    // sign-in dialog
    public View ivClose, ivSignIn, tvSignCount, recyclerView, signBadge;
    // city picker dialog
    public View closeText, titleText, secondTabText, firstTabText, firstLevelText, secondLevelText;
    // level dialog
    public View closeView, confirmButton, levelIcon, levelText, levelList;
    // VIP price row
    public View backgroundView, monthPriceView, oldPriceView, priceView, timeView;
    // invite row
    public View callJl, chargeJl, regJl, userId, userName;
    // gift coupon row
    public View coverImage, nameText, priceText, vipBadge;
    // fans application screen
    public View submitButton, applyDescText, wechatEdit, fansSetting;
    public Object titleBar;
    // first page (boys)
    public View firstTab, secondTab, genderList, bannerFrame, pager;
    // guard list
    public View emptyText, emptyLayout, progressView, refreshLayout, emptyImage, source;
    // guard rank row (item_guard_girl_user)
    public View avatarImage, nicknameText, rankText, valueIntegerText, valueDecimalText;

    public CityPickerBinding(FrameLayout root, TextView durationText, LinearLayout durationLayout,
                             TextView contentText, View divider, TextView confirmText, TextView timeText) {
        this.root = root;
        this.durationText = durationText;
        this.durationLayout = durationLayout;
        this.contentText = contentText;
        this.divider = divider;
        this.confirmText = confirmText;
        this.timeText = timeText;
    }

    /** The sign-in dialog; the day image is the badge placed over today's item (signBadge). */
    public CityPickerBinding(ConstraintLayout root, ImageView ivClose, ImageView dayImage, TextView tvSignCount,
                             ProgressView progressView, RecyclerView recyclerView, ImageView ivSignIn) {
        this.root = root;
        this.ivClose = ivClose;
        this.signBadge = dayImage;
        this.tvSignCount = tvSignCount;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.ivSignIn = ivSignIn;
    }

    /** The city picker dialog: cancel, title and the province and city tabs. */
    public CityPickerBinding(RelativeLayout root, TextView closeText, ProgressView progressView,
                             RecyclerView recyclerView, TextView titleText, TextView secondTabText,
                             TextView firstTabText) {
        this.root = root;
        this.closeText = closeText;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.secondTabText = secondTabText;
        this.firstTabText = firstTabText;
        this.firstLevelText = firstTabText;
        this.secondLevelText = secondTabText;
    }

    /** The level dialog. */
    public CityPickerBinding(ConstraintLayout root, ImageView closeView, Button confirmButton, ImageView levelIcon,
                             TextView levelText, ProgressView progressView, RecyclerView levelList) {
        this.root = root;
        this.closeView = closeView;
        this.confirmButton = confirmButton;
        this.levelIcon = levelIcon;
        this.levelText = levelText;
        this.progressView = progressView;
        this.levelList = levelList;
    }

    /** A VIP price row. */
    public CityPickerBinding(ConstraintLayout root, View backgroundView, TextView monthPriceView,
                             TextView oldPriceView, TextView priceView, TextView timeView) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.monthPriceView = monthPriceView;
        this.oldPriceView = oldPriceView;
        this.priceView = priceView;
        this.timeView = timeView;
    }

    /** An invite row: the rewards for calls, charges and registration, and the user. */
    public CityPickerBinding(ConstraintLayout root, TextView callJl, TextView chargeJl, TextView regJl,
                             TextView userId, TextView userName) {
        this.root = root;
        this.rootLayout = root;
        this.callJl = callJl;
        this.chargeJl = chargeJl;
        this.regJl = regJl;
        this.userId = userId;
        this.userName = userName;
    }

    /** A gift coupon row; the line is looked up by the caller but not kept. */
    public CityPickerBinding(ConstraintLayout root, ImageView coverImage, TextView nameText, TextView priceText,
                             View lineView, ImageView vipBadge) {
        this.root = root;
        this.rootLayout = root;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.vipBadge = vipBadge;
    }

    /** The fans application screen; the divider is looked up by the caller but not kept. */
    public CityPickerBinding(ConstraintLayout root, Button submitButton, TextView applyDescText, EditText wechatEdit,
                             View divider, ProgressView loadingView, TitleBarBinding2 titleBar) {
        this.root = root;
        this.submitButton = submitButton;
        this.applyDescText = applyDescText;
        this.wechatEdit = wechatEdit;
        this.fansSetting = wechatEdit;
        this.progressView = loadingView;
        this.titleBar = titleBar;
    }

    /** The boys' first page: two tabs, the gender list, the banner frame and the pager. */
    public CityPickerBinding(ConstraintLayout root, RelativeLayout firstTab, ImageView image, RecyclerView genderList,
                             FrameLayout bannerFrame, ViewPager pager, RelativeLayout secondTab) {
        this.root = root;
        this.firstTab = firstTab;
        this.genderList = genderList;
        this.bannerFrame = bannerFrame;
        this.pager = pager;
        this.secondTab = secondTab;
    }

    /** The guard list: its empty state, loading view, list and refresh layout. */
    public CityPickerBinding(ConstraintLayout root, TextView emptyText, ConstraintLayout emptyLayout,
                             ProgressView progressView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                             ImageView emptyImage) {
        this.root = root;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.source = refreshLayout;
        this.emptyImage = emptyImage;
    }

    private CityPickerBinding(View root, View avatarImage, View nicknameText, View rankText, View valueIntegerText,
                              View valueDecimalText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.rankText = rankText;
        this.valueIntegerText = valueIntegerText;
        this.valueDecimalText = valueDecimalText;
    }

    /** A guard rank row (item_guard_girl_user), not attached to parent. */
    public static CityPickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_guard_girl_user, parent, false);
        return new CityPickerBinding(view, find(view, R.id.avatarImage), find(view, R.id.nicknameText),
                find(view, R.id.rankText), find(view, R.id.valueIntegerText), find(view, R.id.valueDecimalText));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
