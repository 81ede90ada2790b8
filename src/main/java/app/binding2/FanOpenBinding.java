package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.view.ProgressView;

/**
 * The view binding of the open-fans screen: the agreement check box and its link, the open button, the title
 * bar's back view and status bar, and the level pager. Views the caller only checks for are not kept.
 */
public final class FanOpenBinding {
    public final ConstraintLayout root;
    public final View selectView, submitView, backView, statusBar;
    public final Object viewPager;
    // as the screen's callbacks name the views
    public final CheckBox agreementCheckBox;
    public final ImageView avatarImage, firstConditionIcon, secondConditionIcon;
    public final TextView nicknameText, noticeText, requirementText, ironTabText, silverTabText, goldTabText;
    public final View ironTabIndicator, silverTabIndicator, goldTabIndicator, openButton, realNameBadge,
            requirementLayout, agreementLayout;
    public final ProgressView loadingView;

    public FanOpenBinding(ConstraintLayout root, ImageView avatar, CheckBox checkBox, TextView condition,
                          TextView agreement, TextView notice, TextView level1, View level1Selected, TextView level2,
                          View level2Selected, TextView level3, View level3Selected, TextView needCount,
                          TextView nickname, Button openButton, ImageView openImage, ImageView openImage2,
                          ProgressView progressView, ImageView authImage, View statusBar, View spacer,
                          View divider, RelativeLayout titleLayout, ImageView titleBack, ViewPager viewPager) {
        this.root = root;
        // the agreement's link opens the rules page (FanOpenClickListener 0); the box only ticks
        this.selectView = agreement;
        this.submitView = openButton;
        this.statusBar = statusBar;
        this.backView = titleBack;
        this.viewPager = viewPager;
        this.agreementCheckBox = checkBox;
        this.avatarImage = avatar;
        this.firstConditionIcon = openImage;
        this.secondConditionIcon = openImage2;
        this.nicknameText = nickname;
        this.noticeText = notice;
        this.requirementText = condition;
        this.ironTabText = level1;
        this.ironTabIndicator = level1Selected;
        this.silverTabText = level2;
        this.silverTabIndicator = level2Selected;
        this.goldTabText = level3;
        this.goldTabIndicator = level3Selected;
        this.openButton = openButton;
        this.realNameBadge = authImage;
        this.requirementLayout = spacer;
        this.agreementLayout = titleLayout;
        this.loadingView = progressView;
    }
}
