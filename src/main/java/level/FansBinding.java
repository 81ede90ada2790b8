package level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;

/**
 * The views of the level page (UserLevelFragment, layout 2131493245), named by what the fragment
 * and its response handler (RequestCallback kind 27) do with them; ids in brackets.
 */
public final class FansBinding {
    public final ConstraintLayout root;
    /** [avatar] */
    public final ImageView avatarView;
    /** [bk_2_top] */
    public final View headerView;
    /** [description] */
    public final TextView descriptionText;
    /** [info_lay] shown once the level info is loaded. */
    public final ConstraintLayout contentLayout;
    /** [level_img] */
    public final ImageView levelIcon;
    /** [level_name] */
    public final TextView levelText;
    /** [name] */
    public final TextView nicknameText;
    /** [no_level_img] the apply button shown without a level. */
    public final ImageView applyButton;
    /** [process_top] */
    public final View topBarView;
    /** [progrssView] */
    public final ProgressView loadMask;
    /** [rate_txt] */
    public final TextView incomeRateText;
    /** [rights_rule] the rules list. */
    public final RecyclerView recyclerView;
    public final RecyclerView ruleList;
    /** [score] */
    public final TextView scoreText;
    /** [temp12] */
    public final ConstraintLayout levelLayout;
    /** [zan_num] */
    public final TextView likeCountText;

    public FansBinding(ConstraintLayout root, ImageView avatar, View headerView, TextView description,
            ConstraintLayout infoLayout, ImageView levelIcon, TextView levelText, TextView nameText,
            ImageView noLevelImage, View topBarView, ProgressView progressView, TextView rateText,
            RecyclerView rulesList, TextView scoreText, ConstraintLayout levelLayout, TextView likeCountText) {
        this.root = root;
        this.avatarView = avatar;
        this.headerView = headerView;
        this.descriptionText = description;
        this.contentLayout = infoLayout;
        this.levelIcon = levelIcon;
        this.levelText = levelText;
        this.nicknameText = nameText;
        this.applyButton = noLevelImage;
        this.topBarView = topBarView;
        this.loadMask = progressView;
        this.incomeRateText = rateText;
        this.recyclerView = rulesList;
        this.ruleList = rulesList;
        this.scoreText = scoreText;
        this.levelLayout = levelLayout;
        this.likeCountText = likeCountText;
    }
}
