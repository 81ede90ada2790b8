/*
 * Binds the views of an inflated layout to public fields by looking up each view id's resource
 * entry name, so one class can serve many layouts. inflate works out a layout name from the
 * activity behind the inflater, inflates that layout and hands the result to bind. bind walks the
 * whole view tree depth-first and passes every view to bindView. The constructor binds only the
 * root plus any extra views or title bar binding handed to it, without descending into children.
 * All field writes go through bindView, whose switch maps several id spellings to one field,
 * sometimes fills two fields at once, and lets a later matching view overwrite an earlier one.
 */
package app.ui.banner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import app.binding2.TitleBarBinding2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding shared by many screens and list items. Each view is bound to the field whose name
 * matches its id's resource name; fields whose view the layout lacks stay null.
 * inflate(LayoutInflater) picks the layout from the inflater's activity (FooBarActivity -> activity_foo_bar).
 */
public final class AboutBinding {
    /**
     * Root the binding was made from; when inflate is called with a non-null parent and
     * attachToParent true, this is the parent group, not the inflated layout's root.
     */
    @NonNull
    public final View root;
    /**
     * Like the other view fields, stays null unless a view with a matching app id was bound, so
     * code reading it must handle null for layouts that lack it; it is also set by a holder2 view
     * that is a Button.
     */
    public View actionButton;
    public View actionText;
    public View ageText;
    public View authIcon;
    public View avatar;
    /**
     * Set by the avatar_image spellings and also by the id image2.
     */
    public View avatarImage;
    public View avatarView;
    public View backButton;
    public View badgeImage;
    public View btnBegin;
    public View btnNext;
    public View btnPrevious;
    public View button;
    public View closeButton;
    public View coinsStatusView;
    public View coinsView;
    public View container;
    public View content;
    public View contentText;
    public View contentView;
    public View coordinator;
    public View copyLayout;
    public View countText;
    public View coverImage;
    public View data;
    public View dateLayout;
    public View dateText;
    public View deductionText;
    public View descriptionText;
    public View divider;
    public View editButton;
    public View emptyView;
    /**
     * Set by the end_image spellings and also by zan_icon2.
     */
    public View endImage;
    public View expandText;
    public View expireText;
    public View firstImage;
    public View firstTab;
    public View firstText;
    public View genderImage;
    /**
     * Typed Object because it holds the plain view with id header, or the binding built by
     * TitleBarBinding2.bind or AuthTimeoutTask.bind for the two header title bar ids; callers must
     * check the runtime type before casting.
     */
    public Object header;
    public View hideIcon;
    /**
     * Holds the view with id holder as an Object; no other case writes it.
     */
    public Object holder;
    public Object holder2;
    public View iconImage;
    public View indexText;
    public View itemFifth;
    public View itemFirst;
    public View itemFourth;
    /**
     * bindView casts into this field, so a view whose id is item_list, list_item or itemList must
     * be a RecyclerView or binding throws ClassCastException.
     */
    public RecyclerView itemList;
    public View itemSecond;
    public View itemThird;
    public View ivClose;
    /**
     * Set by the iv_picture spellings and also by image1.
     */
    public View ivPicture;
    public View label;
    public View labelText;
    /**
     * The four guide step fields also accept ids that begin with the step digit, such as
     * 1_step_view_guide_layout.
     */
    public View layout_guide_view_step_1;
    public View layout_guide_view_step_2;
    public View likeAnimation;
    public View layout_guide_view_step_3;
    public View layout_guide_view_step_4;
    /**
     * Cast like itemList: a view with a list_view spelling that is not a RecyclerView makes
     * binding throw.
     */
    public RecyclerView listView;
    public View mainText;
    public View monthLayout;
    public View monthText;
    public View nameText;
    /**
     * Set by the id pager, which is cast and must be a ViewPager, or by a view_pager spelling
     * whose view is a plain ViewPager.
     */
    public ViewPager pager;
    public View panel;
    public View playIcon;
    public View playsText;
    public View primary;
    public View progressView;
    /** The progress view under the name the request callbacks read. */
    public View loadMask;
    /** The month or date title the date picker sets (dateText or monthText, whichever the layout has). */
    public View dateView;
    /** The test screen's animation, blurred background and the images its clicks rotate and pulse. */
    public View lottieView, blurImage, rotateImage, pulseImage;
    public View rankIcon;
    public View rankText;
    /**
     * Cast like itemList: a view with a recycler_view spelling must be a RecyclerView.
     */
    public RecyclerView recyclerView;
    /**
     * Filled by any refresh_layout spelling, which is cast and must be a SmartRefreshLayout, and
     * also by container or data views that are SmartRefreshLayouts; when several appear, the last
     * one bound wins.
     */
    public SmartRefreshLayout refreshLayout;
    public View rootLayout;
    public View rootView;
    public View secondButton;
    public View secondImage;
    public View secondText;
    public View secondTab;
    public View itemLayout;
    public View secondary;
    public View sendButton;
    public View specialStatusView;
    /**
     * Set by the start_image spellings and also by zan_icon.
     */
    public View startImage;
    public View statusBar;
    public View statusIcon;
    public View statusText;
    public View subText;
    public View subtitleText;
    public View symbolText;
    public View thirdImage;
    public View timeView;
    public View tipText;
    /**
     * Object holding a TitleBarBinding2, either built from a title_bar view or passed straight to
     * the constructor; stays null otherwise.
     */
    public Object titleBar;
    public View titleText;
    public View titleView;
    public View unitText;
    public View valueText;
    public View versionText;
    /**
     * Only a ViewPager2 with a view_pager spelling lands here; a plain ViewPager with the same id
     * goes to pager.
     */
    public ViewPager2 viewPager;
    public View wechatText;
    public View withdrawCoinsView;
    public View withdrawStatusView;

    /**
     * Binds root first, then each extra argument in order, so an extra view whose id maps to the
     * same field as root replaces it. Extras are bound alone, not their children, and arguments
     * that are neither View nor TitleBarBinding2, null included, are skipped.
     */
    public AboutBinding(@NonNull View root, Object... views) {
        this.root = root;
        bindView(root);
        for (Object view : views) {
            if (view instanceof View) {
                bindView((View) view);
            } else if (view instanceof TitleBarBinding2) {
                // A ready-made title bar binding replaces any titleBar set by a title_bar id on
                // root; a later extra view with a title_bar id would replace it in turn.
                titleBar = view;
            }
        }
    }

    @NonNull
    public View getRoot() {
        // Same view as the public root field.
        return root;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the result is the inflated layout itself,
        // and LayoutInflater does not apply the XML root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        // Unwraps ContextWrapper layers, such as a theme wrapper around an activity, until an
        // Activity is reached. The Activity test comes first because an Activity is itself a
        // ContextWrapper; without it the loop would walk past the activity to its base context. If
        // no activity is found, the loop stops at the first non-wrapper context and that class's
        // name is used.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Only a trailing Activity is removed: MainActivity gives Main, while ActivityMain stays
        // as is and later yields activity_activity_main.
        String name = context.getClass().getSimpleName().replaceAll("Activity$", "");
        // Each run of capitals or digits gets one leading underscore before lowercasing: FooBar
        // becomes _Foo_Bar and then activity_foo_bar, HomeTV becomes activity_home_tv, Step2
        // becomes activity_step_2, and a name starting in lower case such as fooBar gives
        // activityfoo_bar.
        String layout = "activity" + name.replaceAll("([A-Z0-9]+)", "_$1").toLowerCase(java.util.Locale.ROOT);
        // getIdentifier returns 0 when the package has no layout of that name, and inflating id 0
        // then throws Resources.NotFoundException.
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        // When attachToParent is true and parent is non-null, LayoutInflater returns parent, so
        // bind walks and binds the parent and all its existing children as well.
        return bind(inflater.inflate(id, parent, attachToParent));
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // The constructor already binds rootView; bindTree binds it again with the same result and
        // then every descendant.
        AboutBinding binding = new AboutBinding(rootView);
        binding.bindTree(rootView);
        return binding;
    }

    /**
     * Depth-first, each parent before its children, children in index order, with recursion as
     * deep as the view hierarchy. When two views map to the same field, the one reached later in
     * this order is kept.
     */
    private void bindTree(View view) {
        bindView(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindTree(group.getChildAt(i));
            }
        }
    }

    private void bindView(View view) {
        // Skips views without an id and any id whose top byte is not 0x7f, the app package.
        // Framework ids have top byte 0x01, and ids from View.generateViewId stay below
        // 0x01000000, so both are skipped and getResourceEntryName is only asked about app ids.
        // Example: 0x7f0a0042 >>> 24 is 0x7f and passes.
        if (view.getId() == View.NO_ID || view.getId() >>> 24 != 0x7f) {
            return;
        }
        // getResourceEntryName gives only the entry part of the name, so @+id/tv_title yields
        // tv_title. Matching is exact and case-sensitive, so any other spelling falls to the
        // default case.
        switch (view.getResources().getResourceEntryName(view.getId())) {
            // Each case lists the spellings one field accepts; button_action and actionButton both
            // bind actionButton.
            case "action_button": case "button_action": case "actionButton":
                actionButton = view;
                break;
            case "action_text": case "text_action": case "tv_action": case "actionText":
                actionText = view;
                break;
            case "age_text": case "text_age": case "tv_age": case "ageText":
                ageText = view;
                break;
            case "auth_icon": case "icon_auth": case "iv_auth": case "authIcon":
                authIcon = view;
                break;
            case "avatar":
                avatar = view;
                break;
            case "avatar_image": case "image_avatar": case "iv_avatar": case "avatarImage":
                avatarImage = view;
                break;
            case "avatar_view": case "view_avatar": case "avatarView":
                avatarView = view;
                break;
            case "back_button": case "button_back": case "backButton":
                backButton = view;
                break;
            case "badge_image": case "image_badge": case "iv_badge": case "badgeImage":
                badgeImage = view;
                break;
            case "begin_btn": case "btn_begin": case "btnBegin": case "next_btn2":
                btnBegin = view;
                break;
            case "btn_next": case "next_btn": case "btnNext":
                btnNext = view;
                break;
            case "btn_previous": case "previous_btn": case "btnPrevious": case "pre_btn":
                btnPrevious = view;
                break;
            case "button":
                button = view;
                break;
            case "button_close": case "close_button": case "closeButton":
                closeButton = view;
                break;
            case "coins_status_view": case "view_status_coins": case "coinsStatusView": case "dongjie":
                coinsStatusView = view;
                break;
            case "coins_view": case "view_coins": case "coinsView": case "money_1":
                coinsView = view;
                break;
            case "container":
                container = view;
                // A trends list (HomeTrendsActivity) reads its refresh layout under both names.
                if (view instanceof SmartRefreshLayout) refreshLayout = (SmartRefreshLayout) view;
                break;
            case "content":
                content = view;
                break;
            case "content_text": case "text_content": case "tv_content": case "contentText":
                contentText = view;
                break;
            case "content_view": case "view_content": case "contentView":
                contentView = view;
                break;
            case "coordinator":
                coordinator = view;
                break;
            case "copy_layout": case "layout_copy": case "copyLayout":
                copyLayout = view;
                break;
            case "count_text": case "text_count": case "tv_count": case "countText":
                countText = view;
                break;
            case "cover_image": case "image_cover": case "iv_cover": case "coverImage":
                coverImage = view;
                break;
            case "data":
                data = view;
                // The user lists read their refresh layout under both names.
                if (view instanceof SmartRefreshLayout) refreshLayout = (SmartRefreshLayout) view;
                break;
            case "date_layout": case "layout_date": case "dateLayout": case "month_lay":
                dateLayout = view;
                break;
            case "date_text": case "text_date": case "tv_date": case "dateText":
                // Writes dateText and dateView together; a month_text view also writes dateView,
                // so in a layout with both, dateView is whichever view the walk reaches last.
                dateText = dateView = view;
                break;
            case "deduction_text": case "text_deduction": case "tv_deduction": case "deductionText":
                deductionText = view;
                break;
            case "description_text": case "text_description": case "tv_description": case "descriptionText":
                descriptionText = view;
                break;
            case "divider":
                divider = view;
                break;
            case "button_edit": case "edit_button": case "editButton":
                editButton = view;
                break;
            case "empty_view": case "view_empty": case "emptyView":
                emptyView = view;
                break;
            case "animation_view": case "animation_hi": case "lottie_view": case "lottieView":
                lottieView = view;
                break;
            case "image1":
                // image1 fills blurImage and ivPicture at once, so an iv_picture view bound later
                // replaces only ivPicture.
                blurImage = ivPicture = view;
                break;
            case "image2":
                avatarImage = view;
                break;
            case "zan_icon":
                // zan_icon fills startImage and rotateImage; a start_image view bound later
                // changes only startImage.
                startImage = rotateImage = view;
                break;
            case "zan_icon2":
                // zan_icon2 fills endImage and pulseImage; an end_image view bound later changes
                // only endImage.
                endImage = pulseImage = view;
                break;
            case "end_image": case "image_end": case "iv_end": case "endImage":
                endImage = view;
                break;
            case "expand_text": case "text_expand": case "tv_expand": case "expandText":
                expandText = view;
                break;
            case "expire_text": case "text_expire": case "tv_expire": case "expireText":
                expireText = view;
                break;
            case "first_image": case "image_first": case "iv_first": case "firstImage":
                firstImage = view;
                break;
            case "first_tab": case "tab_first": case "firstTab":
                firstTab = view;
                break;
            case "first_text": case "text_first": case "tv_first": case "firstText":
                firstText = view;
                break;
            case "gender_image": case "image_gender": case "iv_gender": case "genderImage":
                genderImage = view;
                break;
            case "header":
                header = view;
                break;
            case "hide_icon": case "icon_hide": case "iv_hide": case "hideIcon":
                hideIcon = view;
                break;
            case "holder":
                holder = view;
                break;
            case "holder2":
                holder2 = view;
                // The visitors list reads its unlock button under both names.
                if (view instanceof android.widget.Button) actionButton = view;
                break;
            case "icon_image": case "image_icon": case "iv_icon": case "iconImage":
                iconImage = view;
                break;
            case "index_text": case "text_index": case "tv_index": case "indexText":
                indexText = view;
                break;
            case "fifth_item": case "item_fifth": case "itemFifth":
                itemFifth = view;
                break;
            case "first_item": case "item_first": case "itemFirst":
                itemFirst = view;
                break;
            case "fourth_item": case "item_fourth": case "itemFourth":
                itemFourth = view;
                break;
            case "item_list": case "list_item": case "itemList":
                itemList = (RecyclerView) view;
                break;
            case "item_second": case "second_item": case "itemSecond":
                itemSecond = view;
                break;
            case "item_third": case "third_item": case "itemThird":
                itemThird = view;
                break;
            case "close_iv": case "iv_close": case "ivClose": case "close_img":
                ivClose = view;
                break;
            case "iv_picture": case "picture_iv": case "ivPicture":
                ivPicture = view;
                break;
            case "label":
                label = view;
                break;
            case "label_text": case "text_label": case "tv_label": case "labelText":
                labelText = view;
                break;
            case "like_animation": case "animation_like": case "lottie_like": case "likeAnimation":
                likeAnimation = view;
                break;
            case "1_step_view_guide_layout": case "layout_guide_view_step_1":
                layout_guide_view_step_1 = view;
                break;
            case "2_step_view_guide_layout": case "layout_guide_view_step_2":
                layout_guide_view_step_2 = view;
                break;
            case "3_step_view_guide_layout": case "layout_guide_view_step_3":
                layout_guide_view_step_3 = view;
                break;
            case "4_step_view_guide_layout": case "layout_guide_view_step_4":
                layout_guide_view_step_4 = view;
                break;
            case "list_view": case "view_list": case "listView":
                listView = (RecyclerView) view;
                break;
            case "main_text": case "text_main": case "tv_main": case "mainText":
                mainText = view;
                break;
            case "layout_month": case "month_layout": case "monthLayout":
                monthLayout = view;
                break;
            case "month_text": case "text_month": case "tv_month": case "monthText":
                // Shares dateView with the date_text case, so the last of the two bound decides
                // what dateView points to.
                monthText = dateView = view;
                break;
            case "name_text": case "text_name": case "tv_name": case "nameText":
                nameText = view;
                break;
            case "pager":
                pager = (ViewPager) view;
                break;
            case "panel":
                panel = view;
                break;
            case "icon_play": case "iv_play": case "play_icon": case "playIcon":
                playIcon = view;
                break;
            case "plays_text": case "text_plays": case "tv_plays": case "playsText":
                playsText = view;
                break;
            case "primary":
                primary = view;
                break;
            case "progress_view": case "view_progress": case "progressView": case "progrssView": case "progress":
                // Every progress spelling writes progressView and loadMask together, and no other
                // case writes either field, so both point to the same view.
                progressView = loadMask = view;
                break;
            case "icon_rank": case "iv_rank": case "rank_icon": case "rankIcon":
                rankIcon = view;
                break;
            case "rank_text": case "text_rank": case "tv_rank": case "rankText":
                rankText = view;
                break;
            case "recycler_view": case "view_recycler": case "recyclerView":
                recyclerView = (RecyclerView) view;
                break;
            case "layout_refresh": case "refresh_layout": case "refreshLayout":
                // Unlike container and data, this cast is unconditional: a non-SmartRefreshLayout
                // view with this id throws ClassCastException.
                refreshLayout = (SmartRefreshLayout) view;
                break;
            case "layout_root": case "root_layout": case "rootLayout":
                rootLayout = view;
                break;
            case "root_view": case "view_root": case "rootView":
                rootView = view;
                break;
            case "button_second": case "second_button": case "secondButton":
                secondButton = view;
                break;
            case "image_second": case "iv_second": case "second_image": case "secondImage":
                secondImage = view;
                break;
            case "second_text": case "text_second": case "tv_second": case "secondText":
                secondText = view;
                break;
            case "secondary":
                secondary = view;
                break;
            case "button_send": case "send_button": case "sendButton":
                sendButton = view;
                break;
            case "special_status_view": case "view_status_special": case "specialStatusView": case "state2":
                specialStatusView = view;
                break;
            case "image_start": case "iv_start": case "start_image": case "startImage":
                startImage = view;
                break;
            case "bar_status": case "status_bar": case "statusBar":
                statusBar = view;
                break;
            case "icon_status": case "iv_status": case "status_icon": case "statusIcon":
                statusIcon = view;
                break;
            case "status_text": case "text_status": case "tv_status": case "statusText":
                statusText = view;
                break;
            case "sub_text": case "text_sub": case "tv_sub": case "subText":
                subText = view;
                break;
            case "subtitle_text": case "text_subtitle": case "tv_subtitle": case "subtitleText":
                subtitleText = view;
                break;
            case "symbol_text": case "text_symbol": case "tv_symbol": case "symbolText":
                symbolText = view;
                break;
            case "image_third": case "iv_third": case "third_image": case "thirdImage":
                thirdImage = view;
                break;
            case "time_view": case "view_time": case "timeView": case "time":
                timeView = view;
                break;
            case "text_tip": case "tip_text": case "tv_tip": case "tipText":
                tipText = view;
                break;
            case "bar_title": case "title_bar": case "titleBar":
                // Wraps the view in a new TitleBarBinding2, replacing whatever titleBar held,
                // including a binding passed to the constructor when this view is bound after it.
                titleBar = TitleBarBinding2.bind(view);
                break;
            case "header_title_bar":
                // The two header title bar ids store different binding types in header, so
                // header's runtime type depends on which id the layout uses.
                header = v7.AuthTimeoutTask.bind(view);
                break;
            case "header_title_bar2":
                header = TitleBarBinding2.bind(view);
                break;
            case "text_title": case "title_text": case "tv_title": case "titleText":
                titleText = view;
                break;
            case "title_view": case "view_title": case "titleView": case "name":
                titleView = view;
                break;
            case "text_unit": case "tv_unit": case "unit_text": case "unitText":
                unitText = view;
                break;
            case "text_value": case "tv_value": case "value_text": case "valueText":
                valueText = view;
                break;
            case "text_version": case "tv_version": case "version_text": case "versionText":
                versionText = view;
                break;
            case "pager_view": case "view_pager": case "viewPager":
                // The tab screens (charm score) read a plain ViewPager as their pager.
                if (view instanceof ViewPager2) viewPager = (ViewPager2) view;
                else if (view instanceof ViewPager) pager = (ViewPager) view;
                break;
            case "text_wechat": case "tv_wechat": case "wechat_text": case "wechatText":
                wechatText = view;
                break;
            case "view_coins_withdraw": case "withdraw_coins_view": case "withdrawCoinsView": case "money_2":
                withdrawCoinsView = view;
                break;
            case "view_status_withdraw": case "withdraw_status_view": case "withdrawStatusView": case "state":
                withdrawStatusView = view;
                break;
            case "second_tab": case "tab_second": case "secondTab":
                secondTab = view;
                break;
            case "item_layout": case "layout_item": case "itemLayout":
                itemLayout = view;
                break;
            // Unmatched entry names leave every field unchanged.
            default:
                break;
        }
    }
}
